/*
 * Wraps the mobile payment API base URL string as a value type. Two instances are equal when their
 * strings are equal, and hashCode and toString come from the same string, so it can serve as a map
 * key.
 */
package com.yandex.pay.core.network.api.mobpayment;

public final class MobilePaymentApiBaseUrl {
    public final String value;

    public MobilePaymentApiBaseUrl(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        // value must not be null, since equals and hashCode call methods on it directly.
        if (this != o) {
            if (o instanceof MobilePaymentApiBaseUrl) {
                MobilePaymentApiBaseUrl url = (MobilePaymentApiBaseUrl) o;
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
        return "MobilePaymentApiBaseUrl(value=" + value + ")";
    }
}
