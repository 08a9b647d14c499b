/*
 * Shows a requested link library page in two stages, as a Function0 built by
 * ModernLinkLibrary.showLibrary. Kind 0 checks whether tab navigation is ready and runs a kind 1
 * copy either at once or through a TabNavigationObserver. Kind 1 records whether the library was
 * opened over the new tab page, activates the library if no content is visible and deactivates the
 * activator. Then, by page, it builds the bookmarks tree (restoring the last opened folder),
 * history or sessions from other devices. All content goes through the library's
 * LinkLibraryViewController.
 */
package com.yandex.browser.linklibrary;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.compose.ui.node.NodeChain;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.omnibar.bars.tool.TopToolbarViewProvider;
import com.yandex.browser.startup.XmlStartupInfoParser;
import com.yandex.browser.sync.SyncManager;
import com.yandex.browser.sync.ui.SyncActivityLauncher;
import com.yandex.browser.tabgroups.bookmarks.BookmarksDataController;
import com.yandex.browser.tabgroups.bookmarks.BookmarksFragment;
import com.yandex.browser.tabgroups.bookmarks.RootBookmarksFragment;
import com.yandex.browser.tabgroups.foreignsessions.ForeignSessionsAdapter;
import com.yandex.browser.tabgroups.foreignsessions.ForeignSessionsDataController;
import com.yandex.browser.tabgroups.foreignsessions.ForeignSessionsFragment;
import com.yandex.browser.tabgroups.foreignsessions.ForeignSessionsListProvider;
import com.yandex.browser.tablist.view.TabListResourceResolver;
import com.yandex.browser.tablist.view.TabStatusView$1;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.navigation.TabNavigationObserver;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.ui.popup.menu.factory.PhoneContextMenuBuilderFactory;
import com.yandex.divpro.di.NetworkModule;
import com.yandex.favorites.model.FavoritesPreferencesImpl;
import com.yandex.favorites.promo.BookmarkSyncPromoController;
import com.yandex.favorites.report.BookmarksReporter;
import com.yandex.feedback.dialog.FeedbackFormStateController;
import com.yandex.yatagan.Optional;

import java.util.ArrayDeque;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.chromium.chrome.browser.bookmarks.BookmarkNode;
import org.chromium.chrome.browser.bookmarks.BookmarksProvider;
import org.chromium.components.signin.ChromeSigninController;

import ru.yandex.searchlib.InstallManager;

import yads.AliceTabComponent;
import yads.AliceV2ChatListViewController;
import yads.MessageReporter$$ExternalSyntheticLambda0;

public final class ModernLinkLibraryAction implements Function0 {
    // 0 waits until tab navigation is ready, any other value shows the requested page.
    public final int kind;
    public final ModernLinkLibrary library;
    /**
     * Page to show: 0 bookmarks, 1 history, 2 other devices' sessions, 3 history with
     * showHistory's flag set; other values show nothing.
     */
    public final int page;
    /**
     * Passed to showHistory, and for bookmarks compared against "deeplink" to move accessibility
     * focus.
     */
    public final String source;

