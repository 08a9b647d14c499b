package com.yandex.browser.tablist.view;

import android.view.View;

/**
 * Measures TabListLayoutManager's content and children along its scroll axis; the subclass picks
 * the axis.
 */
public abstract class TabListOrientationHelper {
    public final TabListLayoutManager layoutManager;

    public TabListOrientationHelper(TabListLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract int getEndAfterPadding();

    public abstract int getStartAfterPadding();

    public abstract int getExtraLayoutSpace();

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedOffset(View view);
}
