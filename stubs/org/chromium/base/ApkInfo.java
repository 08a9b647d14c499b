// Stand-in for the browser engine's ApkInfo (its native library is not available): reads the app's own package.
package org.chromium.base;

public class ApkInfo {
    private static ApkInfo sInstance;

    public final IApkInfo mIApkInfo = new IApkInfo();

    public static synchronized ApkInfo getInstance() {
        if (sInstance == null) {
            ApkInfo info = new ApkInfo();
            android.content.Context context = Log.sApplicationContext;
            try {
                info.mIApkInfo.packageVersionCode = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                // The app's own package is always installed.
                throw new IllegalStateException(e);
            }
            sInstance = info;
        }
        return sInstance;
    }
}
