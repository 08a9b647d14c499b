/*
 * Holds the outer NetworkFetchTask$1 instance and the start-activity action captured for a
 * foreground start. It only stores them and has no behavior of its own.
 */
package com.yandex.browser.standalonecloud.utils;

import com.yandex.browser.tabs.TabIconHelper$$ExternalSyntheticLambda0;
import com.yandex.browser.utils.NetworkFetchTask$1;

public final class StartActivityHelperForSession$startActivityInForeground$1 {
    public final NetworkFetchTask$1 this$0;
    public final TabIconHelper$$ExternalSyntheticLambda0 $startActivityAction;

    public StartActivityHelperForSession$startActivityInForeground$1(NetworkFetchTask$1 outer, TabIconHelper$$ExternalSyntheticLambda0 startActivityAction) {
        this.this$0 = outer;
        this.$startActivityAction = startActivityAction;
    }
}
