package com.yandex.browser.tabs.navigation;

import com.yandex.browser.tabs.search2bro.Search2BroOmniboxController;
import com.yandex.browser.tabs.search2bro.Search2BroOmniboxController$showBarAfterTabSwitcherActivateListener$2$1;
import com.yandex.browser.taptosearch.TapToSearchTabHelper;
import com.yandex.browser.taptosearch.TapToSearchTabHelper$contextSearchObserver$2$1;

import kotlin.jvm.functions.Function0;

/**
 * Function shared by several owners; the kind picks what it makes or does for its owner. Kinds
 * whose body is in no file throw.
 */
public final class TabMap$$ExternalSyntheticLambda2 implements Function0<Object> {
    public final Object target;
    public final int kind;

    public TabMap$$ExternalSyntheticLambda2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 7:
                // The listener that shows the bar once the tab switcher is left.
                return new Search2BroOmniboxController$showBarAfterTabSwitcherActivateListener$2$1(
                        (Search2BroOmniboxController) this.target);
            case 11:
                return new TapToSearchTabHelper$contextSearchObserver$2$1((TapToSearchTabHelper) this.target);
            case 24:
                // The view model owner of a settings fragment is the fragment itself.
                return this.target;
            default:
                throw new IllegalStateException("kind " + this.kind + ": body in no file");
        }
    }
}
