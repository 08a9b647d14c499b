/*
 * Styles pages while they scroll. A page moving off to the left (negative position) trails at 65%
 * of its width, shrinks toward 0.9 scale, gets a black overlay and is hidden from accessibility
 * together with its children. Pages at or right of centre are reset. Example: at -0.5 a page
 * shifts 0.325 widths, scales to 0.95 and gets overlay alpha 30.
 */
package com.yandex.divpro.stories.pager;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class StoriesPagerTransformer implements ViewPager.PageTransformer {
    @Override // androidx.viewpager.widget.ViewPager.PageTransformer
    public final void transformPage(View view, float f) {
        float f3;
        float f4 = 1.0f;
        if (f < 0.0f) {
            float abs = ((1 - Math.abs(f)) * 0.100000024f) + 0.9f;
            float width = view.getWidth() * (-f) * 0.65f;
            view.setForeground(new ColorDrawable(((int) Math.abs(60 * f)) << 24));
            view.setImportantForAccessibility(4);
            f4 = abs;
            f3 = width;
        } else {
            view.setForeground(null);
            view.setImportantForAccessibility(1);
            f3 = 0.0f;
        }
        view.setTranslationX(f3);
        view.setScaleX(f4);
        view.setScaleY(f4);
    }
}
