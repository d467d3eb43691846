/*
 * Builds a client session whose constructor installs four routine objects, and derives a session
 * key hash from the value held in l. The hash is taken twice with the algorithm from b: first with
 * a four-byte counter of zero, then with a counter of one. The two digests are joined in that
 * order. If l is not set, there is no hash.
 */
package com.hpplay.sdk.source.protocol.b.a;

import com.hpplay.sdk.source.protocol.b.a_2;
import com.hpplay.sdk.source.protocol.b.q;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;

/**
 * Client session that installs its client evidence, server evidence, x and hashed-keys routines.
 */
public class ClientSessionImpl extends com.hpplay.sdk.source.protocol.b.e_2 {
    public final String tag = "ClientSessionImpl";

    public ClientSessionImpl() {
        super();
        setClientEvidenceRoutine(new com.hpplay.sdk.source.protocol.b.a.a(this));
        setServerEvidenceRoutine(new g_2(this));
        setXRoutine(new q());
        setHashedKeysRoutine(new HashedKeysRoutineImpl());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public byte[] getSessionKeyHash() {
        // Returns null while l is unset, so callers must be ready for a null hash before l has a
        // value.
        if (l == null) {
            return null;
        } else {
            final MessageDigest digest = b.b();
            if (digest == null) {
                // A missing digest is reported as an IllegalArgumentException that names the
                // algorithm in b.j, not as a null result.
                throw new IllegalArgumentException(
                        "Unsupported hash algorithm 'H': " + b.j);
            } else {
                // Hash the shared key once with counter 0 and once with counter 1, then join both digests
                digest.update(a_2.b(l));
                digest.update(new byte[] {0x00, 0x00, 0x00, 0x00});
                // digest() resets the MessageDigest, so the second round starts from a clean state
                // and can reuse the same object.
                final byte[] hl = digest.digest();
                digest.update(a_2.b(l));
                digest.update(new byte[] {0x00, 0x00, 0x00, 0x01});
                final byte[] hr = digest.digest();
                // The result is twice the digest length; for example, two 32-byte digests give a
                // 64-byte key hash, with hl first and hr second.
                final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                try {
                    baos.write(hl);
                    baos.write(hr);
                } catch (IOException e) {
                    // The stream is in memory, but OutputStream.write declares IOException; on
                    // one, the error is logged and whatever bytes were already written are
                    // returned.
                    com.hpplay.sdk.source.d.f_2.a(tag, e);
                    return baos.toByteArray();
                }
                return baos.toByteArray();
            }
        }
    }
}
