/*
 * Undoes an updater's subscription when its tab is destroyed. It holds the controller and updater
 * captured at subscription time, so the removal targets the same list and the same themeObserver
 * instance that were added in onTabCreateWithWebContents.
 */
package com.yandex.browser.infobars.theme;

import com.yandex.browser.lib.tab.TabDestroyListener;

public final /* synthetic */ class InfoBarThemeUpdater$$ExternalSyntheticLambda1 implements TabDestroyListener {
    public final /* synthetic */ InfoBarThemeController f$0;
    public final /* synthetic */ InfoBarThemeUpdater f$1;

    public /* synthetic */ InfoBarThemeUpdater$$ExternalSyntheticLambda1(InfoBarThemeController infoBarThemeController, InfoBarThemeUpdater infoBarThemeUpdater) {
        this.f$0 = infoBarThemeController;
        this.f$1 = infoBarThemeUpdater;
    }

    @Override
    public final void onTabDestroy() {
        this.f$0.observers.removeObserver(this.f$1.themeObserver);
    }
}
