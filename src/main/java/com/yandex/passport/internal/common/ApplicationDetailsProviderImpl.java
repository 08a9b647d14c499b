package com.yandex.passport.internal.common;

import android.content.Context;
import android.content.pm.PackageManager;

import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.internal.properties.Properties;

/** Reads the package name and version name of the application that passport runs in. */
public final class ApplicationDetailsProviderImpl implements ApplicationDetailsProvider {
    private final Context context;
    private final Properties properties;

    public ApplicationDetailsProviderImpl(Context context, Properties properties) {
        this.context = context;
        this.properties = properties;
    }

    @Override
    public String getApplicationPackageName() {
        return context.getPackageName();
    }

    /** The version name, or an empty text when the package manager can't tell it. */
    @Override
    public String getApplicationVersion() {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
