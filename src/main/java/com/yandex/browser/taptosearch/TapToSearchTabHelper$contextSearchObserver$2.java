package com.yandex.browser.taptosearch;

import kotlin.jvm.functions.Function0;

/** Makes the helper's lazily created observer of the context search sheet's state. */
public final class TapToSearchTabHelper$contextSearchObserver$2 implements Function0<TapToSearchTabHelper$contextSearchObserver$2$1> {
    public final TapToSearchTabHelper this$0;

    public TapToSearchTabHelper$contextSearchObserver$2(TapToSearchTabHelper helper) {
        this.this$0 = helper;
    }

    @Override
    public final TapToSearchTabHelper$contextSearchObserver$2$1 invoke() {
        return new TapToSearchTabHelper$contextSearchObserver$2$1(this.this$0);
    }
}
