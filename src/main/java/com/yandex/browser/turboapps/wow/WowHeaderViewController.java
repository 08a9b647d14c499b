/*
 * Keeps the wow header views styled for the current dark or light theme and publishes the header
 * view to the compositor as a dynamic texture resource. Attaching registers the controller as a
 * theme observer, applies the theme, registers the resource adapter under the header id with the
 * render view's resource loader at index 1, and forces a fresh capture. Detaching removes the
 * observer and unregisters that same id. Theme changes restyle the views and clear and recapture
 * the texture. setRenderMode switches between showing the horizontal header view and hiding both
 * header views after requesting a recapture.
 */
package com.yandex.browser.turboapps.wow;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.core.content.ContextCompat;
import androidx.pdf.view.SelectionRendererLambda0;

import coil.util._Collections;

import com.yandex.browser.menu.chinese.MenuBackDispatcherViewCreateListener;
import com.yandex.browser.render.RenderView;
import com.yandex.browser.tabs.turboapps.wow.CompositorApiImpl;
import com.yandex.browser.tabs.turboapps.wow.WowFeatureAggregator;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkTheme$Observer;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.yazeka.R;

import java.util.List;

import kotlin.Lazy;

import org.chromium.ui.resources.dynamics.ViewResourceAdapter;

import yads.bl0$$ExternalSyntheticLambda0;

public final class WowHeaderViewController implements WowAttachDispatcher$Attachable, DarkTheme$Observer {
    public final CompositorApiImpl compositorApi;
    public final DarkTheme darkTheme;
    public final AlertDialogBuilder delegate;
    public final WowFeatureAggregator featureHelper;
    public final WowIconProvider iconProvider;
    public final com.yandex.yatagan.Lazy stateController;
    public final WowViewProvider wowViewProvider;
    public final int backgroundColorDark;
    public final int foregroundColorDefault;
    public final int foregroundColorDark;
    /**
     * Each lazy value is built on its first getValue call with LazyThreadSafetyMode.NONE, so these
     * fields must only be read from one thread.
     */
    public final Object typefaceRegular$delegate;
    /**
     * Starts at 2, so a first setRenderMode(2) call returns early and changes nothing.
     */
    public int renderMode;
    /**
     * Created once by getResourceAdapter and never replaced, so it keeps capturing the header view
     * that getCurrent returned at that first call.
     */
    public ViewResourceAdapter resourceAdapter;
    public final Object rippleDefault$delegate;
    public final Object rippleDark$delegate;
    public final Object header$delegate;

