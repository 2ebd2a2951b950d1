/*
 * A single shared options value with no fields. equals returns true for any two instances because
 * each Objects.equal call compares null with null, and hashCode returns the same constant, so the
 * two methods stay consistent.
 */
package app.signin;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

import api.ApiOptions;

public final class DefaultSignInOptions implements ApiOptions {
    public static final DefaultSignInOptions DEFAULT = new DefaultSignInOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultSignInOptions)) {
            return false;
        }
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
