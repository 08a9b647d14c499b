/*
 * Adjusts DefaultStrategy by overriding the bottom bar icon tint, the bottom navigation toolbar
 * colors and the floating button strategy. Several choices depend on the SEARCHAPP_CONTROLS
 * feature flag. When it is on, icons are tinted with the primary dark color and the address bar
 * strategy comes from a lazily created instance. When it is off, icons get the primary light color
 * and the inherited address bar strategy is used. Tray filters, custom tab colors, menu themes and
 * the null disabled-icon filter are inherited unchanged.
 */
package com.yandex.browser.theme.strategies;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.app.Activity;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.tracing.TraceApp;

import com.yandex.browser.config.Features;
import com.yandex.browser.ssl.TrustUtilKt$LazyInitializer;
import com.yandex.browser.theme.strategies.addressbar.DefaultAddressBarStrategy;
import com.yandex.browser.theme.strategies.fab.FabStrategy;
import com.yandex.divpro.di.NetworkModule;
import com.yandex.yazeka.R;

import kotlin.Lazy;

public final class SearchAppDarkSerpStrategy extends DefaultStrategy {
    public PorterDuffColorFilter bottomBarIconFilter;
    public PorterDuffColorFilter bottomNavigationToolbarIconFilter;
    public final NetworkModule fabStrategy;
    /**
     * The Lazy wrapper is created with the instance, but its value is built only on the first
     * getValue. LazyThreadSafetyMode.NONE means there is no locking around that first build.
     */
    public final Object searchAppAddressBarStrategy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TrustUtilKt$LazyInitializer(29));

    public SearchAppDarkSerpStrategy() {
        this.fabStrategy = new NetworkModule();
    }

    @Override
    public final void applyFilter(ImageView imageView, Activity activity) {
        if (this.bottomBarIconFilter == null) {
            int i;
            // The flag is read only when the filter is first built; if the flag changes later, the
            // cached color stays.
            if (Features.SEARCHAPP_CONTROLS.isEnabled()) {
                i = R.color.color_text_and_icon_primary_dark;
            } else {
                i = R.color.color_text_and_icon_primary_light;
            }
            this.bottomBarIconFilter = new PorterDuffColorFilter(TraceApp.getColor(activity, i), PorterDuff.Mode.SRC_IN);
        }
        imageView.setColorFilter(this.bottomBarIconFilter);
    }

    @Override
    public final DefaultAddressBarStrategy getAddressBarStrategy() {
        // Unlike applyFilter, this checks the flag on every call, so the result can switch at
        // runtime between the lazy strategy and the inherited mAddressBarStrategy.
        if (Features.SEARCHAPP_CONTROLS.isEnabled()) {
            return (DefaultAddressBarStrategy) ((Lazy) this.searchAppAddressBarStrategy$delegate).getValue();
        }
        return this.mAddressBarStrategy;
    }

    @Override
    public final ColorFilter getBottomNavigationToolbarIconFilter(Context context) {
        if (this.bottomNavigationToolbarIconFilter == null) {
            this.bottomNavigationToolbarIconFilter = new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.color_text_and_icon_primary_dark), PorterDuff.Mode.SRC_IN);
        }
        return this.bottomNavigationToolbarIconFilter;
    }

    @Override
    public final int getBottomNavigationToolbarIconTextColor() {
        return R.color.color_text_and_icon_secondary_dark;
    }

    /**
     * NetworkModule must be a FabStrategy for this return to compile. The parent's mFabStrategy is
     * still created in the superclass constructor but is not returned here.
     */
    @Override
    public final FabStrategy getFabStrategy() {
        return this.fabStrategy;
    }
}
