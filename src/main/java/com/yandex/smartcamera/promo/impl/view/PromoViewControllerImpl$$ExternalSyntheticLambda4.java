package com.yandex.smartcamera.promo.impl.view;

import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarViewProvider;

/**
 * Id 1 (the only one built, by WebSearcher.updateVisibility) hides the address bar and the bottom
 * toolbar as its two flags ask and shows each one otherwise.
 */
public final class PromoViewControllerImpl$$ExternalSyntheticLambda4 implements Function0 {

    public final int classId;
    public final WebSearcher searcher;
    public final boolean hideOmnibox;
    public final boolean hideNavigation;

    public PromoViewControllerImpl$$ExternalSyntheticLambda4(
            WebSearcher searcher, boolean hideOmnibox, boolean hideNavigation, int i) {
        this.classId = i;
        this.searcher = searcher;
        this.hideOmnibox = hideOmnibox;
        this.hideNavigation = hideNavigation;
    }

    public final Object invoke() {
        if (classId != 1) {
            throw new IllegalStateException("kind " + classId + ": body in no file");
        }
        // 8 is View.GONE and 0 is View.VISIBLE.
        ((AddressBarViewProvider) searcher.mClidProvider).getView().setVisibility(hideOmnibox ? 8 : 0);
        ((BottomNavigationToolbarViewProvider) searcher.mSearchReportManager)
                .setToolbarVisibility(hideNavigation ? 8 : 0);
        return Unit.INSTANCE;
    }
}
