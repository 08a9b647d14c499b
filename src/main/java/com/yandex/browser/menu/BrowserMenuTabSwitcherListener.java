/*
 * Forwards tab switcher activate and deactivate events to one owner, chosen by an integer kind
 * fixed at construction. Each callback casts the owner to the type its kind expects and changes
 * that owner's state. Activation and deactivation mostly mirror each other: locks, barrier
 * sources, flags and visibility set in one are cleared in the other. Kinds 1, 2, 5 and 12 act only
 * on activation, and kinds 0 and 3 make the same call both ways. Kinds outside 0 to 12 do nothing
 * on activation, but on deactivation they are treated as a SearchAppTabManager.
 */
package com.yandex.browser.menu;

import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.linklibrary.LinkLibraryTabsController;
import com.yandex.browser.linklibrary.ModernLinkLibrary$SessionStopCallback;
import com.yandex.browser.morda.nativetabstubs.CommonTabOpenAnimationController;
import com.yandex.browser.offline.OfflinePageSaver;
import com.yandex.browser.omnibar.MainActivityClickAvailabilityController;
import com.yandex.browser.omnibar.OmnibarClickLockSource;
import com.yandex.browser.omnibar.bars.bottombar.buttons.TooltipTabSwitcherListenerManager;
import com.yandex.browser.omnibar.tooltip.OmnibarTooltipViewController;
import com.yandex.browser.progress.phone.PhoneProgressController;
import com.yandex.browser.rating.TabGridViewHolderFactory;
import com.yandex.browser.tabs.TabSwitcherListener;
import com.yandex.browser.tabs.TabThumbnailController;
import com.yandex.browser.tabs.chatlist.NtpFromIncognitoNavigationTrackerImpl;
import com.yandex.browser.tabs.chatlist.imageloading.ChatListTabPreviewLoaderImpl;
import com.yandex.browser.tabs.fab.container.FabRightContainerOnTabViewController$TabFabContainerVisibilityState$FabBlockSource;
import com.yandex.browser.tabs.search2bro.InfobarsViewControllerDelegate;
import com.yandex.browser.tabs.search2bro.Search2BroBrowserControlsViewController;
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor;
import com.yandex.browser.tabs.turboapps.header.BrowserTurboAppHeaderContainer;
import com.yandex.browser.tabs.turboapps.header.BrowserTurboAppHeaderContainer$BlockSource;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.browser.utils.Barrier;
import com.yandex.chatlist.domain.integration.screenactivation.impl.ChatListActiveTabStorageImpl;
import com.yandex.chatlist.presentation.root.ChatListRootFragment;
import com.yandex.yazeka.R;

import java.util.Objects;
import java.util.Set;

import ru.rustore.sdk.appupdate.e0;
import ru.yandex.searchplugin.alice.attachments.ReturnToSuggestController;
import ru.yandex.searchplugin.tabs.SearchAppTabManager;

public final class BrowserMenuTabSwitcherListener implements TabSwitcherListener {
    // Selects which owner this listener serves and thus the branch taken in each callback.
    public final int kind;
    public final Object owner;

    /**
     * Nothing checks that the owner's type matches the kind. A mismatch shows up only as a
     * ClassCastException when the first event arrives.
     */
    public BrowserMenuTabSwitcherListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    private final void activateSearchAppTabManager() {
    }

    private final void deactivateLinkLibraryTabsController() {
    }

    private final void deactivateCommonTabOpenAnimationController() {
    }

    private final void deactivateTooltipTabSwitcherListenerManager() {
    }

    private final void deactivateReturnToSuggestController() {
    }