    public ModernLinkLibraryAction(ModernLinkLibrary modernLinkLibrary, int i2, String str, int i3) {
        this.kind = i3;
        this.library = modernLinkLibrary;
        this.page = i2;
        this.source = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TabNavigationEvents tabNavigationEvents = this.library.mTabNavigationEvents;
                int i2 = this.page;
                String str = this.source;
                // The copy keeps page and source but has kind 1, so the deferred run does the real
                // showing instead of waiting again.
                ModernLinkLibraryAction modernLinkLibraryAction = new ModernLinkLibraryAction(this.library, i2, str, 1);
                if (tabNavigationEvents.mIsTabNavigationControllerReady) {
                    modernLinkLibraryAction.invoke();
                } else {
                    tabNavigationEvents.addObserver(new TabNavigationObserver(modernLinkLibraryAction, tabNavigationEvents), true);
                }
                return Unit.INSTANCE;
            default:
                ModernLinkLibrary modernLinkLibrary = this.library;
                Activator activator = modernLinkLibrary.mActivator;
                TabPageFacade tabPageFacade = (TabPageFacade) modernLinkLibrary.mTabPageFacade.get();
                // True only when the new tab page is open and its activator has no current
                // activation or a non-transparent one; an open NTP under a transparent activation
                // gives false.
                boolean openedFromNtp = false;
                if (tabPageFacade.isNtpOpened$1()) {
                    ActivationInfo currentActivation = tabPageFacade.getActiveNtpState().mActivator.mCurrentActivation;
                    openedFromNtp = currentActivation == null || !currentActivation.isTransparent();
                }
                modernLinkLibrary.mIsOpenedFromNtp = openedFromNtp;
                LinkLibraryViewController controller = modernLinkLibrary.getController();
                // Activation runs only when nothing is shown, so opening another page over visible
                // content does not register listeners twice or re-notify activation.
                if (controller.mCurrentContent == null || !controller.isVisible()) {
                    modernLinkLibrary.activateLibrary();
                }
                // Any current activation is ended before library content is put on screen.
                if (activator.isActive()) {
                    activator.deactivate(53);
                }
                int i3 = this.page;
                String str2 = this.source;
                if (i3 == 0) {
                    LinkLibraryViewController controller2 = modernLinkLibrary.getController();
                    // Bookmarks are rebuilt unless item 1 is already selected with content, so
                    // asking for bookmarks while they are shown does nothing.
                    if (controller2.mSelectedItem != 1 || controller2.mCurrentContent == null) {
                        controller2.mSelectedItem = 1;
                        FeedbackFormStateController feedbackFormStateController = controller2.mBookmarksContentFactory;
                        ViewGroup viewGroup = (ViewGroup) controller2.mContainerProvider.getView();
                        LinkLibraryViewController$BookmarksListener linkLibraryViewController$BookmarksListener = new LinkLibraryViewController$BookmarksListener(controller2);
                        LinkLibraryViewController$ContentChangeListener linkLibraryViewController$ContentChangeListener = new LinkLibraryViewController$ContentChangeListener(controller2);
                        FavoritesPreferencesImpl favoritesPreferencesImpl = (FavoritesPreferencesImpl) feedbackFormStateController._sideEffectFlow;
                        // The component holds bookmark navigation: a back stack of fragments, the
                        // current fragment, listener lists and the container view; its
                        // dependencies are read from the content factory's fields.
                        AliceTabComponent aliceTabComponent = new AliceTabComponent();
                        aliceTabComponent.backStack = new ArrayDeque();
                        aliceTabComponent.contentChangeListeners = new SingleIteratorObserverList();
                        aliceTabComponent.bookmarksListeners = new SingleIteratorObserverList();
                        aliceTabComponent.callback = new TabStatusView$1(aliceTabComponent, 3);
                        aliceTabComponent.container = viewGroup;
                        aliceTabComponent.favoritesPreferences = favoritesPreferencesImpl;
                        Activity activity = (Activity) feedbackFormStateController.args;
                        BookmarksReporter bookmarksReporter = (BookmarksReporter) feedbackFormStateController.accountProvider;
                        BookmarksDataController bookmarksDataController = (BookmarksDataController) feedbackFormStateController.screenshotProvider;
                        PhoneContextMenuBuilderFactory phoneContextMenuBuilderFactory = (PhoneContextMenuBuilderFactory) feedbackFormStateController.feedbackInfoFactory;
                        InstallManager installManager = (InstallManager) feedbackFormStateController.validator;
                        LinkLibraryLayoutBookmarkComeback linkLibraryLayoutBookmarkComeback = (LinkLibraryLayoutBookmarkComeback) feedbackFormStateController.attachmentsController;
                        OrientationController orientationController = (OrientationController) feedbackFormStateController.uiScope;
                        aliceTabComponent.currentFragment = new RootBookmarksFragment(activity, bookmarksReporter, bookmarksDataController, modernLinkLibrary, phoneContextMenuBuilderFactory, linkLibraryViewController$BookmarksListener, aliceTabComponent, installManager, linkLibraryLayoutBookmarkComeback, orientationController, (Optional) feedbackFormStateController.autofillProblemPickerViewModelProvider, (DarkTheme) feedbackFormStateController.stateFlow, (TabListResourceResolver) feedbackFormStateController.keyboardListener, (ActiveTabGroupId) feedbackFormStateController.sender, (NodeChain) feedbackFormStateController.sessionStorage, (NetworkModule) feedbackFormStateController.keyboardController, (BookmarkSyncPromoController) feedbackFormStateController.context, (TabPageFacade) feedbackFormStateController._stateFlow, (SyncActivityLauncher) feedbackFormStateController.sideEffectFlow);
                        ((SingleIteratorObserverList) aliceTabComponent.bookmarksListeners).addObserver(linkLibraryViewController$BookmarksListener);
                        ((SingleIteratorObserverList) aliceTabComponent.contentChangeListeners).addObserver(linkLibraryViewController$ContentChangeListener);
                        // The remembered folder id is stored under last_opened_bookmark_folder.
                        long lastOpenedFolderId = CommonPreferences.getLong("last_opened_bookmark_folder", -1L);
                        // -1 means no folder was remembered.
                        Long validValueOrNull = lastOpenedFolderId == -1L ? null : lastOpenedFolderId;
                        if (validValueOrNull != null) {
                            BookmarksDataController bookmarksDataController2 = (BookmarksDataController) feedbackFormStateController.screenshotProvider;
                            long longValue = validValueOrNull.longValue();
                            // Filled with the folders between the root and the remembered folder,
                            // topmost first.
                            ArrayList arrayList = new ArrayList();
                            BookmarksProvider bookmarksProvider = bookmarksDataController2.mBookmarksProvider;
                            BookmarkNode bookmarkNode = bookmarksProvider.getBookmarkNode(longValue, false);
                            if (bookmarkNode != null) {
                                BookmarkNode root = bookmarksProvider.getRoot();
                                BookmarkNode folder = bookmarksDataController2.getFolder(6);
                                // Id of folder 6, or -1 when it is absent; reaching it ends the
                                // walk just as the root does.
                                long id = folder == null ? -1L : folder.mId;
                                long parentId = bookmarkNode.mParentId;
                                // Collect the folder path from the remembered folder up to the root.
                                while (bookmarkNode != null) {
                                    long id2 = bookmarkNode.mId;
                                    if (id2 == root.mId || id2 == id) {
                                        break;
                                    }
                                    // Inserting at index 0 reverses the upward walk; for root > A
                                    // > B with B remembered, B is added, then A in front, giving
                                    // [A, B], and the root stops the loop. A null parent lookup
                                    // also ends it.
                                    arrayList.add(0, bookmarkNode);
                                    bookmarkNode = bookmarksProvider.getBookmarkNode(parentId, false);
                                    parentId = bookmarkNode != null ? bookmarkNode.mParentId : 0L;
                                }
                            }
                            // An empty list, as when the remembered folder is the root or missing,
                            // leaves the root fragment current.
                            if (!arrayList.isEmpty()) {
                                ArrayDeque arrayDeque = (ArrayDeque) aliceTabComponent.backStack;
                                // The root goes on the stack first, then every subfolder fragment
                                // but the last; for [A, B] the stack becomes A then root, with B
                                // current, so back steps B, A, root.
                                arrayDeque.addFirst((BookmarksFragment) aliceTabComponent.currentFragment);
                                for (int i4 = 0; i4 < arrayList.size(); i4++) {
                                    BookmarkNode bookmarkNode2 = (BookmarkNode) arrayList.get(i4);
                                    aliceTabComponent.currentFragment = ((BookmarksFragment) aliceTabComponent.currentFragment).createFragmentForSubfolder(bookmarkNode2.mName, bookmarkNode2.mId);
                                    if (i4 != arrayList.size() - 1) {
                                        arrayDeque.addFirst((BookmarksFragment) aliceTabComponent.currentFragment);
                                    }
                                }
                            }
                        }
                        // The final fragment supplies the toolbar title before it is shown.
                        BookmarksFragment bookmarksFragment = (BookmarksFragment) aliceTabComponent.currentFragment;
                        controller2.mTitle = bookmarksFragment.getTitle();
                        controller2.changeToolbarScreen();
                        controller2.showLibraryContent(bookmarksFragment);
                        // Only the deeplink source moves accessibility focus to the top toolbar's
                        // back button.
                        if (str2.equals("deeplink")) {
                            AccessibilityUtils.gainAccessibilityFocus(((TopToolbarViewProvider) controller2.mTopToolbarViewProvider.get()).getTopToolbarView().mBackButton);
                        }
                    }
                } else if (i3 != 1) {
                    if (i3 == 2) {
                        LinkLibraryViewController controller3 = modernLinkLibrary.getController();
                        // Under the AITU_BRAND feature this reports and returns null instead of
                        // Unit.INSTANCE, leaving the activation done above in place without
                        // showing sessions.
                        if (Features.AITU_BRAND.isEnabled()) {
                            MessageReporter$$ExternalSyntheticLambda0.report("Sessions library not available in AiTu build");
                            return null;
                        }
                        // Unlike bookmarks, the sessions fragment is built anew on every request,
                        // even when already selected.
                        controller3.mSelectedItem = 3;
                        AliceV2ChatListViewController aliceV2ChatListViewController = controller3.mForeignSessionFragmentFactory;
                        ForeignSessionsDataController foreignSessionsDataController = (ForeignSessionsDataController) aliceV2ChatListViewController.foreignSessionsDataController;
                        ForeignSessionsFragment foreignSessionsFragment = new ForeignSessionsFragment((Activity) aliceV2ChatListViewController.activity, modernLinkLibrary, (PhoneContextMenuBuilderFactory) aliceV2ChatListViewController.contextMenuBuilderFactory, (SyncManager) aliceV2ChatListViewController.syncManager, (Optional) aliceV2ChatListViewController.optionalSyncDependency, (DarkTheme) aliceV2ChatListViewController.darkTheme, (TabListResourceResolver) aliceV2ChatListViewController.resourceResolver, ChromeSigninController.get(), (XmlStartupInfoParser) aliceV2ChatListViewController.startupInfoParser, (ForeignSessionsListProvider) aliceV2ChatListViewController.foreignSessionsListProvider, foreignSessionsDataController, (LinkLibraryLayoutBookmarkComeback) aliceV2ChatListViewController.bookmarkComeback, (Optional) aliceV2ChatListViewController.optionalLayoutDependency, new ForeignSessionsAdapter((Activity) aliceV2ChatListViewController.activity, (LinkLibraryLayoutBookmarkComeback) aliceV2ChatListViewController.bookmarkComeback, foreignSessionsDataController), (SyncActivityLauncher) aliceV2ChatListViewController.syncActivityLauncher);
                        controller3.mTitle = foreignSessionsFragment.getTitle();
                        controller3.showLibraryContent(foreignSessionsFragment);
                        controller3.changeToolbarScreen();
                    } else if (i3 == 3) {
                        // Pages 3 and 1 both show history and differ only in the boolean handed to
                        // showHistory.
                        modernLinkLibrary.getController().showHistory(modernLinkLibrary, true, str2);
                    }
                } else {
                    modernLinkLibrary.getController().showHistory(modernLinkLibrary, false, str2);
                }
                return Unit.INSTANCE;
        }
    }
}
