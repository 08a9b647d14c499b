/*
 * Stores the enclosing StartActivityHelperForSession and the Function1 action given with it, so
 * both stay reachable after construction; it does nothing else.
 */
package com.yandex.browser.standalonecloud.utils;

import kotlin.jvm.functions.Function1;

public final class StartActivityHelperForSession$startActivityInForeground$1 {
    public final StartActivityHelperForSession this$0;
    public final Function1 $startActivityAction;

    public StartActivityHelperForSession$startActivityInForeground$1(StartActivityHelperForSession outer, Function1 startActivityAction) {
        this.this$0 = outer;
        this.$startActivityAction = startActivityAction;
    }
}
