package androidx.preference;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import com.yandex.alice.DialogInfoProvider;
import com.yandex.browser.ButtonClickAvailability;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$CountriesSettingsFragmentComponentImpl;
import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.base.utils.CountryItem;
import com.yandex.browser.config.Config;
import com.yandex.browser.histogram.AbroHistograms;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.linklibrary.ModernLinkLibrary;
import com.yandex.browser.loader.LoadingCallback;
import com.yandex.browser.menu.DefaultMenuController;
import com.yandex.browser.menu.DefaultMenuController$$ExternalSyntheticLambda1;
import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItem$Listener;
import com.yandex.browser.menu.items.SimpleMenuItem;
import com.yandex.browser.omnibar.bars.address.TitlebarViewController;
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
import com.yandex.browser.preferences.CountryChangeSynchronizer;
import com.yandex.browser.preferences.activities.BroSettingsActivity;
import com.yandex.browser.preferences.fragments.CountriesFragment;
import com.yandex.browser.preferences.fragments.CountrySelectionFragment;
import com.yandex.browser.preferences.geo.SettingsCountry;
import com.yandex.browser.preferences.views.ButtonPreference;
import com.yandex.browser.preferences.views.SyncButtonPreference;
import com.yandex.browser.protect.PageInfoController;
import com.yandex.browser.protect.PageInfoController$BalloonListener;
import com.yandex.browser.protect.holders.ContextSettingHolder;
import com.yandex.browser.protect.items.settingitems.HelpContextItem;
import com.yandex.browser.report.ProtectReportManager;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.browser.session.tabstates.api.params.TabSearchContext;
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
import com.yandex.browser.tabs.controls.TabTypeController$TabType;
import com.yandex.browser.tabs.controls.TabTypeResolver;
import com.yandex.browser.tabs.fab.translator.FabTranslatorViewController;
import com.yandex.browser.tabs.fab.translator.FabViewState;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.browser.utils.criticalsections.CriticalSectionsProvider;
import com.yandex.browser.utils.criticalsections.KeyboardInputCriticalSection;
import com.yandex.camera.CameraApi;
import com.yandex.favorites.list.adapter.item.GroupInfo;
import com.yandex.pay.base.api.YPay;
import com.yandex.promopopup.pages.PromoPopupAdapter;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import flex.command.Command;

import java.util.ArrayList;

import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.chrome.browser.bookmarks.BookmarkNode;
import org.chromium.chrome.browser.yandex.UserCountryService;

import ru.yandex.mt.permissions.ActivityPermissionWrapper;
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
        // Only case 9 uses this. It stays 1 when the active tab resolves to SERP.
        int activationType = 1;
        // Scratch slot shared by cases 9 and 16. Null means no active tab value or no activity
        // component, and the steps that need it are skipped.
        Object value = null;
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
            case 9:
                TitlebarViewController titlebarViewController = (TitlebarViewController) this.this$0;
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
                return;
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
            case 14:
                ((com.yandex.browser.preferences.dynamic.PreferenceViewHolder) this.this$0).click();
                return;
            case 15:
                DaggerKt.openYandexAppsMarketPage((FragmentActivity) this.this$0);
                ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                AbstractReporter reporter = ReportManager.getReporter("main");
                TextUtils.isEmpty("about apps link tap");
                reporter.logEvent("about apps link tap", (ReportBundle) null);
                return;
            case 16:
                // The country is read before and after the write, so the report shows the change
                // as "old - new".
                String userCountryWithOther = UserCountryService.getUserCountryWithOther();
                UserCountryService.setUserCountryForever(((CountryItem) view.getTag()).mCountryCode);
                String userCountryWithOther2 = UserCountryService.getUserCountryWithOther();
                CountriesFragment countriesFragment = (CountriesFragment) this.this$0;
                var componentLazy = countriesFragment.mComponentLazy;
                ((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$CountriesSettingsFragmentComponentImpl) componentLazy.get()).mYazekaAppMainApplicationComponent.mApplicationStartComponent.cacheGeoSettingsManager().setUserCountrySettings(userCountryWithOther2, false);
                ReportManager.getReporter("main").logEvent("settings", "region_changed", userCountryWithOther + " - " + userCountryWithOther2);
                ActivityPermissionWrapper appSettingsController = ((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$CountriesSettingsFragmentComponentImpl) componentLazy.get()).mAppSettingsActivitySubcomponent.cacheAppSettingsController();
                // getActivity is null once the fragment is detached. The synchronizer step is then
                // skipped, but going back still happens.
                FragmentActivity activity = countriesFragment.getActivity();
                if (activity != null) {
                    value = ((BroSettingsActivity) activity).getComponent();
                }
                if (value != null) {
                    CountryChangeSynchronizer countryChangeSynchronizer = ((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl) value).mCountryChangeSynchronizerInstance;
                    // The country-change synchronizer is built lazily and cached on the
                    // subcomponent, so later changes reuse one instance.
                    if (countryChangeSynchronizer == null) {
                        countryChangeSynchronizer = new CountryChangeSynchronizer(((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl) value).mActivity, ((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl) value).mYazekaAppMainApplicationComponent.cacheExperimentsLoader());
                        ((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl) value).mCountryChangeSynchronizerInstance = countryChangeSynchronizer;
                    }
                    countryChangeSynchronizer.onCountryChanged();
                }
                // Runs last, after the country is stored and the synchronizer is notified.
                appSettingsController.goBackIfAllowed();
                return;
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
            case 18:
                ((ButtonPreference) this.this$0).click();
                return;
            case 19:
                ((SyncButtonPreference) this.this$0).click();
                return;
            case 20:
                ContextSettingHolder contextSettingHolder = (ContextSettingHolder) this.this$0;
                // Disabled views swallow the click. An enabled view without a listener does
                // nothing.
                if (view.isEnabled()) {
                    View.OnClickListener onClickListener = contextSettingHolder.mOnEnabledItemClickListener;
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                        return;
                    }
                    return;
                }
                return;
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
