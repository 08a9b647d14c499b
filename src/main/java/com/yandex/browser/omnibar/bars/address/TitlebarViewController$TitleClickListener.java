package com.yandex.browser.omnibar.bars.address;

import android.os.SystemClock;
import android.view.View;

import com.yandex.browser.ButtonClickAvailability;
import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.histogram.AbroHistograms;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.loader.LoadingCallback;
import com.yandex.browser.session.tabstates.api.params.TabSearchContext;
import com.yandex.browser.tabs.controls.TabTypeController$TabType;
import com.yandex.browser.tabs.controls.TabTypeResolver;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.utils.criticalsections.CriticalSectionsProvider;
import com.yandex.browser.utils.criticalsections.KeyboardInputCriticalSection;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

/**
 * The omnibar title's tap: starts the tap-to-keyboard measurement and activates the omnibox with
 * the active tab's search context. Moved, body unchanged, out of
 * androidx.preference.PreferenceApp$1 (kind 9).
 */
public final class TitlebarViewController$TitleClickListener implements View.OnClickListener {
    public final TitlebarViewController controller;

    public TitlebarViewController$TitleClickListener(TitlebarViewController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // It stays 1 when the active tab resolves to SERP.
        int activationType = 1;
        // Null means no active tab value, and the search context is left null.
        Object value = null;
        TitlebarViewController titlebarViewController = this.controller;
        Optional optional = titlebarViewController.mActiveTab;
        AbroHistograms abroHistograms = titlebarViewController.mAbroHistograms;
        // Omnibar taps are ignored while any lock is held or the click gate is closed.
        if (titlebarViewController.mOmnibarClickLock.mLocks.isEmpty()) {
            ButtonClickAvailability buttonClickAvailability2 = titlebarViewController.mButtonClickAvailability;
            if (buttonClickAvailability2.isClickAvailable) {
                buttonClickAvailability2.handleClick();
                abroHistograms.dashboardFromPage.getClass();
                SystemClock.uptimeMillis();
                LoadingCallback keyboardFromPage = abroHistograms.keyboardFromPage;
                keyboardFromPage.getClass();
                // Stores the start time of the tap-to-keyboard measurement, so it must be
                // taken before activation work below.
                keyboardFromPage.startTime = SystemClock.uptimeMillis();
                keyboardFromPage.runMainSync = true;
                abroHistograms.suggestShown.onSuggestRequested();
                // Activation type: 1 for SERP, 3 for DEFAULT and TURBOAPP, and 7 for any
                // other tab type or when no tab is active.
                if (optional.isPresent()) {
                    TabTypeController$TabType tabType = TabTypeResolver.resolveTabType(((ActiveTabHolder) optional.get()).value);
                    if (tabType != TabTypeController$TabType.SERP) {
                        if (tabType != TabTypeController$TabType.DEFAULT && tabType != TabTypeController$TabType.TURBOAPP) {
                            activationType = 7;
                        } else {
                            activationType = 3;
                        }
                    }
                } else {
                    activationType = 7;
                }
                if (optional.isPresent()) {
                    value = ((ActiveTabHolder) optional.get()).value;
                }
                // A null search context is passed when there is no active tab.
                TabSearchContext searchContext = value != null ? ((TabController) value).getSearchContext() : null;
                titlebarViewController.mActivator.activate(ActivationEntry.OMNIBAR_TAP, null, activationType, null, searchContext);
                CriticalSectionsProvider criticalSectionsProvider = titlebarViewController.mCriticalSectionsProvider;
                // The critical section is created lazily on the first tap and reused
                // afterwards.
                if (criticalSectionsProvider.mOmniboxKeyboardCriticalSection == null) {
                    criticalSectionsProvider.mOmniboxKeyboardCriticalSection = new KeyboardInputCriticalSection(criticalSectionsProvider.mCriticalSectionsManager, criticalSectionsProvider.mSearchAppDelegate, criticalSectionsProvider.mHandler, 14);
                }
                criticalSectionsProvider.mOmniboxKeyboardCriticalSection.handleOmniboxTap();
                titlebarViewController.mOmnibarButtonReportManager.getClass();
                ReportManager.getReporter("main").logEvent("tap to omnibox", "source", "bottom_bar");
                return;
            }
            return;
        }
    }
}