    /**
     * Runs the activation branch for this kind. Kind 9 alone breaks out of the switch instead of
     * returning, so it is the only kind that reaches the controls visibility update after the
     * switch.
     */
    @Override // com.yandex.browser.tabs.TabSwitcherListener
    public final void onTabSwitcherActivate() {
        Search2BroBrowserControlsViewController search2BroBrowserControlsViewController;
        TabListVisibilityMonitor tabListVisibilityMonitor;
        switch (this.kind) {
            case 0:
                // The menu controller may not be set yet. In that case opening the switcher leaves
                // nothing to hide.
                Object menuController = ((BrowserMenuCloser) this.owner).mMenuController;
                if (menuController != null) {
                    ((MenuController) menuController).hideMenuImmediately();
                    return;
                }
                return;
            case 1:
                LinkLibraryTabsController linkLibraryTabsController = (LinkLibraryTabsController) this.owner;
                // The session is stopped first and the optional callback runs afterwards, so the
                // callback runs after stopSession has finished.
                LinkLibraryTabsController.stopSession(linkLibraryTabsController);
                ModernLinkLibrary$SessionStopCallback sessionStopCallback = linkLibraryTabsController.mSessionStopCallback;
                if (sessionStopCallback != null) {
                    sessionStopCallback.run();
                    return;
                }
                return;
            case 2:
                CommonTabOpenAnimationController commonTabOpenAnimationController = (CommonTabOpenAnimationController) this.owner;
                // The flag is reset before removeStub runs, so removeStub sees no hiding animation
                // in progress.
                commonTabOpenAnimationController.hidingAnimationInProgress = false;
                commonTabOpenAnimationController.removeStub();
                return;
            case 3:
                ((OfflinePageSaver) this.owner).updateTakingSnapshots();
                return;
            case 4:
                ((MainActivityClickAvailabilityController) this.owner).mOmnibarClickLock.mLocks.add(OmnibarClickLockSource.TAB_SWITCHER);
                return;
            case 5:
                OmnibarTooltipViewController omnibarTooltipViewController = ((TooltipTabSwitcherListenerManager) this.owner).tooltipViewController;
                // Only a shown target other than 0 and 2 hides the tooltip. For example, 1 passes
                // both tests, 0 fails the first, and 2 is mapped to 0 and fails the second.
                int shownTooltipTarget = omnibarTooltipViewController.getShownTooltipTarget();
                // Target 2 counts as no tooltip here, so it is left shown.
                if (shownTooltipTarget != 0 && (shownTooltipTarget == 2 ? 0 : shownTooltipTarget) != 0) {
                    omnibarTooltipViewController.hideTooltip();
                }
                return;
            case 6:
                ((PhoneProgressController) this.owner).forbidVisibilityFor(2);
                return;
            case 7:
                // The owner's fields a, c, d, e, f, g and h are each cast to the type this branch
                // uses.
                e0 chatListDependencies = (e0) this.owner;
                AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) chatListDependencies.f;
                TabThumbnailController tabThumbnailController = ((ChatListTabPreviewLoaderImpl) chatListDependencies.d).tabThumbnailController;
                // The thumbnail of the currently active controller is refreshed, with a null
                // second argument, before the chat list is shown.
                tabThumbnailController.updateThumbnail(tabThumbnailController.mActiveController, null);
                ChatListActiveTabStorageImpl chatListActiveTabStorageImpl = (ChatListActiveTabStorageImpl) chatListDependencies.e;
                // Stores the tab that is active when the switcher opens and drops the previous
                // one.
                chatListActiveTabStorageImpl.currentActiveTab = chatListActiveTabStorageImpl.activeTabProvider.getValue();
                chatListActiveTabStorageImpl.previousActiveTab = null;
                ((InfobarsViewControllerDelegate) chatListDependencies.c).getView();
                NtpFromIncognitoNavigationTrackerImpl ntpFromIncognitoNavigationTrackerImpl = (NtpFromIncognitoNavigationTrackerImpl) chatListDependencies.h;
                // Records the NTP and incognito state at activation. Deactivation resets both to
                // null, so they hold values only while the switcher is open.
                ntpFromIncognitoNavigationTrackerImpl.wasOpenFromNtp = ((TabPageFacade) ntpFromIncognitoNavigationTrackerImpl.tabPageFacade.get()).isNtpOpened$1();
                ntpFromIncognitoNavigationTrackerImpl.wasIncognito = ntpFromIncognitoNavigationTrackerImpl.incognitoHelper.isIncognito();
                FragmentActivity fragmentActivity = (FragmentActivity) chatListDependencies.a;
                // The fragment is looked up by tag. If it exists it is shown; otherwise a new one
                // is added under that tag. Both paths use the same fade animations.
                Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag("CHAT_LIST_ROOT_FRAGMENT_TAG");
                if (fragment != null) {
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    BackStackRecord backStackRecord = new BackStackRecord(supportFragmentManager);
                    backStackRecord.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
                    backStackRecord.show(fragment);
                    backStackRecord.commit();
                    ViewGroup viewGroup = (ViewGroup) fragmentActivity.findViewById(R.id.chatlist_container);
                    viewGroup.setVisibility(0);
                    // The background colour follows the dark theme state at the moment of
                    // activation.
                    viewGroup.setBackgroundResource(((DarkTheme) chatListDependencies.g).isEnabled() ? R.color.color_background_primary_dark : R.color.color_background_primary_light);
                    alertDialogBuilder.reportScreenChanging(9);
                } else {
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    BackStackRecord backStackRecord = new BackStackRecord(supportFragmentManager);
                    backStackRecord.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
                    // Adds a new root fragment to the chat list container under the tag, so later
                    // activations find it and only show it.
                    backStackRecord.doAddOp(R.id.chatlist_container, new ChatListRootFragment(), "CHAT_LIST_ROOT_FRAGMENT_TAG", 1);
                    backStackRecord.commit();
                }
                ((ViewGroup) fragmentActivity.findViewById(R.id.chatlist_container)).setVisibility(0);
                alertDialogBuilder.reportScreenChanging(9);
                return;
            case 8:
                ((Barrier) ((TabGridViewHolderFactory) this.owner).owner).setBarrierSourceState(FabRightContainerOnTabViewController$TabFabContainerVisibilityState$FabBlockSource.TAB_SWITCHER, true);
                return;
            case 9:
                search2BroBrowserControlsViewController = (Search2BroBrowserControlsViewController) this.owner;
                // Sets the flag and then breaks, so the shared updateControlsVisibility call after
                // the switch reads the new value.
                search2BroBrowserControlsViewController.mIsTabSwitcherShown = true;
                break;
            case 10:
                tabListVisibilityMonitor = (TabListVisibilityMonitor) this.owner;
                tabListVisibilityMonitor.mIsTabSwitcherActivated = true;
                // The flag is set before the static notify runs, so the notification sees the
                // switcher as activated.
                TabListVisibilityMonitor.notifyVisible(tabListVisibilityMonitor);
                return;
            case 11:
                ((BrowserTurboAppHeaderContainer) this.owner).barrier.setBarrierSourceState(BrowserTurboAppHeaderContainer$BlockSource.TAB_SWITCHER, true);
                return;
            case 12:
                ((ReturnToSuggestController) this.owner).interceptor.goToSuggestFrom = null;
                return;
            default:
                return;
        }
        // Reached only from kind 9, after mIsTabSwitcherShown has been set to true.
        search2BroBrowserControlsViewController.updateControlsVisibility();
    }

    /**
     * Undoes activation for each kind. Kinds 1, 2, 5 and 12 have nothing to undo and return at
     * once, while kinds 0 and 3 repeat their activation call.
     */
    @Override // com.yandex.browser.tabs.TabSwitcherListener
    public final void onTabSwitcherDeactivate() {
        Search2BroBrowserControlsViewController search2BroBrowserControlsViewController;
        TabListVisibilityMonitor tabListVisibilityMonitor;
        switch (this.kind) {
            case 0:
                Object menuController = ((BrowserMenuCloser) this.owner).mMenuController;
                if (menuController != null) {
                    ((MenuController) menuController).hideMenuImmediately();
                    return;
                }
                return;
            case 1:
            case 2:
            case 5:
                return;
            case 3:
                ((OfflinePageSaver) this.owner).updateTakingSnapshots();
                return;
            case 4:
                Set set = ((MainActivityClickAvailabilityController) this.owner).mOmnibarClickLock.mLocks;
                OmnibarClickLockSource omnibarClickLockSource = OmnibarClickLockSource.TAB_SWITCHER;
                // Removes only the tab switcher source; any other lock sources in the set stay, so
                // the omnibar can remain locked.
                set.remove(omnibarClickLockSource);
                Objects.toString(omnibarClickLockSource);
                return;
            case 6:
                ((PhoneProgressController) this.owner).allowVisibilityFor(2);
                return;
            case 7:
                e0 chatListDependencies = (e0) this.owner;
                NtpFromIncognitoNavigationTrackerImpl ntpFromIncognitoNavigationTrackerImpl = (NtpFromIncognitoNavigationTrackerImpl) chatListDependencies.h;
                // Clears the values captured on activation, whether or not the chat list fragment
                // exists.
                ntpFromIncognitoNavigationTrackerImpl.wasOpenFromNtp = null;
                ntpFromIncognitoNavigationTrackerImpl.wasIncognito = null;
                FragmentActivity fragmentActivity = (FragmentActivity) chatListDependencies.a;
                Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag("CHAT_LIST_ROOT_FRAGMENT_TAG");
                // The fragment is hidden rather than removed, so the next activation finds it by
                // tag and shows it again.
                if (fragment != null) {
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    BackStackRecord backStackRecord = new BackStackRecord(supportFragmentManager);
                    backStackRecord.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
                    backStackRecord.hide(fragment);
                    backStackRecord.commit();
                }
                ((ViewGroup) fragmentActivity.findViewById(R.id.chatlist_container)).setVisibility(8);
                return;
            case 8:
                ((Barrier) ((TabGridViewHolderFactory) this.owner).owner).setBarrierSourceState(FabRightContainerOnTabViewController$TabFabContainerVisibilityState$FabBlockSource.TAB_SWITCHER, false);
                return;
            case 9:
                search2BroBrowserControlsViewController = (Search2BroBrowserControlsViewController) this.owner;
                // Clears the flag and breaks to the shared visibility update below.
                search2BroBrowserControlsViewController.mIsTabSwitcherShown = false;
                break;
            case 10:
                tabListVisibilityMonitor = (TabListVisibilityMonitor) this.owner;
                tabListVisibilityMonitor.mIsTabSwitcherActivated = false;
                // Mirrors activation: the flag is cleared first, then listeners are told the list
                // is hidden.
                TabListVisibilityMonitor.notifyHidden(tabListVisibilityMonitor);
                return;
            case 11:
                ((BrowserTurboAppHeaderContainer) this.owner).barrier.setBarrierSourceState(BrowserTurboAppHeaderContainer$BlockSource.TAB_SWITCHER, false);
                return;
            case 12:
                return;
            // Any kind outside 0 to 12 lands here, so its owner must be a SearchAppTabManager.
            // Both flags are reset to false.
            default:
                SearchAppTabManager searchAppTabManager = (SearchAppTabManager) this.owner;
                searchAppTabManager.mShouldOpenNtp = false;
                searchAppTabManager.mOpenedFromIncognito = false;
                return;
        }
        // Reached only from kind 9, after mIsTabSwitcherShown has been set to false.
        search2BroBrowserControlsViewController.updateControlsVisibility();
    }
}
