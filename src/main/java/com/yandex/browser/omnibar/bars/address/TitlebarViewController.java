/*
 * Wires the address bar's title view to user input and to title updates from the tab's title
 * holder. The constructor stores its collaborators and registers one listener for both title and
 * URL changes. It then picks which view acts as the clickable title, attaches click, long-click
 * and touch handlers and accessibility actions to it, and shows the current title instantly. The
 * handler objects are each built around this instance. onTabDependenciesCreate does nothing.
 */
package com.yandex.browser.omnibar.bars.address;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.yandex.browser.ButtonClickAvailability;
import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.histogram.AbroHistograms;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.StandaloneTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.menu.MenuController;
import com.yandex.browser.omnibar.OmnibarClickLock;
import com.yandex.browser.report.OmnibarButtonReportManager;
import com.yandex.browser.tabgroups.bookmarks.BookmarkViewHolder$2;
import com.yandex.browser.tabs.TitleHolder;
import com.yandex.browser.utils.contextmenuenforcer.ContextMenuEnforcer;
import com.yandex.browser.utils.criticalsections.CriticalSectionsProvider;
import com.yandex.div.zoom.ZoomTouchListener;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import org.chromium.base.ObserverList;

public final class TitlebarViewController implements TabDependenciesCreate {
    public final Activator mActivator;
    public final Optional mActiveTab;
    public final AbroHistograms mAbroHistograms;
    public final ButtonClickAvailability mButtonClickAvailability;
    public final ContextMenuEnforcer mContextMenuEnforcer;
    public final OmnibarClickLock mOmnibarClickLock;
    public final Optional mOmniboxUsabilityTracker;
    public final OmnibarButtonReportManager mOmnibarButtonReportManager;
    public final TitleController mTitleController;
    public final CriticalSectionsProvider mCriticalSectionsProvider;
    public final MenuController mMenuController;

    public TitlebarViewController(
            AddressBarViewProvider viewProvider,
            TitleHolder titleHolder,
            TitleController titleController,
            Activator activator,
            Optional activeTab,
            AbroHistograms abroHistograms,
            CriticalSectionsProvider criticalSectionsProvider,
            ContextMenuEnforcer contextMenuEnforcer,
            OmnibarClickLock omnibarClickLock,
            ButtonClickAvailability buttonClickAvailability,
            Optional omniboxUsabilityTracker,
            ActiveTabGroupId activeTabGroupId,
            OmnibarButtonReportManager omnibarButtonReportManager,
            MenuController menuController) {
        this.mTitleController = titleController;
        this.mActivator = activator;
        this.mActiveTab = activeTab;
        this.mAbroHistograms = abroHistograms;
        this.mCriticalSectionsProvider = criticalSectionsProvider;
        this.mContextMenuEnforcer = contextMenuEnforcer;
        this.mOmnibarClickLock = omnibarClickLock;
        this.mButtonClickAvailability = buttonClickAvailability;
        this.mOmniboxUsabilityTracker = omniboxUsabilityTracker;
        this.mOmnibarButtonReportManager = omnibarButtonReportManager;
        this.mMenuController = menuController;
        // A single listener instance, created with kind 0, serves as both the title-change and the
        // URL-change observer on the holder.
        TitlebarViewController$TitleChangeListener listener = new TitlebarViewController$TitleChangeListener(this, 0);
        ObserverList titleChangeListeners = titleHolder.mTitleChangeListeners;
        titleChangeListeners.hasObserver(listener);
        titleChangeListeners.addObserver(listener);
        titleHolder.addUrlChangeListener(listener);
        TabGroupId groupId = activeTabGroupId.getValue();
        // Standalone detection compares against the StandaloneTabGroupId singleton by identity.
        boolean isStandalone = groupId == StandaloneTabGroupId.INSTANCE;
        View searchTitleView;
        // Standalone tabs use the title bar. Grouped tabs use the title view only when
        // OMNIBOX_REDESIGN_2024 is enabled, and fall back to the title bar otherwise.
        if (isStandalone) {
            searchTitleView = viewProvider.getTitleBar();
        } else {
            Config.isBrowser();
            searchTitleView = Features.OMNIBOX_REDESIGN_2024.isEnabled() ? viewProvider.getTitleView() : viewProvider.getTitleBar();
        }
        // Standalone tabs get no click or long-click handler. For grouped tabs, the long-click
        // handler is added only when SuperAppFeatureHelperKt.isBrowser is true.
        if (!isStandalone) {
            searchTitleView.setOnClickListener(new TitlebarViewController$TitleClickListener(this));
            if (SuperAppFeatureHelperKt.isBrowser) {
                searchTitleView.setOnLongClickListener(new BookmarkViewHolder$2(this, 1));
            }
        }
        // The touch listener is attached in every case, standalone tabs included.
        searchTitleView.setOnTouchListener(new ZoomTouchListener(this, 2));
        // Shows the holder's active title at construction time without animation, so the view
        // matches the holder before any change event arrives.
        titleController.setTitleInstantly(BarTitle.from(titleHolder.mActiveTitle));
        // The accessibility labels for click and long click are set in every case, independent of
        // which handlers were attached above.
        AccessibilityUtils.setNewAccessibilityAction(searchTitleView, R.string.bro_omnibox_text_enter, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
        AccessibilityUtils.setNewAccessibilityAction(searchTitleView, R.string.bro_omnibox_text_change, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK);
    }

    /**
     * Required by TabDependenciesCreate. All setup happens in the constructor, so nothing remains
     * to do here.
     */
    @Override
    public void onTabDependenciesCreate() {
    }
}
