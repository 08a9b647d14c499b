/*
 * Holds one icon URL string as a value. Equality, hash and text form all come from that string.
 */
package com.yandex.payment.divkit.divkit_components;

public final class SbpImageForMethod {
    public final String methodIconUrl;

    public SbpImageForMethod(String methodIconUrl) {
        this.methodIconUrl = methodIconUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SbpImageForMethod)) {
            return false;
        }
        // methodIconUrl must be non-null, because both equals and hashCode call methods on it.
        return methodIconUrl.equals(((SbpImageForMethod) other).methodIconUrl);
    }

    @Override
    public final int hashCode() {
        return methodIconUrl.hashCode();
    }

    @Override
    public final String toString() {
        return "SbpImageForMethod(methodIconUrl=" + methodIconUrl + ")";
    }
}
