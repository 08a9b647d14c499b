/*
 * Keeps one process-wide object bound to a native license service handle. linkNative creates that
 * object on first use, stores the handle, reads the license state and expiration time through it,
 * and passes both to onLicenseStateChanged, which walks the registered observers. A zero handle
 * logs a failure and falls back to state 0 and time 0.
 */
package org.chromium.components.license_service;

import J.N;

import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;

import org.chromium.base.Log;
import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class CorporateLicenseService {
    /**
     * Zero means there is no live native service, and each native read checks this before calling.
     */
    public long mNativeAndroidLicenseService;
    public final ObserverList mObservers = new ObserverList();
    /**
     * Created lazily by linkNative and reused afterwards, so a later link overwrites the handle on
     * the same object.
     */
    public static CorporateLicenseService sInstance = null;

    public static CorporateLicenseService linkNative(
            final long nativeAndroidLicenseService) {
        if (sInstance == null) {
            sInstance = new CorporateLicenseService();
        }
        CorporateLicenseService corporateLicenseService = sInstance;
        corporateLicenseService.mNativeAndroidLicenseService =
                nativeAndroidLicenseService;
        int licenseStateNative;
        // With a zero handle no native call is made.
        if (nativeAndroidLicenseService == 0) {
            Log.fail("Native license service has already been destroyed", null);
            licenseStateNative = 0;
        } else {
            licenseStateNative = N.MfWoHCuk(nativeAndroidLicenseService);
        }
        // Stays 0 when the stored handle is zero.
        long expirationTimeMillis = 0L;
        if (corporateLicenseService.mNativeAndroidLicenseService == 0) {
            Log.fail("Native license service has already been destroyed", null);
        } else {
            expirationTimeMillis =
                    N.Mz2iM_Hy(corporateLicenseService.mNativeAndroidLicenseService);
        }
        corporateLicenseService.onLicenseStateChanged(
                licenseStateNative, expirationTimeMillis);
        if (sInstance == null) {
            sInstance = new CorporateLicenseService();
        }
        return sInstance;
    }

    public final void onLicenseStateChanged(
            int licenseState,
            final long expirationTimeMillis) {
        ObserverList$ObserverListIterator observerListIterator =
                (ObserverList$ObserverListIterator)
                        mObservers.iterator();
        // With no observers registered, the update ends here and has no effect.
        if (!observerListIterator.hasNext()) {
            return;
        }
        throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(observerListIterator);
    }
}
