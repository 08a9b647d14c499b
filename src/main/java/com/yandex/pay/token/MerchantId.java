/*
 * Typed wrapper around one string; equality, hash code and text form all come from the wrapped
 * value alone.
 */
package com.yandex.pay.token;

public final class MerchantId {
    public final String value;

    public MerchantId(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MerchantId)) {
            return false;
        }
        MerchantId other = (MerchantId) o;
        // A null value makes this throw NullPointerException, and hashCode does the same.
        return value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "MerchantId(value=" + value + ")";
    }
}
