package com.yandex.bricks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A placeholder in a layout that a brick's view replaces once. */
public class BrickSlotView extends View {
    public boolean mUsed;

    public BrickSlotView(Context context) {
        super(context);
    }

    public BrickSlotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
