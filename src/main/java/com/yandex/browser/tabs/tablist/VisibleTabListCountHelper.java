package com.yandex.browser.tabs.tablist;

import android.content.Context;

import com.yandex.browser.tablist.view.TabListRoundedTabGuidelines;
import com.yandex.browser.utils.DisplayInfo;

/**
 * What the thumbnail provider factory reads back when it sizes its cache (the merged
 * QrActivityModule's role there): the activity, the display info and the tab guidelines. The field
 * names are the ones its reader uses.
 */
public final class VisibleTabListCountHelper {
    public final Context qrActivity;
    public final DisplayInfo insetsWrapper;
    public final TabListRoundedTabGuidelines qrData;

    public VisibleTabListCountHelper(Context activity, DisplayInfo displayInfo, TabListRoundedTabGuidelines guidelines) {
        this.qrActivity = activity;
        this.insetsWrapper = displayInfo;
        this.qrData = guidelines;
    }
}
