package androidx.preference;

import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;

import com.yandex.alice.DialogInfoProvider;
import com.yandex.browser.ButtonClickAvailability;
import com.yandex.browser.config.Config;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.linklibrary.ModernLinkLibrary;
import com.yandex.browser.menu.DefaultMenuController;
import com.yandex.browser.menu.DefaultMenuController$$ExternalSyntheticLambda1;
import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItem$Listener;
import com.yandex.browser.menu.items.SimpleMenuItem;
import com.yandex.browser.passman.PoliciesViewController;
import com.yandex.browser.passman.PolicyResultCallback;
import com.yandex.browser.passman.StoreLockController;
import com.yandex.browser.passman.StoreLockController$3;
import com.yandex.browser.passman.selectlogin.LoginCreationDialogController$Listener;
import com.yandex.browser.passman.passwordcreator.ConfirmationViewController;
import com.yandex.browser.passman.passwordcreator.CreationViewController;
import com.yandex.browser.pdf.domain.SafePdfLoader;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.PopupWindow$$ExternalSyntheticLambda0;
import com.yandex.browser.popup.PopupWindow$$ExternalSyntheticLambda2;
import com.yandex.browser.popup.PopupWindowFactory;
import com.yandex.browser.preferences.fragments.CountrySelectionFragment;
import com.yandex.browser.preferences.geo.SettingsCountry;
import com.yandex.browser.protect.PageInfoController;
import com.yandex.browser.protect.PageInfoController$BalloonListener;
import com.yandex.browser.protect.items.settingitems.HelpContextItem;
import com.yandex.browser.report.ProtectReportManager;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.browser.sync.ui.SyncActivityLauncher;
import com.yandex.browser.tabgroups.bookmarks.AddEditBookmarkActivity;
import com.yandex.browser.tabgroups.bookmarks.BookmarkViewHolder;
import com.yandex.browser.tabgroups.bookmarks.BookmarksDataProvider;
import com.yandex.browser.tabgroups.bookmarks.BookmarksAdapter;
import com.yandex.browser.tabgroups.bookmarks.BookmarksFragment;
import com.yandex.browser.tabgroups.bookmarks.GroupViewHolder;
import com.yandex.browser.tabgroups.bookmarks.RootBookmarksFragment;
import com.yandex.browser.tablist.view.IncognitoTitleViewHolder;
import com.yandex.browser.tablist.view.common.TabsGestureHandler;
import com.yandex.browser.tablist.view.TabsViewController$UserActionListener;
import com.yandex.browser.tabs.TabLoadHandlerRunnable;
import com.yandex.browser.tabs.fab.translator.FabTranslatorViewController;
import com.yandex.browser.tabs.fab.translator.FabViewState;
import com.yandex.camera.CameraApi;
import com.yandex.favorites.list.adapter.item.GroupInfo;
import com.yandex.pay.base.api.YPay;
import com.yandex.promopopup.pages.PromoPopupAdapter;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import flex.command.Command;

import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.chrome.browser.bookmarks.BookmarkNode;
import org.chromium.chrome.browser.yandex.UserCountryService;

import ru.yandex.searchplugin.morda.MordaUpdateCause;

/**
 * One click listener shared by many unrelated views. $r8$classId picks the behaviour and fixes the
 * runtime type of this$0, which each case casts. A mismatched pair fails with ClassCastException
 * on the first click.
 */
public final class PreferenceApp$1 implements View.OnClickListener {
    // Selects which of the shared click behaviours this listener performs.
    public final int $r8$classId;
    /**
     * Its type depends on $r8$classId. Any id not listed, from 29 up or negative, falls to the
     * default branch and must hold a SyncActivityLauncher.
     */
    public final Object this$0;

    public PreferenceApp$1(Object this$0, int classId) {
        this.$r8$classId = classId;
        this.this$0 = this$0;
    }

