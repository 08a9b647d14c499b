/*
 * Static setters for expiration time, license id and partner id that take the target instance as
 * an explicit argument.
 */
package org.chromium.components.license_service;

public final class CorporateLicenseInfo {
    public static void setExpirationTimeMillis(
            final CorporateLicenseInfo corporateLicenseInfo, long expirationTimeMillis) {
        // Dereferences the instance, so passing null throws NullPointerException.
        corporateLicenseInfo.getClass();
    }

    public static void setLicenseId(
            final CorporateLicenseInfo corporateLicenseInfo, String licenseId) {
        corporateLicenseInfo.getClass();
    }

    public static void setPartnerId(
            final CorporateLicenseInfo corporateLicenseInfo, String partnerId) {
        corporateLicenseInfo.getClass();
    }
}
