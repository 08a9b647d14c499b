/*
 * Forwards a tab type change to one of several target kinds. The kind is chosen by a classId fixed
 * at construction: ids 0 to 10 each have a branch, and any other id falls to the default. Each
 * branch casts target to the type it expects, so a mismatched id and target fail with
 * ClassCastException at the first change. Some branches apply the new type themselves and only
 * notify when a derived state flips; others just tell the target to refresh.
 */
package com.yandex.yazeka;

import com.yandex.browser.MainActivityIocCallbackHistograms;
import com.yandex.browser.alice.webui.theme.AliceWebUiPaintController;
import com.yandex.browser.omnibar.bars.address.theme.NativePretendingPaintDataProvider;
import com.yandex.browser.omnibar.bars.address.theme.SearchAppDarkSerpPaintController;
import com.yandex.browser.omnibar.bars.address.theme.TweakSearchAppGrayBottomControlsPaintController;
import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.controls.EarlyTabTypeEvents;
import com.yandex.browser.tabs.controls.TabTypeController$TabType;
import com.yandex.browser.tabs.controls.TabTypeController$TabTypeObserver;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabConfigProviderImpl;
import com.yandex.browser.tabs.search2bro.Search2BroBrowserControlsViewController;
import com.yandex.browser.tabs.search2bro.SearchAppBrowserControlsViewProvider;
import com.yandex.browser.ui.WebContentsThemeColorProvider;
import com.yandex.browser.yazeka.browsing.LinkType;
import com.yandex.browser.yazeka.browsing.LinkTypeProvider;
import com.yandex.searchapp.navigation.toolbar.ActiveScreenProvider;

import kotlinx.coroutines.flow.MutableStateFlow;

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar;

public final class TabTypeChangeListener implements TabTypeController$TabTypeObserver {
    public final Object target;
    // Selects how the target reacts to a tab type change.
    public final int classId;

    /**
     * The recipient must be of the type that the id's branch casts to. Any id outside 0 to 10 is
     * treated as a BottomNavigationToolbar.
     */
    public TabTypeChangeListener(Object recipient, int id) {
        this.classId = id;
        this.target = recipient;
    }

    @Override
    public final void onTabTypeChanged(BaseTabController activeTab, TabTypeController$TabType tabType) {
        switch (this.classId) {
            case 0: {
                final LinkTypeProviderUpdater updater = (LinkTypeProviderUpdater) this.target;
                final LinkTypeProvider linkTypeProvider = updater.linkTypeProvider;
                // Uses the same ordinal mapping as LinkTypeProviderUpdater's initial write:
                // ordinal 2 gives CHAT, 3 or 4 gives INTERNAL, and for example 5 gives EXTERNAL.
                int ordinal = tabType.ordinal();
                LinkType type = (ordinal == 2) ? LinkType.CHAT : ((ordinal != 3 && ordinal != 4) ? LinkType.EXTERNAL : LinkType.INTERNAL);
                MutableStateFlow linkTypeFlow = linkTypeProvider.linkTypeFlow;
                Object value;
                do {
                    value = linkTypeFlow.getValue();
                } while (!linkTypeFlow.compareAndSet(value, type));
                break;
            }
            case 1: {
                NativePretendingPaintDataProvider dataProvider = (NativePretendingPaintDataProvider) this.target;
                dataProvider.updateThemeColor();
                break;
            }
            case 2: {
                boolean onSerpTab;
                SearchAppDarkSerpPaintController controller = (SearchAppDarkSerpPaintController) this.target;
                if (tabType == TabTypeController$TabType.SERP) {
                    onSerpTab = true;
                } else {
                    onSerpTab = false;
                }
                // Observers are notified only when the SERP state actually flips, so a change from
                // one SERP tab to another stays silent.
                if (onSerpTab != controller.isOnSerpTab) {
                    controller.isOnSerpTab = onSerpTab;
                    controller.notifyObservers$17();
                }
                break;
            }
            case 3: {
                final MainActivityIocCallbackHistograms canPaintState = ((TweakSearchAppGrayBottomControlsPaintController) this.target).canPaintState;
                boolean isSerp = tabType == TabTypeController$TabType.SERP;
                // The paint state is computed before and after the SERP flag is stored, and the
                // callback fires only on a change, with the new value; for example, false before
                // and true after invokes it with true.
                boolean canPaintStateBeforeChange = canPaintState.calculateCanPaintState();
                canPaintState.mOnResumeLogged = isSerp;
                boolean canPaintStateAfterChange = canPaintState.calculateCanPaintState();
                if (canPaintStateBeforeChange != canPaintStateAfterChange) {
                    ((DivPopup$$ExternalSyntheticLambda0) canPaintState.mRecordHistogramProxy).invoke(canPaintStateAfterChange);
                }
                break;
            }
            case 4:
                ((AliceWebUiPaintController) this.target).notifyObservers$17();
                break;
            case 5:
                ((EarlyTabTypeEvents) this.target).tryUpdate(activeTab, tabType);
                break;
            case 6:
                ((ActiveTabConfigProviderImpl) this.target).onTabChanged();
                break;
            case 7: {
                Search2BroBrowserControlsViewController controller = (Search2BroBrowserControlsViewController) this.target;
                // The type is stored first, so updateControlsVisibility runs after the controller
                // already holds the new type.
                controller.mTabType = tabType;
                controller.updateControlsVisibility();
                break;
            }
            case 8:
                ((SearchAppBrowserControlsViewProvider) this.target).notifyPredictionReady();
                break;
            case 9:
                ((WebContentsThemeColorProvider) this.target).update$1();
                break;
            case 10:
                ((ActiveScreenProvider) this.target).update$4$1();
                break;
            default:
                ((BottomNavigationToolbar) this.target).setAliceButtonEnabled(tabType != TabTypeController$TabType.ALICE);
                break;
        }
    }
}
