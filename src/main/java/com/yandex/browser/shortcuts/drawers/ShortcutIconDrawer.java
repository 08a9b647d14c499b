/*
 * Holds the launcher's large-icon size and density, read from ActivityManager, and the default
 * shortcut background colour resource, all read once at construction. It also keeps the
 * application and the executors provider. mDefaultIcon is not assigned here and starts out null.
 */
package com.yandex.browser.shortcuts.drawers;

import android.app.ActivityManager;
import android.app.Application;
import android.graphics.Bitmap;

import androidx.compose.material.SharedHelpersKt;

import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.yazeka.R;

public final class ShortcutIconDrawer {
    public Bitmap mDefaultIcon;
    public final int mDefaultColor;
    public final Application mContext;
    public final ExecutorsProvider mExecutorsProvider;
    public final int mLauncherIconSize;
    public final int mLauncherIconDensity;

    public ShortcutIconDrawer(Application application, ExecutorsProvider executorsProvider) {
        this.mContext = application;
        this.mExecutorsProvider = executorsProvider;
        ActivityManager activityManager = SharedHelpersKt.getActivityManager(this.mContext);
        // Size is in pixels, and density is the launcher's density value; neither changes after
        // construction.
        this.mLauncherIconSize = activityManager.getLauncherLargeIconSize();
        this.mLauncherIconDensity = activityManager.getLauncherLargeIconDensity();
        // A null theme resolves the colour without theme attributes.
        this.mDefaultColor = this.mContext.getResources().getColor(R.color.bro_shortcut_icon_default_background_color, null);
    }
}
