/*
 * Sizes a top strip view to the status bar inset, passing along the cutout's left and right safe
 * insets, and zeroes the height while the optional DeX mode provider reports DeX mode as active.
 * When the status bar geometry feature is on, an observer on the root layout dimensions also
 * resizes this view from reported margins, so two paths can set its size.
 */
package com.yandex.browser.ui.insets;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

import com.yandex.browser.RootLayoutDimensions;
import com.yandex.browser.config.Features;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.lang.reflect.Field;

import kotlin.Result;

public class StatusBarView extends SystemBarView {
    /**
     * Optional; when absent the DeX check is skipped and the inset is used as is.
     */
    public final Optional mDexModeStatusProvider;

    public StatusBarView(Activity activity, RootLayoutDimensions rootLayoutDimensions, Optional dexModeStatusProvider) {
        super(activity);
        setId(R.id.bro_status_bar_view);
        if (Features.CRUTCH_STATUS_BAR_GEOMETRY.isEnabled()) {
            rootLayoutDimensions.addObserver(new StatusBarView$1(this, 0));
        }

        mDexModeStatusProvider = dexModeStatusProvider;
    }

    @Override // com.yandex.browser.ui.insets.SystemBarView
    public final void applyInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        DisplayCutoutCompat displayCutout = windowInsetsCompat.getDisplayCutout();

        int safeInsetRight;
        int safeInsetLeft;

        if (displayCutout != null) {
            DisplayCutoutCompat mDisplayCutout = displayCutout;
            safeInsetLeft = mDisplayCutout.getSafeInsetLeft();
            safeInsetRight = mDisplayCutout.getSafeInsetRight();
        } else {
            safeInsetRight = 0;
            safeInsetLeft = 0;
        }

        int top = windowInsetsCompat.getInsets(1).top;
        // A zero top inset needs no check, since the result would be zero either way.
        if (top != 0 && mDexModeStatusProvider.isPresent()) {
            DexModeStatusProvider dexModeStatusProvider = (DexModeStatusProvider) mDexModeStatusProvider.get();
            Configuration configuration = dexModeStatusProvider.configuration;

            kotlin.Lazy dexModeEnabled = dexModeStatusProvider.dexModeEnabled$delegate;
            // The DeX status is read by reflection from a Configuration field; both the field and
            // the enabled value must resolve, otherwise the inset is kept.
            if (((Field) dexModeStatusProvider.dexModeStatusField$delegate.getValue()) != null && ((Integer) dexModeEnabled.getValue()) != null) {
                Field field = (Field) dexModeStatusProvider.dexModeStatusField$delegate.getValue();
                Integer num = null;
                if (field != null) {
                    Object obj;
                    try {
                        obj = field.getInt(configuration);
                    } catch (Throwable th) {
                        // A failing read becomes a Result.Failure and is mapped to null below,
                        // leaving the inset unchanged instead of throwing.
                        obj = new Result.Failure(th);
                    }
                    num = (Integer) (obj instanceof Result.Failure ? null : obj);
                }

                // No status bar inset while DeX mode is enabled
                if (num != null) {
                    Integer enabledValue = (Integer) dexModeEnabled.getValue();
                    // Example: top 63 with a field value equal to the enabled value gives top 0,
                    // so the strip collapses.
                    if (enabledValue != null && num.intValue() == enabledValue.intValue()) {
                        top = 0;
                    }
                }
            }
        }
        SystemBarView.setSize(view, 48, top, safeInsetLeft, safeInsetRight);
    }

    @Override
    public int getBackgroundColor() {
        return mColor;
    }

    public float getDim() {
        return mDim;
    }
}
