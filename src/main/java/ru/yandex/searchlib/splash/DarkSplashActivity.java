/*
 * Dark-themed splash screen that picks a widget or bar layout and paints a rounded gradient glow
 * behind the preview container. onCreate marks component usage, runs the base setup, then builds a
 * GradientGlowDrawable from dark-theme dimensions and colours. It sets the drawable's padding and
 * glow rectangle by hand and installs it as the container's background. The layout overrides
 * return the dark variants of each layout resource.
 */
package ru.yandex.searchlib.splash;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import com.yandex.browser.ComponentsUsage;
import com.yandex.yazeka.R;

import ru.yandex.searchlib.util.GradientGlowDrawable;
import ru.yandex.searchlib.util.Uris;

public class DarkSplashActivity extends CommonSplashActivity {

    public DarkSplashActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so it runs before any base-class setup.
        ComponentsUsage.setComponentsUsed();
        super.onCreate(savedInstanceState);
        final View previewContainer = findViewById(R.id.preview_glow_container);
        Uris.nonNullView(previewContainer);
        final boolean widgetNeeded = mSplashComponents.isWidgetNeeded();
        final Resources res = getResources();
        final float cornerRadius = res.getDimension(R.dimen.searchlib_splashscreen_preview_glow_radius_dark);
        final int startColor = res.getColor(R.color.searchlib_splashscreen_preview_glow_start_color_dark);
        final int endColor = res.getColor(R.color.searchlib_splashscreen_preview_glow_end_color_dark);
        final GradientGlowDrawable d = new GradientGlowDrawable(startColor, cornerRadius, cornerRadius, endColor);
        float paddingHoriz = res.getDimension(R.dimen.searchlib_splashscreen_preview_horiz_padding_dark);
        float paddingVert = res.getDimension(R.dimen.searchlib_splashscreen_preview_vert_padding_dark);
        // The bottom inset starts equal to the top one and grows only in portrait widget mode. For
        // example, vertical padding 16 and progress bar size 24 give a bottom padding of 40.
        float paddingBottom = paddingVert;
        // In portrait the widget preview leaves room for its progress bar below the glow.
        if (widgetNeeded && res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            paddingBottom = paddingVert + res.getDimension(R.dimen.searchlib_widget_progress_bar_size);
        }
        d.mPaddingLeft = paddingHoriz;
        d.mPaddingTop = paddingVert;
        d.mPaddingRight = paddingHoriz;
        d.mPaddingBottom = paddingBottom;
        // Right and bottom are derived from the drawable's current mBoundsWidth and mBoundsHeight
        // at this moment. For example, width 300 with horizontal padding 20 gives right 280.
        final RectF glowRectangle = d.mGlowRectangle;
        glowRectangle.left = paddingHoriz;
        glowRectangle.top = paddingVert;
        glowRectangle.right = d.mBoundsWidth - paddingHoriz;
        glowRectangle.bottom = d.mBoundsHeight - paddingBottom;

        previewContainer.setBackground(d);
        // The container is drawn through a software layer, so the glow background is rendered
        // without hardware acceleration.
        previewContainer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public final int getLayoutId() {
        // Uses the same isWidgetNeeded check as onCreate, so the chosen layout matches the
        // portrait bottom padding.
        if (mSplashComponents.isWidgetNeeded()) {
            return R.layout.searchlib_splashscreen_widget_dark;
        } else {
            return R.layout.searchlib_splashscreen_bar_dark;
        }
    }

    @Override
    public final int getOptInLayoutId() {
        return R.layout.searchlib_splashscreen_dark_opt_in_buttons;
    }

    @Override
    public final int getOptOutLayoutId() {
        return R.layout.searchlib_splashscreen_dark_opt_out_buttons;
    }

    @Override
    public final int getOptOutWithPrefsLayoutId() {
        return R.layout.searchlib_splashscreen_dark_opt_out_prefs_buttons;
    }
}