    public WowHeaderViewController(Context context, AlertDialogBuilder alertDialogBuilder, WowViewProvider wowViewProvider, com.yandex.yatagan.Lazy stateController, WowIconProvider iconProvider, CompositorApiImpl compositorApiImpl, DarkTheme darkTheme, AlertDialogBuilder delegate, WowFeatureAggregator featureHelper) {
        this.wowViewProvider = wowViewProvider;
        this.stateController = stateController;
        this.iconProvider = iconProvider;
        this.compositorApi = compositorApiImpl;
        this.darkTheme = darkTheme;
        this.delegate = delegate;
        this.featureHelper = featureHelper;
        typefaceRegular$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new SelectionRendererLambda0(context, 8));
        backgroundColorDark = ContextCompat.getColor(context, R.color.bro_wow_background_color_dark);
        foregroundColorDefault = ContextCompat.getColor(context, R.color.bro_wow_foreground_color);
        foregroundColorDark = ContextCompat.getColor(context, R.color.bro_wow_foreground_color_dark);
        rippleDefault$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new SelectionRendererLambda0(context, 9));
        rippleDark$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new SelectionRendererLambda0(context, 10));
        header$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new WowHeaderViewControllerAction(this, 1));
        // The listener is registered at construction, before any attach, and receives this
        // controller, the provider and the dialog builder.
        wowViewProvider.addListener(new MenuBackDispatcherViewCreateListener(this, wowViewProvider, alertDialogBuilder, 2));
        renderMode = 2;
    }

    public WowHeaderViewController$Header getHeader() {
        return (WowHeaderViewController$Header) ((Lazy) header$delegate).getValue();
    }

    public ViewResourceAdapter getResourceAdapter() {
        if (resourceAdapter == null) {
            // Building the header here triggers the lazy header$delegate if it has not been
            // created yet.
            resourceAdapter = new ViewResourceAdapter(getHeader().getCurrent());
        }
        return resourceAdapter;
    }

    public void invalidateNativeTexture() {
        // The capture bitmap can be null before anything has been captured, so the clear step is
        // skipped in that case.
        Bitmap bitmap = (Bitmap) getResourceAdapter().mCaptureMechanism.b;
        if (bitmap != null) {
            // Drawing colour 0 with CLEAR sets every pixel to fully transparent, so stale header
            // pixels are not shown while the next capture is pending.
            new Canvas(bitmap).drawColor(0, PorterDuff.Mode.CLEAR);
        }
        // Marking the adapter dirty and then requesting a compositor update makes the next frame
        // recapture the header view.
        getResourceAdapter().invalidate();
        compositorApi.requestUpdate();
    }

    @Override
    public void onAttach() {
        darkTheme.addObserver(this);
        // The theme is applied before the resource is registered and invalidated, so the first
        // texture the compositor captures already uses the current theme colours.
        updateTheme();
        ((org.chromium.ui.resources.dynamics.DynamicResourceLoader) ((RenderView) compositorApi.renderView.get()).getResourceManager().mResourceLoaders.get(1)).registerResource(R.id.bro_wow_header, getResourceAdapter());
        invalidateNativeTexture();
    }

    @Override
    public void onDarkThemeStateChanged() {
        updateTheme();
        invalidateNativeTexture();
    }

    @Override
    public void onDetach() {
        // The loader index and resource id must match those used in onAttach, or the registration
        // made there stays in place.
        darkTheme.removeObserver(this);
        ((org.chromium.ui.resources.dynamics.DynamicResourceLoader) ((RenderView) compositorApi.renderView.get()).getResourceManager().mResourceLoaders.get(1)).unregisterResource(R.id.bro_wow_header);
    }

    public void setRenderMode(int mode) {
        // Repeating the current mode returns early, which avoids needless texture invalidation and
        // visibility changes.
        if (renderMode == mode) {
            return;
        }
        renderMode = mode;
        // The mode is mapped to a zero-based ordinal. Ordinal 0 shows the horizontal header.
        // Ordinal 1 requests a recapture and hides both headers.
        int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(mode);
        if (ordinal != 0) {
            if (ordinal == 1) {
                getResourceAdapter().invalidate();
                compositorApi.requestUpdate();
                _Collections.gone(getHeader().controller.wowViewProvider.getHorizontalHeader());
                _Collections.gone(getHeader().controller.wowViewProvider.getVerticalHeader());
                return;
            }
            bl0$$ExternalSyntheticLambda0.m();
        } else {
            // Only the horizontal header is made visible here, and the vertical header keeps
            // whatever visibility it had.
            getHeader().controller.wowViewProvider.getHorizontalHeader().setVisibility(View.VISIBLE);
        }
    }

    public void updateHeader() {
        // Restores full opacity on the horizontal close button, menu button and title, reaching
        // them through the provider held by the header.
        WowViewProvider provider = getHeader().controller.wowViewProvider;
        ((ImageButton) ((Lazy) provider.closeHorizontalButton$delegate).getValue()).setAlpha(1.0f);
        ((ImageButton) ((Lazy) provider.menuHorizontalButton$delegate).getValue()).setAlpha(1.0f);
        ((TextView) ((Lazy) provider.titleView$delegate).getValue()).setAlpha(1.0f);
    }

    public void updateTheme() {
        Drawable drawable;
        int foregroundColor;
        Typeface typeface;
        // Dark mode paints both headers with a flat colour. Light mode uses the
        // wow_header_background drawable instead.
        if (darkTheme.isEnabled()) {
            typeface = (Typeface) ((Lazy) typefaceRegular$delegate).getValue();
            WowViewProvider provider = getHeader().controller.wowViewProvider;
            provider.getHorizontalHeader().setBackgroundColor(backgroundColorDark);
            provider.getVerticalHeader().setBackgroundColor(backgroundColorDark);
            drawable = (Drawable) ((Lazy) rippleDark$delegate).getValue();
            foregroundColor = foregroundColorDark;
        } else {
            WowViewProvider provider = getHeader().controller.wowViewProvider;
            provider.getHorizontalHeader().setBackgroundResource(R.drawable.wow_header_background);
            provider.getVerticalHeader().setBackgroundResource(R.drawable.wow_header_background);
            drawable = (Drawable) ((Lazy) rippleDefault$delegate).getValue();
            // Both branches use the same regular typeface, so only the colours and ripple differ
            // between themes.
            typeface = (Typeface) ((Lazy) typefaceRegular$delegate).getValue();
            foregroundColor = foregroundColorDefault;
        }
        // SRC_IN replaces the icon's colour with the foreground colour but keeps the icon's alpha
        // shape.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN);
        for (ImageButton imageButton : (List<ImageButton>) ((Lazy) wowViewProvider.headerButtons$delegate).getValue()) {
            // Each button gets its own drawable built from the mutated ripple's constant state, so
            // the buttons do not share one drawable instance. If the state is null, the button's
            // background is cleared.
            Drawable.ConstantState constantState = drawable.mutate().getConstantState();
            imageButton.setBackground(constantState != null ? constantState.newDrawable() : null);
            imageButton.setColorFilter(filter);
        }
        // Text views receive the same foreground colour as the icon tint, plus the chosen
        // typeface.
        for (android.widget.TextView textView : (List<TextView>) ((Lazy) wowViewProvider.headerTextViews$delegate).getValue()) {
            textView.setTextColor(foregroundColor);
                textView.setTypeface(typeface);
        }
    }
}
