/*
 * Maps a PassportTheme to a style resource for each kind of screen, or to a web theme string, by
 * switching on the enum ordinal. Ordinals 0, 1 and 2 map directly. Ordinal 3 asks getSystemTheme
 * for LIGHT or DARK from a Context's night mode, then calls the same method again with that
 * result. The mappers are static lookups with no shared state, and every case returns, so the
 * trailing throw is hit only for an ordinal outside 0 to 3.
 */
package com.yandex.passport.internal.ui.util;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.internal.ui.BaseActivity;
import com.yandex.passport.internal.ui.authsdk.AuthSdkActivity;
import com.yandex.passport.internal.ui.base.BaseNotificationActivity;

import com.yandex.passport.common.AppCtxHolder;

import kotlin.NoWhenBranchMatchedException;

/**
 * Maps themes in {@link PassportTheme} to application or other library Themes.
 * Themes are dispatched by ordinal; ordinal 3 follows the system night mode.
 */
public abstract class ThemeUtilKt {
    @NonNull
    public static final PassportTheme getSystemTheme(@NonNull Context context) {
        // Masking keeps only the night bits of uiMode. The default label sits before
        // UI_MODE_NIGHT_NO and falls through to it, so UI_MODE_NIGHT_UNDEFINED or any other value
        // gives LIGHT.
        switch (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            default:
            case Configuration.UI_MODE_NIGHT_NO:
                return PassportTheme.LIGHT;
            case Configuration.UI_MODE_NIGHT_YES:
                return PassportTheme.DARK;
        }
    }

    @NonNull
    public static final String getWebAmTheme(@NonNull PassportTheme passportTheme) {
        // Ordinals 0 and 2 both give "light". Ordinal 3 defers to the night mode of
        // AppCtxHolder.getAppCtx(), not of any activity.
        switch (passportTheme.ordinal()) {
            case 0:
            case 2:
                return "light";
            case 1:
                return "dark";
            case 3:
                return getWebAmTheme(getSystemTheme(AppCtxHolder.getAppCtx()));
        }
        throw new NoWhenBranchMatchedException();
    }

    @StyleRes
    public static final int toNewImmersiveTheme(@NonNull PassportTheme passportTheme,
                                                @NonNull AuthSdkActivity activity) {
        switch (passportTheme.ordinal()) {
            case 0:
            // Ordinal 2 shares the light style with ordinal 0 here, whereas toImmersiveTheme and
            // toParanjaTheme give it a separate Custom style.
            case 2:
                return R.style.Passport_Theme_Light;
            case 1:
                return R.style.Passport_Theme_Dark;
            case 3:
                // The system mode is read from the activity's own configuration, unlike
                // getWebAmTheme, which reads the application context, so a night mode set on the
                // activity alone is reflected.
                return toNewImmersiveTheme(getSystemTheme(activity), activity);
        }
        throw new NoWhenBranchMatchedException();
    }

    @StyleRes
    public static final int toImmersiveTheme(@NonNull PassportTheme passportTheme, @NonNull BaseActivity activity) {
        switch (passportTheme.ordinal()) {
            case 0:
                // Styles here come from the PassportNext family, not the Passport styles returned
                // by toNewImmersiveTheme.
                return R.style.PassportNext_Theme_Light_Immersive;
            case 1:
                return R.style.PassportNext_Theme_Dark_Immersive;
            case 2:
                return R.style.PassportNext_Theme_Custom_Immersive;
            case 3:
                return toImmersiveTheme(getSystemTheme(activity), activity);
        }
        throw new NoWhenBranchMatchedException();
    }

    @StyleRes
    public static final int toParanjaTheme(@NonNull PassportTheme passportTheme, @NonNull AppCompatActivity activity) {
        switch (passportTheme.ordinal()) {
            case 0:
                return R.style.PassportNext_Theme_Light_Transparent_Paranja;
            case 1:
                return R.style.PassportNext_Theme_Dark_Transparent_Paranja;
            case 2:
                return R.style.PassportNext_Theme_Custom_Transparent_Paranja;
            case 3:
                return toParanjaTheme(getSystemTheme(activity), activity);
        }
        throw new NoWhenBranchMatchedException();
    }

    @StyleRes
    public static final int toAutoLoginTheme(@NonNull PassportTheme passportTheme,
                                             @NonNull BaseNotificationActivity activity) {
        switch (passportTheme.ordinal()) {
            case 0:
            case 2:
                // Ordinal 2 falls back to the light dialog style, since this mapper has no custom
                // auto-login style.
                return R.style.Passport_Theme_AutoLoginDialog_Light;
            case 1:
                return R.style.Passport_Theme_AutoLoginDialog_Dark;
            case 3:
                return toAutoLoginTheme(getSystemTheme(activity), activity);
        }
        throw new NoWhenBranchMatchedException();
    }

    @StyleRes
    public static final int toPushDialogTheme(@NonNull PassportTheme passportTheme,
                                              @NonNull Context context) {
        switch (passportTheme.ordinal()) {
            case 0:
            case 2:
                return R.style.Passport_Theme_Dialog_Notification_Light;
            case 1:
                return R.style.Passport_Theme_Dialog_Notification_Dark;
            case 3:
                return toPushDialogTheme(getSystemTheme(context), context);
        }
        throw new NoWhenBranchMatchedException();
    }
}
