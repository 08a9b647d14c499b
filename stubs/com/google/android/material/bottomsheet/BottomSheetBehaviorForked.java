// Stand-in for the app's fork of Material's BottomSheetBehavior: a small subclass of the real one, same package.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;

public class BottomSheetBehaviorForked<V extends View> extends BottomSheetBehavior<V> {

    /** Callbacks told of every state change and slide, in the order they were added. */
    public final ArrayList<BottomSheetCallback> callbacks = new ArrayList<>();

    private boolean forbidExpanding;

    public BottomSheetBehaviorForked() {
        super();
        forwardCallbacks();
    }

    public BottomSheetBehaviorForked(Context context, AttributeSet attrs) {
        super(context, attrs);
        forwardCallbacks();
    }

    private void forwardCallbacks() {
        addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
                    callback.onStateChanged(newState);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
                    callback.onSlide(slideOffset);
                }
            }
        });
    }

    public boolean getForbidExpanding() {
        return forbidExpanding;
    }

    /** While set, the sheet can't rise above its collapsed position: an expanded state settles as collapsed. */
    public void setForbidExpanding(boolean forbidExpanding) {
        if (this.forbidExpanding == forbidExpanding) {
            return;
        }
        this.forbidExpanding = forbidExpanding;
        V view = viewRef != null ? viewRef.get() : null;
        if (view != null) {
            view.requestLayout();
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        if (forbidExpanding) {
            fitToContentsOffset = collapsedOffset;
        }
        return handled;
    }

    public ViewDragHelper getViewDragHelper() {
        return viewDragHelper;
    }

    @Override
    public void setStateInternal(int state) {
        super.setStateInternal(forbidExpanding && state == STATE_EXPANDED ? STATE_COLLAPSED : state);
    }

    /** The fork's callback: told of the new state and the slide offset alone. */
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(int newState);

        public abstract void onSlide(float slideOffset);
    }
}
