/*
 * Wraps one of three visibility actions in a no-argument Kotlin function selected by classId. It
 * uses the searcher's fields as the address bar provider and the bottom toolbar provider. Each
 * branch returns Unit.INSTANCE.
 */
package com.yandex.browser.omnibar.bars.address.phone;

import android.view.View;

import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarViewProvider;

public final class AddressBarVisibilityController$$ExternalSyntheticLambda0
    implements Function0
{

    public final int classId;
    public final WebSearcher searcher;

    public AddressBarVisibilityController$$ExternalSyntheticLambda0(WebSearcher websearcher, int i)
    {
        classId = i;
        searcher = websearcher;
    }

    /**
     * classId 0 delegates to the searcher's updateVisibility. classId 1 hides the address bar. Any
     * other value, such as 2, shows the address bar. Both the hide and show branches then pass 0
     * to setToolbarVisibility.
     */
    public final Object invoke()
    {
        switch (classId)
        {
        case 0:
            searcher.updateVisibility();
            return Unit.INSTANCE;

        // Visibility 8 is View.GONE, so the address bar is removed from layout, not just made
        // invisible.
        case 1:
        {
            ((AddressBarViewProvider)searcher.mClidProvider).getView().setVisibility(8);
            ((BottomNavigationToolbarViewProvider)searcher.mSearchReportManager).setToolbarVisibility(0);
            return Unit.INSTANCE;
        }

        default:
        {
            // Visibility 0 is View.VISIBLE. Accessibility importance 1 is
            // IMPORTANT_FOR_ACCESSIBILITY_YES, so services such as screen readers see the shown
            // bar.
            View view = ((AddressBarViewProvider)searcher.mClidProvider).getView();
            view.setVisibility(0);
            view.setImportantForAccessibility(1);
            ((BottomNavigationToolbarViewProvider)searcher.mSearchReportManager).setToolbarVisibility(0);
            return Unit.INSTANCE;
        }
        }
    }
}
