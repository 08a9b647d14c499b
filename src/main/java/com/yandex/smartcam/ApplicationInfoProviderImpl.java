/*
 * Supplies app identity values: package name, version name and version code from the
 * PackageManager, a version string resource, and the current UI language. The four string values
 * are Kotlin Lazy delegates made in the constructor, so each is computed on its first getter call
 * and then reused. Lazy's default mode synchronizes that first computation. getLang is different:
 * it reads the configuration on every call, so it follows locale changes. Checked exceptions from
 * getPackageInfo leave the lambdas through sneakyThrow instead of being wrapped.
 */
package com.yandex.smartcam;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.yandex.smartcam.compat.ApiHelperForP;
import com.yandex.smartcam.util.ContextUtilsKt;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ApplicationInfoProviderImpl {
    public final Context applicationContext;
    public final Lazy _appId$delegate;
    public final Lazy _appVersionCode$delegate;
    public final Lazy _appVersionName$delegate;
    public final Lazy _smartCameraVersion$delegate;

    public ApplicationInfoProviderImpl(final Context context) {
        final Context appContext = context.getApplicationContext();
        this.applicationContext = appContext;
        // If this initializer throws, Kotlin's Lazy stays uninitialized, so the next
        // getAppVersionName call runs the lookup again rather than caching the failure.
        this._appVersionName$delegate = LazyKt.lazy(new Function0() {
            public final Object invoke() {
                try {
                    PackageManager packageManager = appContext.getPackageManager();
                    String packageName = context.getPackageName();
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                    String versionName = packageInfo.versionName;
                    // PackageInfo.versionName may be null when no version name is set, so it is
                    // mapped to "" and getAppVersionName never returns null.
                    if (versionName == null) {
                        versionName = "";
                    }
                    return versionName;
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }
        });
        this._appVersionCode$delegate = LazyKt.lazy(new Function0() {
            public final Object invoke() {
                try {
                    PackageManager packageManager = appContext.getPackageManager();
                    String packageName = context.getPackageName();
                    // Turning the PackageInfo into a string is left entirely to ApiHelperForP.
                    return ApiHelperForP.INSTANCE.getVersionCodeString(packageManager.getPackageInfo(packageName, 0));
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }
        });
        this._appId$delegate = LazyKt.lazy(new Function0() {
            public final Object invoke() {
                return appContext.getPackageName();
            }
        });
        this._smartCameraVersion$delegate = LazyKt.lazy(new Function0() {
            public final Object invoke() {
                return appContext.getString(com.yandex.yazeka.R.string.smartcam_version_name);
            }
        });
    }

    public final String getAppId() {
        return (String) _appId$delegate.getValue();
    }

    public final String getAppVersionCode() {
        return (String) _appVersionCode$delegate.getValue();
    }

    public final String getAppVersionName() {
        return (String) _appVersionName$delegate.getValue();
    }

    public final String getSmartCameraVersion() {
        return (String) _smartCameraVersion$delegate.getValue();
    }

    /**
     * Takes the first entry of the configuration's locale list. For example, the list [ru_RU,
     * en_US] yields "ru".
     */
    public final String getLang() {
        DisplayMetrics metrics = ContextUtilsKt.metrics;
        return applicationContext.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    // Lets Function0 bodies propagate checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Generic erasure makes the cast a no-op, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)" so the
        // compiler sees the branch end.
        throw (T) throwable;
    }
}
