package com.yandex.browser.tabs.search2bro;

import kotlin.jvm.functions.Function0;

/** Makes the controller's lazily created listener that shows the bar once the tab switcher is left. */
public final class Search2BroOmniboxController$showBarAfterTabSwitcherActivateListener$2
        implements Function0<Search2BroOmniboxController$showBarAfterTabSwitcherActivateListener$2$1> {
    public final Search2BroOmniboxController this$0;

    public Search2BroOmniboxController$showBarAfterTabSwitcherActivateListener$2(Search2BroOmniboxController controller) {
        this.this$0 = controller;
    }

    @Override
    public final Search2BroOmniboxController$showBarAfterTabSwitcherActivateListener$2$1 invoke() {
        return new Search2BroOmniboxController$showBarAfterTabSwitcherActivateListener$2$1(this.this$0);
    }
}
