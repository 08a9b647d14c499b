/*
 * Runs one of two callbacks on a shared controller, chosen by $r8$classId. Id 0 takes a float and
 * always sets controller.maxOutputLength and then calls setNavBarColor. Any other id takes an int:
 * value 4 sets 17 and recolors, value 5 removes the context-search bottom-sheet navigation bar
 * override without recoloring, and other values do nothing. Each call returns Unit.INSTANCE.
 */
package com.yandex.browser.lib.contextsearch;

import com.google.crypto.tink.subtle.PrfHmacJce;
import com.yandex.browser.bar.NavigationBarColorSource;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.ui.NavigationBarManagerImpl;
import com.yandex.yatagan.Optional;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class StateChangeNavBarColorController$$ExternalSyntheticLambda0 implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PrfHmacJce f$0;

    public /* synthetic */ StateChangeNavBarColorController$$ExternalSyntheticLambda0(PrfHmacJce controller, int classId) {
        this.$r8$classId = classId;
        this.f$0 = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        int classId = this.$r8$classId;
        PrfHmacJce controller = this.f$0;
        switch (classId) {
            case 0:
                // Only a positive value with incognito off gives 13. For example, 0.5 with
                // incognito off gives 13, 0.5 with incognito on gives 17, and 0 or a negative
                // value gives 17 whatever the incognito state.
                float floatValue = ((Number) obj).floatValue();
                boolean incognito = false;
                if (floatValue > 0.0f) {
                    Optional optional = (Optional) controller.key;
                    // A null value inside the optional counts as not incognito, so an absent
                    // helper leads to 13 for positive values.
                    IncognitoStateHelperImpl incognitoStateHelperImpl = (IncognitoStateHelperImpl) optional.value;
                    if (incognitoStateHelperImpl != null && incognitoStateHelperImpl.isIncognito()) {
                        incognito = true;
                    }
                    controller.maxOutputLength = incognito ? 17 : 13;
                } else {
                    controller.maxOutputLength = 17;
                }
                controller.setNavBarColor();
                return Unit.INSTANCE;
            default:
                int intValue = ((Number) obj).intValue();
                // Value 5 returns right after removing the override, and any value other than 4 or
                // 5 returns with no change.
                if (intValue != 4) {
                    if (intValue == 5) {
                        NavigationBarManagerImpl navigationBarManagerImpl = (NavigationBarManagerImpl) controller.localMac;
                        navigationBarManagerImpl.removeOverride(NavigationBarColorSource.CONTEXT_SEARCH_BOTTOM_SHEET);
                    }
                    return Unit.INSTANCE;
                }
                controller.maxOutputLength = 17;
                controller.setNavBarColor();
                return Unit.INSTANCE;
        }
    }
}
