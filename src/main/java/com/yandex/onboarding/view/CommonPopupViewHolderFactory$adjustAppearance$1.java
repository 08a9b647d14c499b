/*
 * Runs once, before the popup's first draw, to fit it to the screen. If the popup is at least as
 * tall as the usable window height, the image is hidden and the text is aligned to start.
 * Otherwise the image shows and the text is centred when params ask for it or there is an image.
 * It then sets the title's side margins from the alignment, the cross icon and the image
 * visibility, and unregisters itself.
 */
package com.yandex.onboarding.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.graphics.Insets;

import coil.util._Lifecycles;

import com.yandex.android.utils.UiUtils;
import com.yandex.yazeka.R;

public final class CommonPopupViewHolderFactory$adjustAppearance$1 implements ViewTreeObserver.OnPreDrawListener {
    private final CommonPopupViewHolder holder;
    private final CommonPopupParams params;
    private final CommonPopupViewHolderFactory factory;
    private final View rootLayout;

    public CommonPopupViewHolderFactory$adjustAppearance$1(View rootLayout, CommonPopupViewHolderFactory f, CommonPopupViewHolder holder, CommonPopupParams params) {
        this.rootLayout = rootLayout;
        this.factory = f;
        this.holder = holder;
        this.params = params;
    }

    @Override
    public boolean onPreDraw() {
        boolean centeredText = params.textCenterGravity;

        // Usable height is the screen height minus the top and bottom insets and the factory
        // margin on both sides. Example: a 2000 px screen with insets of 80 and 40 and a margin of
        // 24 gives 2000-80-40-48 = 1832, so a 1900 px popup loses its image.
        int windowHeight = UiUtils.getScreenSize(rootLayout.getContext()).y;
        Insets v = _Lifecycles.getRootWindowInsetsCompat(rootLayout).mImpl.getInsets(519);
        int windowSize = (windowHeight - v.top - v.bottom) - factory.margin * 2;
        int height = rootLayout.getHeight();

        if (windowSize <= height) {
            holder.image.setVisibility(View.GONE);
            holder.title.setGravity(Gravity.START);
            holder.description.setGravity(Gravity.START);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            holder.title.setGravity((centeredText || params.getHasImage()) ? Gravity.CENTER : Gravity.START);
            holder.description.setGravity((centeredText || params.getHasImage()) ? Gravity.CENTER : Gravity.START);
        }

        int boldHorizontalMargin = factory.context.getResources().getDimensionPixelSize(R.dimen.bro_popup_title_safe_horizontal_margin);
        int horizontalMargin = factory.context.getResources().getDimensionPixelSize(R.dimen.bro_popup_title_horizontal_margin);

        // Gravity.CENTER sets the centre bits of both axes, so only full centring passes this
        // test; START fails it.
        boolean alignedByCenter = (holder.title.getGravity() & Gravity.CENTER) == Gravity.CENTER;
        boolean hasImage = holder.image.getVisibility() == View.VISIBLE && params.getHasImage();
        // The wider safe margin goes on the right only when the cross icon is shown and no image
        // is visible. The left side mirrors it only when the title is centred. Example: centred,
        // with the cross and no image, gives the safe margin on both sides; left-aligned gives the
        // normal margin on the left.
        int rightMargin = params.crossIcon && !hasImage ? boldHorizontalMargin : horizontalMargin;
        int leftMargin = alignedByCenter ? rightMargin : horizontalMargin;

        ViewGroup.LayoutParams lp = holder.title.getLayoutParams();
        ViewGroup.MarginLayoutParams mlp = lp instanceof ViewGroup.MarginLayoutParams ?
                (ViewGroup.MarginLayoutParams) lp :
                null;
        if (mlp != null) {
            mlp.leftMargin = leftMargin;

            ViewGroup.LayoutParams lp1 = holder.title.getLayoutParams();
            ViewGroup.MarginLayoutParams mlp1 = lp1 instanceof ViewGroup.MarginLayoutParams ?
                    (ViewGroup.MarginLayoutParams) lp1 :
                    null;
            // Top and bottom margins are read back from the title's current layout params, the
            // same object as mlp, so they keep their values.
            mlp.topMargin = mlp1 != null ? mlp1.topMargin : 0;
            mlp.rightMargin = rightMargin;

            ViewGroup.LayoutParams lp2 = holder.title.getLayoutParams();
            ViewGroup.MarginLayoutParams mlp2 = lp2 instanceof ViewGroup.MarginLayoutParams ?
                    (ViewGroup.MarginLayoutParams) lp2 :
                    null;
            mlp.bottomMargin = mlp2 != null ? mlp2.bottomMargin : 0;

            // Setting the params again requests a layout so that the new margins take effect.
            holder.title.setLayoutParams(mlp);
        }

        // Removed after one pass so the adjustment does not repeat on every frame. Returning true
        // lets this draw go ahead.
        rootLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
