/*
 * Wraps a certificate string as a value object whose equality, hash and text form depend only on
 * that string.
 */
package com.yandex.browser.report;

import NAlice.NAliceApi.TLocalIoTSourceStrings;

public final class RawCertificate {
    public final String rawString;

    public RawCertificate(String str) {
        this.rawString = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Two instances are equal only when both are RawCertificate and their strings match;
        // objects of other classes are never equal.
        return (obj instanceof RawCertificate) && this.rawString.equals(((RawCertificate) obj).rawString);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.rawString.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // For the string "abc" this returns "RawCertificate(rawString=abc)".
        return TLocalIoTSourceStrings.concat("RawCertificate(rawString=", this.rawString, ")");
    }
}
