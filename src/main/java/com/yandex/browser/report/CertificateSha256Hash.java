/*
 * Value wrapper around an encoded hash string; equality, hashing and printing all delegate to that
 * string.
 */
package com.yandex.browser.report;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

public final class CertificateSha256Hash
{
    public final String encodedHash;

    public CertificateSha256Hash(
            final String encodedHash)
    {
        this.encodedHash = encodedHash;
    }

    @Override
    public final boolean equals(final Object o)
    {
        // The class is final, so instanceof is an exact type check. A null encodedHash makes
        // equals and hashCode throw.
        if (o instanceof CertificateSha256Hash)
        {
            return encodedHash.equals(((CertificateSha256Hash) o).encodedHash);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        return encodedHash.hashCode();
    }

    public final String toString()
    {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m("CertificateSha256Hash(encodedHash=",
                encodedHash, ")");
    }
}
