package com.yandex.alicekit.core.widget;

import android.view.View;

/** A click listener that does nothing: callers pass it (with id 1) where a click is to be swallowed. */
public final class TabView$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final int classId;

    public TabView$$ExternalSyntheticLambda1(int classId) {
        this.classId = classId;
    }

    @Override
    public void onClick(View view) {
    }
}
