/*
 * Pairs an owner object with an integer selector. InfoBarThemeUpdater creates one with itself and
 * selector 0, and that single instance is its entry in the controller's observer list.
 */
package com.yandex.browser.infobars.theme;

public final /* synthetic */ class InfoBarThemeUpdater$$ExternalSyntheticLambda0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ InfoBarThemeUpdater$$ExternalSyntheticLambda0(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }
}
