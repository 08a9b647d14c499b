/*
 * Groups child content items so that reset reaches each of them, and clips the scroll view taken
 * from the view holder to a circular outline. The circle's top edge can be moved down by an
 * offset. The constructor applies offset 0 right away and registers a listener, built with this
 * item, on the engine.
 */
package com.yandex.alice.ui.cloud2.content;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.core.widget.NestedScrollView;

import com.yandex.alice.ui.cloud2.AliceCloud2ViewHolder;
import com.yandex.alice.io.engine.IOAliceEngine;
import com.yandex.alice.io.listening.IOListener$1;
import com.yandex.alice.ui.cloud2.model.ContentItem;
import com.yandex.yazeka.R;

import java.util.ArrayList;

public final class ScrollableContentItem implements ContentItem {
    public final int bgRadius;
    public final ArrayList contentItems;
    public final ViewGroup container;
    public final int extraMargins;
    /**
     * Null until the first updateOutline call, so that first call always installs an outline
     * provider.
     */
    public Integer outlineOffset;
    public final NestedScrollView scrollView;

    public ScrollableContentItem(Context context, ArrayList arrayList, AliceCloud2ViewHolder dialogInfoProvider, IOAliceEngine iOAliceEngine) {
        this.contentItems = arrayList;
        this.bgRadius = context.getResources().getDimensionPixelSize(R.dimen.alice_cloud2_bg_default_radius);
        this.container = (ViewGroup) dialogInfoProvider.dialogInfoStub;
        this.scrollView = (NestedScrollView) dialogInfoProvider.dialogInfo;
        this.extraMargins = context.getResources().getDimensionPixelSize(R.dimen.alice_cloud2_bottom_sheet_top_margin);
        // Installs the initial outline before any offset arrives.
        updateOutline(0);
        iOAliceEngine.addAliceEngineListener(new IOListener$1(this, 5));
    }

    @Override
    public final void reset() {
        ArrayList arrayList = this.contentItems;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((ContentItem) arrayList.get(i)).reset();
        }
    }

    public final void updateOutline(int i) {
        Integer num = this.outlineOffset;
        // A repeated offset keeps the current provider instead of replacing it.
        if (num == null || i != num.intValue()) {
            this.outlineOffset = Integer.valueOf(i);
            NestedScrollView nestedScrollView = this.scrollView;
            nestedScrollView.setClipToOutline(true);
            int i2 = i;
            nestedScrollView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public final void getOutline(View view, Outline outline) {
                    int width = view.getWidth() / 2;
                    // Within getOutline, i is bgRadius, not the offset, which is captured as i2.
                    int i = bgRadius;
                    // Example: view width 400, bgRadius 50 and offset 20 give an oval from (150,
                    // 20) to (250, 120), a circle of diameter 100 centered horizontally.
                    outline.setOval(width - i, i2, (view.getWidth() / 2) + i, (i * 2) + i2);
                }
            });
        }
    }
}