    /** Preference's own click listener, which the library creates for each preference view. */
    public PreferenceApp$1(Preference preference) {
        this(preference, 0);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                ((Preference) this.this$0).performClick(view);
                return;
            // Ids 1-5 were the libraries' own listeners (AlertController, TrackSelectionView,
            // FindInFileView, BottomSheetDialog, MaterialCalendar): they read library internals and
            // no app code builds those ids, so they are dropped, as they can't compile.
            case 6:
                DefaultMenuController defaultMenuController = (DefaultMenuController) this.this$0;
                ButtonClickAvailability buttonClickAvailability = defaultMenuController.mButtonClickAvailability;
                // Clicks are dropped while ButtonClickAvailability is blocked. handleClick runs
                // before showMenu, so a fast second tap is gated too.
                if (buttonClickAvailability.isClickAvailable) {
                    // Reporting happens only when the optional reporter is present.
                    defaultMenuController.mBrowsingReporter.ifPresent(new DefaultMenuController$$ExternalSyntheticLambda1(defaultMenuController));
                    buttonClickAvailability.handleClick();
                    defaultMenuController.showMenu(1, view);
                    return;
                }
                return;
            case 7:
                BaseMenuItem baseMenuItem = (BaseMenuItem) this.this$0;
                MenuItem$Listener baseItemListener = baseMenuItem.mListener;
                // The optional external listener is told first, then the item runs its own action.
                // The action runs even without a listener.
                if (baseItemListener != null) {
                    baseItemListener.onItemClick(baseMenuItem);
                }
                baseMenuItem.onItemClick();
                return;
            case 8:
                SimpleMenuItem simpleMenuItem = (SimpleMenuItem) this.this$0;
                MenuItem$Listener simpleItemListener = simpleMenuItem.mListener;
                if (simpleItemListener != null) {
                    simpleItemListener.onItemClick(simpleMenuItem);
                }
                // mRunnable must be set. It is called without a null check.
                simpleMenuItem.mRunnable.run();
                return;
            // Id 9 moved to TitlebarViewController$TitleClickListener.
            case 10:
                // The tag must be an Integer policy id. Clicking the already-current policy does
                // nothing.
                int intValue = ((Integer) view.getTag()).intValue();
                PoliciesViewController policiesViewController = (PoliciesViewController) this.this$0;
                int currentPolicy = policiesViewController.mCurrentPolicy;
                if (currentPolicy != intValue) {
                    View rootViewGroup = policiesViewController.mRootViewGroup;
                    // The previous radio button is found by its policy tag, and it is unchecked
                    // only while the root view exists.
                    if (rootViewGroup != null) {
                        ((RadioButton) rootViewGroup.findViewWithTag(Integer.valueOf(currentPolicy))).setChecked(false);
                    }
                    // The current policy is updated before the store lock is asked to apply it, so
                    // the callback sees the new value.
                    policiesViewController.updateCurrentPolicy(intValue);
                    StoreLockController storeLockController = policiesViewController.mStoreLockController;
                    PolicyResultCallback policyCallback = new PolicyResultCallback(this, intValue);
                    // The change is applied through a loading listener, not directly in this
                    // click.
                    storeLockController.mBrowserLoadingController.addLoadingListener(new StoreLockController$3(intValue, policyCallback, storeLockController));
                    return;
                }
                return;
            case 11:
                ((ConfirmationViewController) this.this$0).processPasswordConfirmation();
                return;
            case 12:
                ((PipVideoOverlayHolderImpl$1) ((CreationViewController) this.this$0).mToday).onClick();
                return;
            case 13:
                DialogInfoProvider dialogInfoProvider = (DialogInfoProvider) this.this$0;
                PopupWindow popupWindow = ((PopupWindowFactory) dialogInfoProvider.dialogInfoStub).create();
                popupWindow.mReinflateOnHeightChanges = false;
                popupWindow.mDimBackground = true;
                popupWindow.mDimAmount = 0.5f;
                popupWindow.mContentLayout = R.layout.bro_password_manager_unlock_dialog_container;
                popupWindow.mWidth = -2;
                popupWindow.mHeight = -2;
                popupWindow.mOnInflaterListener = new PipVideoOverlayHolderImpl$1(dialogInfoProvider);
                popupWindow.mOnDismissListener = new SafePdfLoader(dialogInfoProvider);
                dialogInfoProvider.dialogUpdateObserver = popupWindow;
                popupWindow.showAtCenter();
                ((LoginCreationDialogController$Listener) dialogInfoProvider.infoLoadedCallbacks).onShow();
                return;
            // Ids 14, 15 and 16 moved to PreferenceViewHolder$ClickListener, AboutFragment$YandexAppsClickListener
            // and CountriesFragment$CountryClickListener.
            case 17:
                PromoPopupAdapter promoPopupAdapter = (PromoPopupAdapter) this.this$0;
                SettingsCountry settingsCountry = (SettingsCountry) view.getTag();
                // A row without a SettingsCountry tag is ignored.
                if (settingsCountry != null) {
                    String countryCode = settingsCountry.mCountryCode;
                    // The chosen country is kept on the adapter, and notifyDataSetChanged redraws
                    // every row to move the selection mark.
                    promoPopupAdapter.closeClickListener = settingsCountry;
                    promoPopupAdapter.notifyDataSetChanged();
                    CountrySelectionFragment countrySelectionFragment = (CountrySelectionFragment) ((PopupWindow$$ExternalSyntheticLambda0) promoPopupAdapter.delegate).f$0;
                    // The previously set country is read before it is overwritten below, so the
                    // log event gets both old and new codes.
                    String userSetCountry = countrySelectionFragment.mGeoSettingsManager.getUserSetCountry();
                    countrySelectionFragment.mGeoSettingsLogger.getClass();
                    Command.getLogsProvider().logAppSettingChangedEvent(18, userSetCountry, countryCode);
                    countrySelectionFragment.mMordaDataController.forceUpdate(MordaUpdateCause.inputCause("country change by user intent"));
                    countrySelectionFragment.mUserCountryServiceWrapper.getClass();
                    // Both the service and the geo settings are updated, then the synchronizer, in
                    // that order.
                    UserCountryService.setUserCountryForever(countryCode);
                    countrySelectionFragment.mGeoSettingsManager.setUserCountrySettings(countryCode, false);
                    countrySelectionFragment.mCountryChangeSynchronizer.onCountryChanged();
                    // Runs 200 ms later on the UI thread, after the list has redrawn.
                    YPay.postOnUiThreadDelayed(new PopupWindow$$ExternalSyntheticLambda2(countrySelectionFragment, 14), 200L);
                    return;
                }
                return;
            // Ids 18, 19 and 20 moved to ButtonPreference$ClickListener and ContextSettingHolder$ItemClickListener.
            case 21:
                HelpContextItem helpContextItem = (HelpContextItem) this.this$0;
                String helpType = helpContextItem.mType;
                JvmNetwork helpClickListener = helpContextItem.mHelpClickListener;
                if (helpClickListener != null) {
                    PageInfoController pageInfoController = (PageInfoController) (Object) helpClickListener.httpUrlConnectionTweaker;
                    // Reporting happens only while a balloon is shown. Opening the URL below
                    // happens regardless.
                    if (pageInfoController.mCurrentBalloon != null) {
                        ((ProtectReportManager) pageInfoController.mProtectReportManager.get()).getClass();
                        ReportManager.getReporter("main").logEvent("protect help clicked", "type", helpType);
                        ObserverList$ObserverListIterator it = (ObserverList$ObserverListIterator) pageInfoController.mListeners.iterator();
                        while (it.hasNext()) {
                            ((PageInfoController$BalloonListener) it.next()).getClass();
                        }
                    }
                }
                LoadUriParams loadUriParams = new LoadUriParams(Uri.parse(helpContextItem.mUrl));
                // Help always opens in a new tab. Only the "protect_help" type adds its source and
                // transition values.
                loadUriParams.setOpenInNewTab();
                if ("protect_help".equals(helpType)) {
                    loadUriParams.mSource = "open_url.protect";
                    loadUriParams.mExtendedTransition = 4608;
                    loadUriParams.attachAndroidSource(0);
                }
                helpContextItem.mResultController.openUrl(loadUriParams);
                return;
            // Id 22 (the sync passphrase dialog's submit button, whose fragment is in no file) is
            // built by no file: cut.
            case 23:
                AddEditBookmarkActivity addEditBookmarkActivity = (AddEditBookmarkActivity) this.this$0;
                // The error is hidden on every click, before either action.
                addEditBookmarkActivity.mHideErrorRunnable.run();
                // Cancel and save are checked separately, so a view that matched both would run
                // both.
                if (addEditBookmarkActivity.mCancelButton == view) {
                    addEditBookmarkActivity.onCancel();
                }
                if (addEditBookmarkActivity.mSaveButton == view) {
                    addEditBookmarkActivity.onSave();
                    return;
                }
                return;
            case 24:
                BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) this.this$0;
                BookmarksDataProvider dataProvider = bookmarkViewHolder.mDataProvider;
                int bindingAdapterPosition = bookmarkViewHolder.getBindingAdapterPosition();
                // -1 means the holder is not bound to a position, for example during removal. Such
                // clicks are dropped.
                if (bindingAdapterPosition != -1) {
                    JvmNetwork bookmarkClickListener = bookmarkViewHolder.mBookmarkClickListener;
                    int groupIndex = dataProvider.getGroupIndex(bindingAdapterPosition);
                    int childIndex = dataProvider.getChildIndex(bindingAdapterPosition);
                    BookmarksFragment bookmarksFragment = (BookmarksFragment) bookmarkClickListener.httpUrlConnectionTweaker;
                    BookmarksAdapter bookmarksAdapter = bookmarksFragment.mAdapter;
                    if (bookmarksAdapter != null) {
                        BookmarkNode child = bookmarksAdapter.getChild(groupIndex, childIndex);
                        if (child != null) {
                            int nodeType = child.mType;
                            // Types 2 and 4 are handled as folders and opened by name and id.
                            // Every other type opens its URL.
                            if (nodeType != 2 && nodeType != 4) {
                                bookmarksFragment.mCurrentChoosenBookmarkGroup = groupIndex;
                                bookmarksFragment.mCurrentChoosenBookmarkPos = childIndex;
                                BookmarksAdapter bookmarksAdapter2 = bookmarksFragment.mAdapter;
                                // Flat adapter position. For example, 3 items before the group and
                                // child index 1 give 3 + 1 + 1 = 5.
                                int itemCountBefore = bookmarksAdapter2.mBookmarksDataProvider.getItemCountBefore(groupIndex) + childIndex + 1;
                                int previousSelected = bookmarksAdapter2.mSelectedPosition;
                                // Both the old and the new row are rebound, so only one row shows
                                // as selected. -1 means nothing was selected.
                                if (previousSelected != itemCountBefore) {
                                    bookmarksAdapter2.mSelectedPosition = itemCountBefore;
                                    if (previousSelected != -1) {
                                        bookmarksAdapter2.notifyItemChanged(previousSelected);
                                    }
                                    int selectedPosition = bookmarksAdapter2.mSelectedPosition;
                                    if (selectedPosition != -1) {
                                        bookmarksAdapter2.notifyItemChanged(selectedPosition);
                                    }
                                }
                                Uri uri = Uri.parse(child.mUrl);
                                LoadUriParams loadUriParams2 = new LoadUriParams(uri);
                                loadUriParams2.setFromBookmarks();
                                Config.isBrowser();
                                loadUriParams2.setOpenInNewTab();
                                // The bookmark opens in a new tab that belongs to the currently
                                // active tab group.
                                loadUriParams2.mTabGroupId = bookmarksFragment.mActiveTabGroupId.getValue();
                                ((ModernLinkLibrary) bookmarksFragment.mUrlOpener).closeAndSendResult(1, loadUriParams2, null);
                                return;
                            }
                            bookmarksFragment.mBookmarksNavigator.clickOnFolder(child.mName, child.mId);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 25:
                ((RootBookmarksFragment) this.this$0).mSyncActivityLauncher.requestSync("from bookmarks");
                return;
            case 26:
                GroupViewHolder groupViewHolder = (GroupViewHolder) this.this$0;
                int bindingAdapterPosition2 = groupViewHolder.getBindingAdapterPosition();
                // -1 means the holder is unbound, and the toggle is skipped.
                if (bindingAdapterPosition2 != -1) {
                    BookmarksDataProvider dataProvider2 = groupViewHolder.mDataProvider;
                    GroupInfo groupInfo = (GroupInfo) dataProvider2.groups.get(dataProvider2.getGroupIndex(bindingAdapterPosition2));
                    groupInfo.setExpanded(!groupInfo.isExpanded());
                    // The collapsed state is saved before listeners are notified, so it is already
                    // stored when the list refreshes.
                    dataProvider2.saveCollapsedGroups();
                    dataProvider2.notifyDataChanged();
                    return;
                }
                return;
            case 27:
                TabsViewController$UserActionListener userActionListener = (TabsViewController$UserActionListener) ((TabsGestureHandler) ((IncognitoTitleViewHolder) this.this$0).mGestureController.shared).userActionListener;
                // Nothing happens when no user-action listener is set.
                if (userActionListener != null) {
                    userActionListener.onAllIncognitoTabsClosed();
                    return;
                }
                return;
            case 28:
                FabTranslatorViewController fabTranslatorViewController = (FabTranslatorViewController) this.this$0;
                // Clicks are ignored until a delegate is attached.
                if (fabTranslatorViewController.mDelegate != null) {
                    CameraApi fabStateHelper = fabTranslatorViewController.mFabStateHelper;
                    TabLoadHandlerRunnable clickCallback = new TabLoadHandlerRunnable(this, 13);
                    ((FabViewState) fabStateHelper.mCameraTypeChecker).onClick(clickCallback);
                    return;
                }
                return;
            default:
                ((SyncActivityLauncher) this.this$0).requestSync("from sync promo v2");
                return;
        }
    }
}
