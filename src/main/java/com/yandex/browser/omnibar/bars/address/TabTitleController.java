/*
 * Forwards bar titles to the title view, skipping redraws of a title equal to the one last shown
 * while still reporting every request to the runtime tester. Both public setters funnel into
 * setTitle and differ only in whether the view animates.
 */
package com.yandex.browser.omnibar.bars.address;

import com.yandex.browser.omnibar.bars.address.view.TitleViewController;
import com.yandex.browser.runtime.tests.RuntimeTester;
import com.yandex.browser.runtime.tests.RuntimeTestsViewKey;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TabTitleController implements TitleController {
    public final RuntimeTester mRuntimeTester;
    public final TitleViewController mTitleViewController;
    /**
     * Starts as BarTitle.EMPTY, so a first title equal to EMPTY causes no display call.
     */
    public BarTitle mTitle = BarTitle.EMPTY;

    public TabTitleController(TitleViewController titleViewController, TabNavigationEvents tabNavigationEvents, RuntimeTester runtimeTester) {
        this.mRuntimeTester = runtimeTester;
        this.mTitleViewController = titleViewController;
        tabNavigationEvents.addObserver(new TabTitleController$TabObserver(this), true);
    }

    @Override
    public void setTitleInstantly(BarTitle barTitle) {
        setTitle(barTitle, false);
    }

    @Override
    public void setTitleAnimated(BarTitle barTitle) {
        setTitle(barTitle, true);
    }

    public final void setTitle(BarTitle barTitle, boolean animated) {
        List<Integer> viewIds = new ArrayList<>(1);
        viewIds.add(R.id.bro_omnibar_address_title_view);
        // The tester hears about every call, including repeats that are not redrawn, keyed by the
        // title text and the omnibar title view id.
        this.mRuntimeTester.onTargetViewShown(new RuntimeTestsViewKey.TabOmnibarTitle(barTitle.text), Collections.unmodifiableList(viewIds));
        // Equality, not identity, decides whether to redraw, so an equal but new BarTitle object
        // leaves the view untouched.
        if (!barTitle.equals(this.mTitle)) {
            TitleViewController titleViewController = this.mTitleViewController;
            // mTitle is stored before displayTitle runs, so later calls compare against the
            // requested title.
            this.mTitle = barTitle;
            titleViewController.displayTitle(barTitle, animated);
        }
    }
}
