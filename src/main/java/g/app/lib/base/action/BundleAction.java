/*
 * Default helpers that read typed extras from whatever Bundle the implementer returns, and give
 * null when that Bundle is null.
 */
package g.app.lib.base.action;

import android.os.Bundle;

import java.io.Serializable;

public interface BundleAction {

    Bundle getIntentExtras();

    /**
     * The cast is unchecked, so a value of another type fails with ClassCastException only where
     * the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    default <S extends Serializable> S getSerializable(String name) {
        Bundle extras = getIntentExtras();
        return extras == null ? null : (S) extras.getSerializable(name);
    }

    default String getString(String key) {
        Bundle extras = getIntentExtras();
        return extras == null ? null : extras.getString(key);
    }
}
