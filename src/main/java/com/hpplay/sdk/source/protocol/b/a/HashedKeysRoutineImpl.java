/*
 * Implements n by hashing input.a and then input.b with a fresh MessageDigest for the algorithm
 * named in config.j. The digest is passed to a_2.a to produce the BigInteger result.
 */
package com.hpplay.sdk.source.protocol.b.a;

import com.hpplay.sdk.source.protocol.b.a_2;
import com.hpplay.sdk.source.protocol.b.n;
import com.hpplay.sdk.source.protocol.b.o;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes the two public values of the input together with the configured algorithm.
 */
public class HashedKeysRoutineImpl implements n {
    @Override
    public BigInteger a(com.hpplay.sdk.source.protocol.b.f_2 config, o input) {
        final MessageDigest digest;
        try {
            // A new digest is made on each call, so calls share no state. An unknown algorithm
            // name becomes an unchecked RuntimeException.
            digest = MessageDigest.getInstance(config.j);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Could not locate requested algorithm", e);
        }
        // The order matters: a is fed before b, and swapping the two would give a different hash.
        digest.update(a_2.b(input.a));
        digest.update(a_2.b(input.b));
        return a_2.a(digest.digest());
    }
}
