/*
 * A single layout listener whose behaviour is chosen by mClassId. 0 keeps a ScrollView scrolled to
 * the bottom and 1 does nothing. Any other value acts once: it removes itself and clears the
 * view's gesture exclusion rectangles.
 */
package com.yandex.browser.passman.unlock;

import android.view.View;
import android.widget.ScrollView;

import com.yandex.browser.lib.contextsearch.suggest.SsdkLinearHorizontalViewHolder;
import com.yandex.smartcam.compat.ApiHelperForQ;

import kotlin.collections.CollectionsKt;

public final class DialogContentPositionListener implements View.OnLayoutChangeListener {
    // Selects which of the shared layout behaviours this instance performs.
    public final int mClassId;

    public DialogContentPositionListener(int classId) {
        mClassId = classId;
    }

    /**
     * The holder is not kept; this form always selects the no-op behaviour 1.
     */
    public DialogContentPositionListener(SsdkLinearHorizontalViewHolder holder) {
        mClassId = 1;
    }

    private void onHolderLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (mClassId) {
            case 0: {
                ((ScrollView) view).fullScroll(130);
                break;
            }
            case 1: {
                break;
            }
            default: {
                // The listener is removed first so later layouts skip it. The empty list clears
                // any exclusion rectangles set on the view.
                view.removeOnLayoutChangeListener(this);
                ApiHelperForQ.INSTANCE.setGestureExclusionRects(view, CollectionsKt.emptyList());
                break;
            }
        }
    }
}
