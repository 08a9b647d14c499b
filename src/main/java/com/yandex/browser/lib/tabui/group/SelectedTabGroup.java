/*
 * Holds a MutableLiveData whose starting value depends on the constructor type: type 1 starts at
 * 0, and any other type starts at null.
 */
package com.yandex.browser.lib.tabui.group;

import androidx.lifecycle.MutableLiveData;

public final class SelectedTabGroup {
    public final MutableLiveData liveData;

    public SelectedTabGroup(int type) {
        switch (type) {
            case 1:
                this.liveData = new MutableLiveData(0);
                return;
            default:
                this.liveData = new MutableLiveData(null);
                return;
        }
    }
}
