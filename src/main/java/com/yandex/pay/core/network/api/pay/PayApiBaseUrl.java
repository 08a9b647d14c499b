/*
 * Holds the Pay API base URL string with value equality: equals compares the strings, hashCode is
 * the string's hash, and toString prints it.
 */
package com.yandex.pay.core.network.api.pay;

public final class PayApiBaseUrl {
    public final String value;

    public PayApiBaseUrl(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        // A different class or null gives false, and value must be non-null here and in hashCode.
        if (this != o) {
            if (o instanceof PayApiBaseUrl) {
                PayApiBaseUrl url = (PayApiBaseUrl) o;
                if (value.equals(url.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "PayApiBaseUrl(value=" + value + ")";
    }
}
