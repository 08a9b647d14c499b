/*
 * Typed wrapper around one string; equality, hash code and text form all come from the wrapped
 * value alone.
 */
package com.yandex.pay.token;

public final class MerchantName {
    public final String value;

    public MerchantName(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MerchantName)) {
            return false;
        }
        MerchantName other = (MerchantName) o;
        return value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        // For the value a this yields MerchantName(value=a).
        return "MerchantName(value=" + value + ")";
    }
}
