/*
 * One observer class serving two owners, chosen by $r8$classId. Id 0 treats the stored object as
 * an IncognitoTabsCleanStarter and cleans incognito tabs; any other id treats it as a
 * FeaturePreferencesController and updates preferences.
 */
package com.yandex.browser.kidsmode.internal;

import com.yandex.browser.featurepreferences.internal.FeaturePreferencesController;
import com.yandex.browser.kidsmode.KidsModeFacade$Observer;

public final class IncognitoTabsCleanStarter$kidsModeObserver$1 implements KidsModeFacade$Observer {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object this$0;

    public /* synthetic */ IncognitoTabsCleanStarter$kidsModeObserver$1(Object obj, int i) {
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    @Override // com.yandex.browser.kidsmode.KidsModeFacade$Observer
    public final void onKidsModeSwitched() {
        Object obj;
        // The id must match the type of this$0; a mismatch throws ClassCastException at the cast.
        switch (this.$r8$classId) {
            case 0:
                obj = this.this$0;
                ((IncognitoTabsCleanStarter) obj).cleanIncognitoTabsIfNecessary();
                return;
            default:
                obj = this.this$0;
                ((FeaturePreferencesController) obj).updatePreferencesIfNecessary();
                return;
        }
    }
}
