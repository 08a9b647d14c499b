/*
 * Performs one of two callbacks on an Integer argument, chosen by classId, and always returns
 * Unit. Id 0 slides a view of the TutorialViewController left by that many pixels; any other id
 * checks whether the argument is the index of the last tutorial page.
 */
package com.yandex.browser.tutorial;

import android.view.View;

import com.yandex.browser.tutorial.pages.page.TutorialPagePreset;
import com.yandex.browser.ui.NavigationBarSystemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TutorialViewControllerLambda implements Function1 {
    // Selects which of the merged callbacks this instance performs.
    public final int classId;
    public final TutorialViewController provider;

    public TutorialViewControllerLambda(TutorialViewController tutorialViewController, int i) {
        this.classId = i;
        this.provider = tutorialViewController;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                ((View) this.provider.infoLoadedCallbacks).setTranslationX((float) (-intValue));
                return Unit.INSTANCE;
            default:
                TutorialViewController dialogInfoProvider = this.provider;
                // The last index is pages.size() - 1, so with 4 pages only 3 triggers
                // isTabNavigationReady, whose result is discarded.
                boolean z = intValue == ((TutorialPagePreset) ((NavigationBarSystemState) dialogInfoProvider.dialogInfo).navBar).pages.size() - 1;
                if (z) {
                    ((BrowserLoadingInfo) dialogInfoProvider.dialogsStorageV2).isTabNavigationReady();
                }
                return Unit.INSTANCE;
        }
    }
}
