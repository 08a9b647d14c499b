/*
 * Base class for view providers whose view is a FrameLayout container. Each subclass picks a
 * classId at construction and supplies default floating-button layout params.
 */
package com.yandex.browser.progress;

import android.view.View;
import android.widget.FrameLayout;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;

public abstract class ProgressBarViewProvider extends BaseViewProvider {
    // Selects which of the merged provider variants this instance is.
    public final int classId;

    /**
     * Always casts, so calling it when the created view is not a FrameLayout throws
     * ClassCastException.
     */
    public FrameLayout getContainerView() {
        return (FrameLayout) super.getView();
    }

    public ProgressBarViewProvider(int classId) {
        super();
        this.classId = classId;
    }

    public abstract FrameLayout.LayoutParams getDefaultFabLayoutParams();

    @Override
    public View getView() {
        // Only classId 1 casts the base view; any other id returns the base view unchanged.
        switch (this.classId) {
            case 1:
                return (FrameLayout) super.getView();
            default:
                return super.getView();
        }
    }
}
