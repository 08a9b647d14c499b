/*
 * Bundles many small callbacks into one class that implements eleven callback interfaces; each
 * instance holds a kind number in $r8$classId and two captured objects in f$0 and f$1. Every
 * callback method casts those two objects to the types its behaviour needs and then forwards work
 * to them. Only onApplyWindowInsets, onCheckedChanged and accept branch on the kind number; the
 * other methods ignore it. The behaviours include writing preference values, padding views for
 * window insets, toggling power-saving features and content-filter levels, restoring closed tabs,
 * choosing sync types after sign-in, mapping app-update info and showing a video-translation
 * popup. Whoever creates an instance must pair the kind number and both objects with the method
 * that will be called, because an object of the wrong type raises ClassCastException at the first
 * cast.
 */
package com.yandex.browser.tabs.books.infobar;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.util.Consumer;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import coil.util._SvgUtils;

import com.galraro.mvi.Store$wireWith$3;
import com.galraro.time.TimeKt;
import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.browser.activator.ActivationResultController;
import kotlin.jvm.functions.Function0;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.books.lib.BooksLib;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.RemoveForeignSessions;
import com.yandex.browser.cookie.YCookieContentFilterManager;
import com.yandex.browser.cookie.YCookieContentFilterManager$BrowserLoadingListener;
import com.yandex.browser.inside.controller.InsideEvent;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.browser.pdf.ui.PdfViewerFragment$$ExternalSyntheticLambda6;
import com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.powersavingmode.AffectedFeature;
import com.yandex.browser.powersavingmode.PowerSavingFeaturesImpactHubImpl$$ExternalSyntheticLambda1;
import com.yandex.browser.powersavingmode.PowerSavingUserFeaturesPreferences;
import com.yandex.browser.preferences.NativeDelegateStrategy;
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent;
import com.yandex.browser.preferences.fragments.PowerSavingModeSettingsFragment;
import com.yandex.browser.preferences.fragments.SearchContentFilterFragment;
import com.yandex.browser.preferences.views.BaseBooleanPreference;
import com.yandex.browser.preferences.views.RadioButtonPreference;
import com.yandex.browser.ssl.TrustUtilKt$$ExternalSyntheticLambda0;
import com.yandex.browser.standalonecloud.StandaloneCloudSessionControllerImpl;
import com.yandex.browser.sync.PassportUidProvider$$ExternalSyntheticLambda0;
import com.yandex.browser.sync.SyncManager;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.browser.sync.SyncSignInSilentController;
import com.yandex.browser.sync.UserSelectableType;
import com.yandex.browser.tabs.alicereader.AliceReaderController;
import com.yandex.browser.tabs.alicereader.AliceReaderTabController;
import com.yandex.browser.tabs.books.reporting.BooksReporter;
import com.yandex.browser.tabs.navigation.restoretabs.HiddenTabsStack;
import com.yandex.browser.tabs.navigation.restoretabs.RecentlyClosedTabsRestorerImpl;
import com.yandex.browser.tabs.navigation.restoretabs.RestoreTabInfo;
import com.yandex.browser.tabs.videotranslator.VideoTranslateBubbleController;
import com.yandex.browser.tabs.videotranslator.VideoTranslateBubbleController$CloseAction;
import com.yandex.browser.tabs.videotranslator.VideoTranslateCloningBubbleResolverImpl;
import com.yandex.browser.tabs.videotranslator.VideoTranslateTabPromoController;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.browser.update.controller.rustore.RuStoreInAppUpdateController;
import com.yandex.camera.CameraCaptureFlowDispatcher$context$1;
import com.yandex.camera.FlashMode;
import com.yandex.chatlist.UtilsKt;
import com.yandex.browser.tabs.ChromiumTabUuid;
import com.yandex.imagesearch.components.FlashButton;
import com.yandex.imagesearch.preview.CameraApiFlashModeChangeListener;
import com.yandex.imagesearch.uistates.CameraPreviewState;
import com.yandex.iot.js.JsParsers;
import com.yandex.music.view.RealStrategy$$ExternalSyntheticLambda0;
import com.yandex.onboarding.PopupIdentity;
import com.yandex.onboarding.view.CommonPopupParams;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.flags.Flag;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiConsumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.chromium.base.ObserverList;
import org.chromium.base.PowerMonitor$$ExternalSyntheticLambda4;
import org.chromium.components.prefs.PrefService;
import org.chromium.components.signin.ChromeSigninController;
import org.chromium.content_public.browser.WebContents;

