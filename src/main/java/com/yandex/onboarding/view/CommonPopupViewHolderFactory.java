/*
 * Builds CommonPopupViewHolder instances over an existing popup view and sets up their sizing.
 * create() makes the holder dark when the theme controller is enabled or the params force dark,
 * and passes it to the caller's callback straight away. It then registers the one-shot pre-draw
 * adjustment and applies the optional width and elevation from the params. The margin read here is
 * also used by that adjustment to compute the usable height.
 */
package com.yandex.onboarding.view;

import android.content.Context;
import android.view.View;

import androidx.core.graphics.Insets;

import coil.util._Lifecycles;

import com.yandex.android.utils.UiUtils;
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl;
import com.yandex.browser.tutorial.video.StoriesVideoTutorialView$cropPreview$$inlined$doOnLayout$1;
import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function1;

public final class CommonPopupViewHolderFactory {

    public final Context context;

    /**
     * Pixel size of the default popup margin, read once at construction.
     */
    public final int margin;

    public final DarkThemeStateControllerImpl darkTheme;

    public CommonPopupViewHolderFactory(DarkThemeStateControllerImpl darkTheme, Context context) {
        this.darkTheme = darkTheme;
        this.context = context;
        this.margin = context.getResources().getDimensionPixelSize(R.dimen.bro_popup_default_margin);
    }

    public CommonPopupViewHolder create(View view, CommonPopupParams params, Function1 holder) {
        CommonPopupViewHolder h = new CommonPopupViewHolder(view, params, darkTheme._enabled || params.getForceDark());

        // The callback runs before any listener or sizing is attached, so it receives a freshly
        // built holder.
        holder.invoke(h);

        View rootLayout = h.rootLayout;
        rootLayout.getViewTreeObserver().addOnPreDrawListener(
                new CommonPopupViewHolderFactory$adjustAppearance$1(rootLayout, this, h, params));

        Number width = params.layoutWidth;
        if (width != null) {
            int w = width.intValue();
            // A width can be applied right away only when the view has a finished layout.
            // Otherwise a layout-change listener is added that receives the same width and holder.
            if (rootLayout.isLaidOut() && !rootLayout.isLayoutRequested()) {
                Insets v = _Lifecycles.getRootWindowInsetsCompat(rootLayout).mImpl.getInsets(519);
                // -2 and -1 are the LayoutParams WRAP_CONTENT and MATCH_PARENT values and are used
                // as they are. Any other width is capped at the screen width minus the left and
                // right insets: a 1080 px screen with zero insets and a width of 1200 gives 1080.
                if (w == -2 || w == -1) {
                    rootLayout.getLayoutParams().width = w;
                } else {
                    int screenWidth = UiUtils.getScreenSize(rootLayout.getContext()).x;
                    int insetsWidth = screenWidth - v.right - v.left;
                    rootLayout.getLayoutParams().width = Math.min(insetsWidth, w);
                }
            } else {
                rootLayout.addOnLayoutChangeListener(new StoriesVideoTutorialView$cropPreview$$inlined$doOnLayout$1(this, rootLayout, w, h));
            }
        }

        // elevationRes is a dimension resource id, converted to pixels before it is set as the
        // card elevation.
        Number elevation = params.elevationRes;
        if (elevation != null) {
            int elId = elevation.intValue();
            float e = context.getResources().getDimension(elId);
            h.card.setElevation(e);
        }
        return h;
    }
}
