/*
 * Creates tutorial views on demand. Id 0 inflates the layout resource named by a
 * TutorialRootLayoutPreset. Other ids inflate the modern page layout and dress it from a
 * TutorialPage. For pages, the background layers a solid page color under a RipplePoolDrawable
 * centered on the header, and the title text comes from the page.
 */
package com.yandex.browser.tutorial;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.tracing.TraceApp;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.tutorial.pages.page.RipplePoolDrawable;
import com.yandex.browser.tutorial.pages.page.TutorialPage;
import com.yandex.yazeka.R;

public final class TutorialViewProvider extends BaseViewProvider {
    // 0 inflates the root layout preset, otherwise a modern tutorial page.
    public final int classId;
    public final Context context;
    public final Object tutorialRootLayoutPreset;

    /**
     * obj must be a TutorialRootLayoutPreset for id 0 and a TutorialPage for any other id, or
     * doCreate throws ClassCastException.
     */
    public TutorialViewProvider(int i, Context context, Object obj) {
        this.classId = i;
        this.context = context;
        this.tutorialRootLayoutPreset = obj;
    }

    @Override
    public final View doCreate() {
        View inflate;
        switch (this.classId) {
            case 0:
                // With a null root, inflate returns the new view unattached to any parent.
                return LayoutInflater.from(this.context).inflate(((TutorialRootLayoutPreset) this.tutorialRootLayoutPreset).layoutRes, null);
            default:
                inflate = LayoutInflater.from(this.context).inflate(R.layout.bro_tutorial_modern_page_layout, null);
                Context context = inflate.getContext();
                TutorialPage tutorialPage = (TutorialPage) this.tutorialRootLayoutPreset;
                // getClass() throws NullPointerException here if the page is null.
                tutorialPage.getClass();
                RipplePoolDrawable ripplePoolDrawable = new RipplePoolDrawable(context);
                // Half the header height is added to both offsets. For example, height 48, left
                // offset 16 and top offset 24 give a ripple center of (40, 48) pixels.
                float f = ((float) this.context.getResources().getDimensionPixelSize(R.dimen.tutorial_header_height)) / 2.0f;
                Context context2 = this.context;
                float f1 = ((float) context2.getResources().getDimensionPixelSize(R.dimen.tutorial_header_offset_left)) + f;
                float dimensionPixelSize = ((float) this.context.getResources().getDimensionPixelSize(R.dimen.tutorial_header_offset_top_modern)) + f;
                PointF pointF = ripplePoolDrawable.center;
                pointF.x = f1;
                pointF.y = dimensionPixelSize;
                // The center PointF is changed in place, so invalidateSelf() requests a redraw
                // with the new position.
                ripplePoolDrawable.invalidateSelf();
                Drawable[] drawableArr = new Drawable[2];
                // Layer order sets draw order: the page color at index 0 is painted first, and the
                // ripple at index 1 is drawn over it.
                drawableArr[1] = ripplePoolDrawable;
                drawableArr[0] = new ColorDrawable(TraceApp.getColor(inflate.getContext(), tutorialPage.getBackground()));
                inflate.setBackground(new LayerDrawable(drawableArr));
                ((TextView) inflate.findViewById(R.id.tutorial_page_title)).setText(tutorialPage.getTitle());
                return inflate;
        }
    }
}