import ru.rustore.sdk.appupdate.e0;
import ru.rustore.sdk.appupdate.model.AppUpdateInfo;
import ru.rustore.sdk.core.tasks.OnSuccessListener;
import ru.yandex.chromium.kit.HistoryService;

import com.yandex.browser.inside.controller.InsideEvent$MediaPlayerId;
import com.yandex.browser.preferences.NativeDelegateStrategy$PrefServiceValueSetter;
import com.yandex.browser.preferences.NativeDelegateStrategy$ValueSetter;
import com.yandex.browser.preferences.views.BaseBooleanPreference$OnBooleanPreferenceChangedListener;
import com.yandex.imagesearch.components.FlashButton$OnFlashStateChangeListener;
import com.yandex.onboarding.PopupIdentity$Gdpr;
import com.yandex.onboarding.view.CommonPopupParams$Builder;
import com.yandex.yatagan.Optional$Consumer;
import org.chromium.base.ObserverList$ObserverListIterator;

// Shared lambda holder: $r8$classId picks the behaviour of the methods that have several variants.
// DivKit's TabTitlesLayoutView.OnScrollChangedListener is left out: no kind here implements it and no
// file hands this class in as a scroll listener.
public final /* synthetic */ class BookReaderInfobarController$$ExternalSyntheticLambda0 implements NativeDelegateStrategy$ValueSetter,
        BaseBooleanPreference$OnBooleanPreferenceChangedListener,
        OnApplyWindowInsetsListener, PortalWebSignInController.SignRequestCallback,
        HistoryService.QueryHistoryDeletionCallback, AliceReaderTabController.NextReadableChunkCallback,
        Optional$Consumer, OnSuccessListener,
        FlashButton$OnFlashStateChangeListener, ReadOnlyProperty,
        Consumer {
    /**
     * Chooses the variant in the methods that branch on it. For example, 7 makes
     * onApplyWindowInsets hand layout to NavigationBarSystemState, while any other value runs the
     * cloud-session inset code.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * First captured object, usually the owner whose state the callback reads or changes. Its real
     * type depends on the method called and, in branching methods, on $r8$classId.
     */
    public final /* synthetic */ Object f$0;
    /**
     * Second captured object, such as a Lazy, a feature, a view or a nested callback. Like f$0, it
     * is cast without any check where it is used.
     */
    public final /* synthetic */ Object f$1;

    /**
     * Stores the kind and both captured objects as final fields. Nothing checks that they fit
     * together, so a wrong pairing shows up only when a callback runs.
     */
    public /* synthetic */ BookReaderInfobarController$$ExternalSyntheticLambda0(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Resolves the Lazy PrefService on every call and passes it, with the key and value, to the
     * setter held in f$0. The service is therefore not requested until a value is actually
     * written.
     */
    @Override // com.yandex.browser.preferences.NativeDelegateStrategy.ValueSetter
    public void set(String key, Object value) {
        ((NativeDelegateStrategy$PrefServiceValueSetter) this.f$0)
                .set((PrefService) ((Lazy) this.f$1).get(), key, value);
    }

    // The auth SDK login-intent role (Func1.call_2 over AuthSdkPresenter and Uid) was cut: no file creates it, and AuthSdkPresenter and GlobalRouterActivity are in no file.

    // The application-bind error role (Action1.call over SocialApplicationBindActivity) was cut: no file creates it, and its classes are in no file.

    // The stored-value reader role (StoredValueProvider.get over FlagsLogger and ErrorCollector) was cut: no file creates it, and StoredValuesController, the RawJson repository classes and StorageStatements are in no file.

    // getTabs (DivTabsBlock items over a TabsLayout) was cut: no file creates or calls it, and TabsLayout is in no file.

    @Override // kotlin.properties.ReadOnlyProperty
    public Object getValue(Object thisRef, KProperty property) {
        // Serves as a read-only property delegate: the property reads true only when the feature
        // is enabled and the flag repository holds true for this flag.
        ReportingFeature reportingFeature = (ReportingFeature) this.f$0;
        Flag flag = (Flag) this.f$1;
        // The && short-circuits, so the flag repository is not queried at all while the feature is
        // disabled.
        return reportingFeature.isEnabled() && (Boolean) reportingFeature.flagRepository.get(flag);
    }

    // The directive-name role (JniDirectiveObservable.Function.invoke) was cut: no file creates it, and the lambda body it calls is in no file.

    // The card parse-error role (ParsingErrorLogger.logError over DivCardWrapperStorage) was cut: no file creates it, and DivCardWrapperStorage has errors of its own.

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Kind 7 delegates to NavigationBarSystemState and passes the insets on unchanged; every
        // other kind pads the cloud-session root and consumes the insets.
        switch (this.$r8$classId) {
            case 7:
                ((NavigationBarSystemState) this.f$0).manageInsets((ViewGroup) this.f$1);
                // Returning the original insets lets child views still receive and handle them.
                return windowInsets;
            default: {
                StandaloneCloudSessionControllerImpl sessionController = (StandaloneCloudSessionControllerImpl) this.f$0;
                View rootView = (ViewGroup) this.f$1;
                // Reads one combined inset for the type mask given here. Its four sides become the
                // root padding, the top becomes the status-bar height, and the bottom becomes the
                // height of the bottom filler view.
                Insets insets = windowInsets.getInsets(519);
                int left = insets.left;
                int top = insets.top;
                int right = insets.right;
                int bottom = insets.bottom;
                rootView.setPadding(left, top, right, bottom);
                StandaloneCloudSessionControllerImpl.BottomSheetDrawListener bottomSheetDrawListener =
                        sessionController.bottomSheetDrawListener;
                // This step is skipped while no draw listener exists, so the top inset is recorded
                // only on passes made after one has been set.
                if (bottomSheetDrawListener != null) {
                    bottomSheetDrawListener.statusBarHeight = top;
                }
                // The filler view is held weakly, so a cleared reference or a collected view is
                // treated the same as a filler that was never made.
                Reference navBarViewRef = sessionController.navBarViewRef;
                View navBarView;
                if (navBarViewRef != null) {
                    navBarView = (View) navBarViewRef.get();
                } else {
                    navBarView = null;
                }
                // The existing filler is reused only while it still shares the root's parent, and
                // on reuse only its height changes; a bottom inset going from 0 to 48 just resizes
                // it. After the root moves to another parent, a new filler is added to that parent
                // instead.
                if (navBarView != null && Intrinsics.areEqual(navBarView.getParent(), rootView.getParent())) {
                    navBarView.getLayoutParams().height = bottom;
                } else {
                    // Adds a view under the navigation bar that covers the bottom inset.
                    View newNavBarView = new View(sessionController.context);
                    // Uses FrameLayout params, so the root's parent is expected to honour
                    // FrameLayout gravity; the filler's height equals the bottom inset taken
                    // above.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, bottom);
                    layoutParams.gravity = 80;
                    newNavBarView.setLayoutParams(layoutParams);
                    // Setting elevation one above the cloud elevation dimension draws the filler
                    // over the cloud surface; a dimension of 8 gives 9.
                    newNavBarView.setElevation(rootView.getResources().getDimension(R.dimen.alice_cloud_elevation) + 1);
                    ((ViewGroup) rootView.getParent()).addView(newNavBarView);
                    // Keeps the new filler weakly so later passes can find and resize it instead
                    // of adding another.
                    sessionController.navBarViewRef = new WeakReference<>(newNavBarView);
                    // This runs only after a new filler is added, never when an existing one is
                    // resized.
                    sessionController.updateNavBarColor(false);
                }
                // Consuming the insets stops them from reaching child views, since the root
                // padding already accounts for them.
                return WindowInsetsCompat.CONSUMED;
            }
        }
    }

    @Override // com.yandex.browser.preferences.views.BaseBooleanPreference.OnBooleanPreferenceChangedListener
    public void onCheckedChanged(boolean checked) {
        // Kind 2 chains two listeners, kind 3 toggles one power-saving feature, and any other kind
        // runs the single-choice logic of the search content filter.
        switch (this.$r8$classId) {
            case 2: {
                BaseBooleanPreference$OnBooleanPreferenceChangedListener onBooleanPreferenceChangedListener =
                        (BaseBooleanPreference$OnBooleanPreferenceChangedListener) this.f$0;
                Consumer consumer = (Consumer) this.f$1;
                // The wrapped listener is optional, but the consumer in f$1 is always called after
                // it with the boxed checked state.
                if (onBooleanPreferenceChangedListener != null) {
                    onBooleanPreferenceChangedListener.onCheckedChanged(checked);
                }
                consumer.accept(checked);
                return;
            }
            case 3: {
                PowerSavingModeSettingsFragment powerSavingModeSettingsFragment = (PowerSavingModeSettingsFragment) this.f$0;
                AffectedFeature affectedFeature = (AffectedFeature) this.f$1;
                PowerSavingUserFeaturesPreferences userFeaturesPreferences =
                        powerSavingModeSettingsFragment.mUserFeaturesPreferences;
                HashSet enabledFeatures = userFeaturesPreferences.mEnabledFeatures;
                // add and remove report whether the set changed, so saving and notifying happen
                // only on a real change. Checking a feature that is already enabled writes nothing
                // and notifies no one.
                if (checked ? enabledFeatures.add(affectedFeature) : enabledFeatures.remove(affectedFeature)) {
                    // Persists feature names rather than enum objects, in a set sized to the
                    // current enabled set.
                    HashSet featureNames = new HashSet<>(enabledFeatures.size());
                    Iterator it = enabledFeatures.iterator();
                    while (it.hasNext()) {
                        featureNames.add(((AffectedFeature) it.next()).mName);
                    }
                    // Writes the full current name set each time, not just the name that was
                    // toggled.
                    CommonPreferences.setStringSet("power_saving_mode.enabled_features", featureNames);
                    // Each registered observer is cast to the hub's lambda type, and the hub it
                    // captured is told that its impact-state source changed.
                    ObserverList$ObserverListIterator observerIterator =
                            (ObserverList$ObserverListIterator) userFeaturesPreferences.mObservers.iterator();
                    while (observerIterator.hasNext()) {
                        ((PowerSavingFeaturesImpactHubImpl$$ExternalSyntheticLambda1) observerIterator.next()).f$0
                                .onFeaturesImpactStateSourceChanged();
                    }
                }
                return;
            }
            default: {
                SearchContentFilterFragment searchContentFilterFragment = (SearchContentFilterFragment) this.f$0;
                RadioButtonPreference radioButtonPreference = (RadioButtonPreference) this.f$1;
                ArrayList preferences = searchContentFilterFragment.mPreferences;
                // Enforces single selection by hand: each preference in the list ends up checked
                // exactly when it is the one clicked. Clicking the second of three unchecks the
                // first and the third.
                for (int i = 0; i < preferences.size(); i++) {
                    RadioButtonPreference otherPreference = (RadioButtonPreference) preferences.get(i);
                    otherPreference.setChecked(otherPreference == radioButtonPreference);
                }
                // The clicked option's view-model id is the filter level that gets stored and
                // applied.
                int filterLevel = radioButtonPreference.mViewModel.mId;
                ((BaseSettingsFragmentWithNavigationComponent) searchContentFilterFragment.mComponentLazy.get())
                        .getPreferencesManager().searchContentFilterLevel.store(filterLevel);
                YCookieContentFilterManager yCookieContentFilterManager =
                        searchContentFilterFragment.mYCookieContentFilterManager;
                BrowserLoadingController browserLoadingController = yCookieContentFilterManager.mLoadingController;
                // Before the browser process is ready, the level is kept as pending instead of
                // being applied. A loading listener is added only while no level is pending, and
                // later clicks just overwrite the pending value, so at most one listener is added
                // no matter how many clicks arrive first.
                if (!browserLoadingController.isBrowserProcessReady()) {
                    if (yCookieContentFilterManager.mPendingContentFilterLevel == null) {
                        yCookieContentFilterManager.mPendingContentFilterLevel = filterLevel;
                        browserLoadingController.addLoadingListener(new YCookieContentFilterManager$BrowserLoadingListener(yCookieContentFilterManager));
                    } else {
                        yCookieContentFilterManager.mPendingContentFilterLevel = filterLevel;
                    }
                } else {
                    // Once the process is ready, the level is applied directly and this path
                    // leaves nothing pending.
                    yCookieContentFilterManager.setContentFilterLevelInternal(filterLevel);
                }
                return;
            }
        }
    }

    // The migration sheet dismiss role (PopupWindow.OnDismissListener.onDismiss over ProfileLoginMigrationViewModel) was cut: no file creates it, and DarkThemeReporter$1 is in no file.

    public void onDismissed(boolean openBook) {
        // Receives whether the infobar was closed through its read action. Only in that case is
        // the book opened by its id, with the download infobar as the source, and the click
        // reported.
        BookReaderInfobarController bookReaderInfobarController = (BookReaderInfobarController) this.f$0;
        BooksLib.BookInfo bookInfo = (BooksLib.BookInfo) this.f$1;
        if (openBook) {
            bookReaderInfobarController.booksOpener.openBook(bookInfo.id, "download infobar");
            BooksReporter.getReporter().logEvent("bookreader read button click");
        }
        ObserverList$ObserverListIterator observerIterator =
                (ObserverList$ObserverListIterator) bookReaderInfobarController.observers.iterator();
        if (observerIterator.hasNext()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(observerIterator);
        }
    }

    @Override // com.yandex.imagesearch.components.FlashButton.OnFlashStateChangeListener
    public void onFlashStateChanged(FlashMode mode) {
        // Forwards the new mode to the camera listener first and then resets the auto-shot
        // progress, so a flash change starts that progress over.
        CameraPreviewState cameraPreviewState = (CameraPreviewState) this.f$0;
        ((CameraApiFlashModeChangeListener) this.f$1).onFlashStateChanged(mode);
        cameraPreviewState.mAutoShotController.resetProgress();
    }

    @Override // com.yandex.browser.tabs.alicereader.AliceReaderTabController.NextReadableChunkCallback
    public void onNextReadableChunk(String[] chunks) {
        AliceReaderController aliceReaderController = (AliceReaderController) this.f$0;
        WebContents webContents = (WebContents) this.f$1;
        // An empty chunk array means there is nothing to read, so the voice reader is not started.
        if (chunks.length == 0) {
            Objects.toString(webContents.getVisibleUrl());
            return;
        }
        // Starts reading with the page title, the visible URL parsed into a Uri and the tab's
        // UUID; the trailing 1 is passed through as it is.
        aliceReaderController.mBroVoiceReaderManagerWrapper.start(chunks, webContents.getTitle(),
                Uri.parse(webContents.getVisibleUrl().getSpec()), ChromiumTabUuid.getUuid(webContents), 1);
    }

    @Override // ru.yandex.chromium.kit.HistoryService.QueryHistoryDeletionCallback
    public void onQueryHistoryDeleted(boolean success, String query, String originalValue) {
        // Forwards the result to an optional callback, but reports the value captured in f$1 in
        // place of the one the service passed. With no callback, the result is dropped.
        HistoryService.QueryHistoryDeletionCallback callback = (HistoryService.QueryHistoryDeletionCallback) this.f$0;
        String value = (String) this.f$1;
        if (callback != null) {
            callback.onQueryHistoryDeleted(success, query, value);
        }
    }

    /**
     * Restores the most recently hidden tab from the snackbar. It returns at once when the stack
     * is empty, so a click with nothing left to restore does nothing.
     */
    public void onRestoreClicked() {
        RecentlyClosedTabsRestorerImpl tabsRestorer = (RecentlyClosedTabsRestorerImpl) this.f$0;
        ActivationResultController activationResultController = (ActivationResultController) this.f$1;
        HiddenTabsStack closedTabsStack = tabsRestorer.stack;
        if (closedTabsStack.hiddenTabs.isEmpty()) {
            return;
        }
        // The tab-list action is swapped before the restore and replaced again at the end, so the
        // restore itself runs under a different action from the closeAllHiddenTabs one installed
        // afterwards.
        tabsRestorer.onTabListChangesAction = new TrustUtilKt$$ExternalSyntheticLambda0(22);
        // poll removes the head of the stack; peek then hands the new head to the stack's
        // callback, or null when this was the last hidden tab.
        Object closedTab = closedTabsStack.hiddenTabs.poll();
        UtilsKt.assertNotNull(closedTab, "No recently closed tabs");
        closedTabsStack.callback.invoke(closedTabsStack.hiddenTabs.peek());
        RestoreTabInfo restoreTabInfo = (RestoreTabInfo) closedTab;
        // Marks the restore as coming from the snackbar before the tab manager receives it.
        restoreTabInfo.source = "snackbar";
        // Counting tabs before and after the restore detects a change from none to some. With 0
        // before and 1 after, the activation result controller closes without a result; with 3
        // before, nothing closes.
        int tabsInTabManagerCount = tabsRestorer.tabsInTabManagerCount();
        tabsRestorer.tabManager.restoreHiddenTab(restoreTabInfo);
        if (tabsInTabManagerCount == 0 && tabsRestorer.tabsInTabManagerCount() > 0) {
            activationResultController.closeWithoutResult(16);
        }
        tabsRestorer.deferSnackbarClosing();
        // From here on, any tab-list change runs closeAllHiddenTabs on this restorer, and this
        // action stays in place until the next restore click swaps it.
        tabsRestorer.onTabListChangesAction = new CameraCaptureFlowDispatcher$context$1(0, tabsRestorer,
                RecentlyClosedTabsRestorerImpl.class, "closeAllHiddenTabs", "closeAllHiddenTabs()V", 0, 17);
    }

    @Override // com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController.SignRequestCallback
    public void onSignRequestFinished(PortalWebSignInController.SignRequestCallback.Data data) {
        e0 syncProviders = (e0) this.f$0;
        AccountUid accountUid = (AccountUid) this.f$1;
        // Only a result of 1 goes on to configure sync; any other result leaves sync untouched.
        if (data.getResult() == 1) {
            // The sync manager is read through the Lazy twice, and both reads are cast to the same
            // implementation type.
            Lazy syncManagerProvider = (Lazy) syncProviders.e;
            SyncManager syncManager = (SyncManager) syncManagerProvider.get();
            // Starts from every available data type and then removes the types behind disabled
            // features. Proxy tabs are dropped unless the old foreign-session mode is active, and
            // neuro-editor data is dropped unless its history-sync feature is enabled.
            Set selectedTypes = EnumSet.copyOf(
                    (Collection) ((SyncManagerImpl) (SyncManager) syncManagerProvider.get()).getAvailableDataTypes());
            if (Features.REMOVE_FOREIGN_SESSIONS.getGetForeignSessionsState()
                    != RemoveForeignSessions.Companion.ForeignSessionsStates.OLD_FOREIGN_SESSIONS) {
                selectedTypes.remove(UserSelectableType.PROXY_TABS);
            }
            if (!Features.NEURO_EDITOR_HISTORY_SYNC.isEnabled()) {
                selectedTypes.remove(UserSelectableType.NEUROEDIT_DATA);
            }
            ((SyncManagerImpl) syncManager).setSelectedDataTypes(selectedTypes);
            ChromeSigninController chromeSigninController = ChromeSigninController.get();
            chromeSigninController.getClass();
            // Silent sign-in by account uid is requested only when the sign-in controller reports
            // that no account is signed in, so an existing session is kept.
            if (!ChromeSigninController.isSignedIn()) {
                ((SyncSignInSilentController) ((Lazy) syncProviders.g)
                        .get()).requestSignIn(new SyncSignInSilentController.SignInParams.ByAccountUid(accountUid));
            }
        }
    }

    @Override // ru.rustore.sdk.core.tasks.OnSuccessListener
    public void onSuccess(Object result) {
        JsParsers jsParsers = (JsParsers) this.f$0;
        RuStoreInAppUpdateController ruStoreInAppUpdateController = (RuStoreInAppUpdateController) this.f$1;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        int installState;
        // Maps the store's install status to the parser's own numbering: 1→4, 2→3, 3→6, 4→5, 5→2,
        // and any other value to 1. For example, a status of 3 is reported as 6.
        switch (appUpdateInfo.getInstallStatus()) {
            case 1:
                installState = 4;
                break;
            case 2:
                installState = 3;
                break;
            case 3:
                installState = 6;
                break;
            case 4:
                installState = 5;
                break;
            case 5:
                installState = 2;
                break;
            default:
                installState = 1;
                break;
        }
        int updateAvailability;
        // Availability uses a shifted mapping, 1→2, 2→3 and 3→4, with every other value mapped to
        // 1, so 1 stands for any status not listed.
        switch (appUpdateInfo.getUpdateAvailability()) {
            case 1:
                updateAvailability = 2;
                break;
            case 2:
                updateAvailability = 3;
                break;
            case 3:
                updateAvailability = 4;
                break;
            default:
                updateAvailability = 1;
                break;
        }
        // Also reports whether the configured update type, converted to the store's type, is
        // allowed, and passes the raw update info along.
        jsParsers.successCheck(installState,
                appUpdateInfo.isUpdateTypeAllowed(
                        _SvgUtils.toRuStoreUpdateType(ruStoreInAppUpdateController.inAppUpdateConfiguration.updateType)),
                appUpdateInfo, updateAvailability);
    }

    /**
     * Serves both Consumer interfaces. Kind 14 receives a Bitmap, and every other kind receives a
     * Lazy that yields the bubble controller.
     */
    @Override // com.yandex.yatagan.Optional.Consumer, androidx.core.util.Consumer
    public void accept(Object lazyBubbleController) {
        // Kind 14 hands a fetched tab preview to the thumbnail callback.
        if (this.$r8$classId == 14) {
            ((com.yandex.browser.tablist.model.TabThumbnailProvider$ThumbnailCallback) this.f$1)
                    .onThumbnailFetched((android.graphics.Bitmap) lazyBubbleController);
            return;
        }
        VideoTranslateTabPromoController videoTranslateTabPromoController = (VideoTranslateTabPromoController) this.f$0;
        InsideEvent$MediaPlayerId mediaPlayerId = (InsideEvent$MediaPlayerId) this.f$1;
        VideoTranslateBubbleController videoTranslateBubbleController =
                (VideoTranslateBubbleController) ((Lazy) lazyBubbleController).get();
        // The result and show callbacks are built before the resolver check, so they are created
        // even when no popup ends up being shown.
        PassportUidProvider$$ExternalSyntheticLambda0 resultConsumer =
                new PassportUidProvider$$ExternalSyntheticLambda0(videoTranslateTabPromoController, 6);
        Store$wireWith$3 resultCallback = new Store$wireWith$3(2, resultConsumer, BiConsumer.class, "accept",
                "accept(Ljava/lang/Object;Ljava/lang/Object;)V", 0, 14);
        Function0 onShowCallback =
                TimeKt.wrap(new PowerMonitor$$ExternalSyntheticLambda4(videoTranslateTabPromoController, 5));
        // The flag is reset on every show attempt, including attempts where no cloning resolver is
        // present.
        videoTranslateBubbleController.callbackInvoked = false;
        Object cloningResolver = videoTranslateBubbleController.cloningResolver.value;
        // Without a cloning resolver, nothing is shown at all.
        if (cloningResolver != null) {
            VideoTranslateCloningBubbleResolverImpl videoTranslateCloningBubbleResolverImpl =
                    (VideoTranslateCloningBubbleResolverImpl) cloningResolver;
            PortalAccountFacadeImpl portalAccountProvider = videoTranslateCloningBubbleResolverImpl.portalAccountProvider;
            CommonPopupFactoryImpl commonPopupFactory = videoTranslateBubbleController.commonPopupFactory;
            CommonPopupParams$Builder createParamsBuilder =
                    commonPopupFactory.createParamsBuilder(PopupIdentity$Gdpr.CLONING_TRANSLATE_VIDEO);
            createParamsBuilder.title(R.string.bro_video_translate_promo_cloning_title);
            // Login state is read three times. The description, the positive text and the presence
            // of a negative button all depend on it, so a logged-in user gets no negative button.
            createParamsBuilder.description = portalAccountProvider.isLoggedIn()
                    ? R.string.bro_video_translate_promo_cloning_description_logged_in
                    : R.string.bro_video_translate_promo_cloning_description_logged_out;
            createParamsBuilder.positiveText(portalAccountProvider.isLoggedIn()
                    ? R.string.bro_video_translate_promo_cloning_positive_button_logged_in
                    : R.string.bro_video_translate_promo_cloning_positive_button_logged_out);
            if (!portalAccountProvider.isLoggedIn()) {
                createParamsBuilder.negativeText(R.string.bro_video_translate_promo_cloning_negative_button);
            }
            createParamsBuilder.image = R.drawable.bro_video_translation_promo_cloning;
            createParamsBuilder.darkImage = R.drawable.bro_video_translation_promo_cloning_dark;
            createParamsBuilder.crossIcon = true;
            // The positive, negative and dismiss actions all receive the same result callback and
            // media player id, so every way of closing the popup reports through one path.
            createParamsBuilder.positiveAction = new RealStrategy$$ExternalSyntheticLambda0(videoTranslateBubbleController,
                    resultCallback, mediaPlayerId, videoTranslateCloningBubbleResolverImpl, 6);
            createParamsBuilder.negativeAction = new VideoTranslateBubbleController$CloseAction(videoTranslateBubbleController,
                    resultCallback, mediaPlayerId);
            createParamsBuilder.onDismiss = new PdfViewerFragment$$ExternalSyntheticLambda6(videoTranslateBubbleController,
                    resultCallback, mediaPlayerId, 15);
            createParamsBuilder.rootLayoutWidth = R.dimen.bro_video_translate_promo_width;
            createParamsBuilder.neurobrowserDesign = true;
            createParamsBuilder.verticalButtons = true;
            createParamsBuilder.restrictions = videoTranslateBubbleController.restrictions;
            createParamsBuilder.onShow = onShowCallback;
            CommonPopupParams popupParams = createParamsBuilder.build();
            // The popup is built and shown at once, and this object keeps no reference to it.
            new CommonPopupFactoryImpl.CommonPopup(commonPopupFactory, popupParams).show();
        }
    }
}
