/*
 * Checks fingerprint support through the platform FingerprintManager, which is fetched from the
 * application context and cached. isAvailable needs the USE_FINGERPRINT permission and detected
 * hardware, and logs an error report when the permission is missing. hasEnrolledFingerprints also
 * asks whether any fingerprint is enrolled.
 */
package com.yandex.browser.passman;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.yandex.browser.helpers.PermissionResolver;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.report.ReportManager;

public final class FingerprintValidator {

    public final Activity mContext;

    public CancellationSignal mCancellationSignal;

    public SafeAuthenticationCallback mAuthCallback;

    public FingerprintManager mFingerprintManager;

    public final PermissionResolver mPermissionResolver;

    public final PassmanReportManager mReportManager;

    public FingerprintValidator(Activity activity, PermissionResolver permissionResolver, PassmanReportManager passmanReportManager) {
        mContext = activity;
        mPermissionResolver = permissionResolver;
        mReportManager = passmanReportManager;
    }

    /**
     * Only a non-null manager is cached. If getSystemService returns null, the lookup is repeated
     * on the next call.
     */
    public final FingerprintManager getFingerprintManager() {
        if (mFingerprintManager == null) {
            mFingerprintManager = mContext.getApplicationContext().getSystemService(FingerprintManager.class);
        }
        return mFingerprintManager;
    }

    public final boolean hasEnrolledFingerprints() {
        FingerprintManager fingerprintManager = getFingerprintManager();
        // Short-circuit order: a missing manager returns false without calling isAvailable, and a
        // failed isAvailable skips the enrolment query.
        return fingerprintManager != null && isAvailable() && fingerprintManager.hasEnrolledFingerprints();
    }

    public final boolean isAvailable() {
        boolean available = false;
        FingerprintManager fingerprintManager = getFingerprintManager();
        if (fingerprintManager != null) {
            String[] strArr = {"android.permission.USE_FINGERPRINT"};
            boolean hasPermissions = mPermissionResolver.hasPermissions(strArr);
            // The missing permission is reported on every call, including calls made through
            // hasEnrolledFingerprints, and the result is false.
            if (!hasPermissions) {
                PassmanReportManager reportManager = mReportManager;
                reportManager.getClass();
                ReportManager.getReporter("main").logError("ABRO-30546", "Must have android.permission.USE_FINGERPRINT permission", new Exception());
            }
            // Both are required. For example, permission granted on a device without a detected
            // sensor gives false.
            if (hasPermissions && fingerprintManager.isHardwareDetected()) {
                available = true;
            }
        }
        return available;
    }
}
