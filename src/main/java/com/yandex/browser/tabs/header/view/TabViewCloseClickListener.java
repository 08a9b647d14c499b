/*
 * Click handler whose behavior is fixed by classId at construction: 1 ignores the click, and 2 or
 * any value outside 0 to 2 throws NotImplementedError. TabView builds it with 0.
 */
package com.yandex.browser.tabs.header.view;

import android.view.View;

import kotlin.NotImplementedError;

public final class TabViewCloseClickListener implements View.OnClickListener {
    public final int classId;

    public TabViewCloseClickListener(int classId) {
        this.classId = classId;
    }

    @Override
    public final void onClick(View view) {
        switch (classId) {
            case 0:
                throw null;
            case 1:
                return;
            case 2:
                throw new NotImplementedError("Unreachable code");
            default:
                throw new NotImplementedError("Unreachable code");
        }
    }
}
