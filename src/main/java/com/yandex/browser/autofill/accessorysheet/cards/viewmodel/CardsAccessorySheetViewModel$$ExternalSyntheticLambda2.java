/*
 * Gathers many small callback bodies into one class. Each instance captures two objects and an
 * integer kind, and each interface method casts those two objects to the types it expects and
 * forwards the call to them. The callbacks cover menu tap reporting, writing tab-group cold-start
 * state, favicon delivery, touch forwarding, traced component creation, resource loading, window
 * insets, bookmark snackbars, context-search height and results, popup bookkeeping, sign-in
 * results and overlay swipes. Only onApplyWindowInsets reads the kind. Every other method uses
 * fixed casts, so an instance must be built with objects that match the method its owner will
 * call.
 */
package com.yandex.browser.autofill.accessorysheet.cards.viewmodel;

import com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController;

import J.N;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Trace;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.SettableImageProxy;
import androidx.camera.video.VideoEncoderSession$$ExternalSyntheticLambda2;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.yandex.browser.lib.tab.impl.group.TabGroupColdStartState;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;
import com.yandex.attachments.base.utils.InitialPadding;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.QrReaderScreenViewModel;
import com.yandex.auth.browser.api.account.PassportAccountInfo;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.ads.AdsInfoPlatformDelegate;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.base.utils.Function;
import com.yandex.browser.base.utils.HttpFormData;
import com.yandex.browser.base.utils.Supplier;
import com.yandex.browser.context_search.ContextSearchSuggestionsProvider;
import com.yandex.browser.customtab.compose.ComposeCustomTabMenuControllerImpl;
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceOld;
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceOld$7;
import com.yandex.browser.dashboard.dashboardservice.FaviconData;
import com.yandex.browser.dashboard.dashboardservice.FaviconProcessorTask;
import com.yandex.browser.dashboard.dashboardservice.NetworkProviderFuture;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoRequestImpl;
import com.yandex.browser.dashboard.dashboardservice.common.UrlSourceType;
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl;
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedHost;
import com.yandex.browser.devtools.DevToolsDelegate;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.inside.view.InsideView2;
import com.yandex.browser.iot.ui.IotAuthorizationUiApiJavaCompat;
import com.yandex.browser.jetweb.ZeroSerpPreloader$$ExternalSyntheticLambda0;
import com.yandex.browser.lib.contextsearch.AnimationInfo;
import com.yandex.browser.lib.contextsearch.ContextSearchContentViewController;
import com.yandex.browser.lib.contextsearch.ContextSearchContentViewController$$ExternalSyntheticLambda0;
import com.yandex.browser.lib.contextsearch.ContextSearchContentViewController$$ExternalSyntheticLambda9;
import com.yandex.browser.lib.contextsearch.ContextSearchViewProvider;
import com.yandex.browser.lib.contextsearch.suggest.ContextSearchSuggestionsProviderWrapper;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.configuration.ComposeMenuConfiguration;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeBaseMenuItem;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeRegularMenuItem;
import com.yandex.browser.lib.slidepanel.details.flex.SovetnikDetailsFlexComponentProvider;
import com.yandex.browser.lib.slidepanel.state.Initiator;
import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.loader.LoadingCallback;
import com.yandex.browser.loader.BrowserLoadingDelegateExecutor$Task;
import com.yandex.browser.loader.ChromeResourceBundle;
import com.yandex.browser.loader.DefaultLoadingDelegate;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.DefaultMenuController;
import com.yandex.browser.menu.items.MenuItem;
import com.yandex.browser.newfavorites.NewFavoritesSnackbarController;
import com.yandex.browser.newfavorites.NewFavoritesSnackbarController$$ExternalSyntheticLambda1;
import com.yandex.browser.newfavorites.NewFavoritesSnackbars;
import com.yandex.browser.newfavorites.NewFavoritesUIServiceBridge$CardInfoCallback;
import com.yandex.browser.notifications.phone.PhoneNotificationsController$InflateObserver;
import com.yandex.browser.overlaywindow.OverlayViewHolder;
import com.yandex.browser.panels.touch.TouchConsumer;
import com.yandex.browser.pdf.ui.PdfViewerFragment$$ExternalSyntheticLambda2;
import com.yandex.browser.loader.ChromeResourceBundle$AcceptLanguagesRunnable;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;
import com.yandex.browser.popup.div.DivPopupDataHolder;
import com.yandex.browser.popup.div.DivPopupPromoModel;
import com.yandex.browser.popup.div.DivPopupUi;
import com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController$SignRequestCallback$Data;
import com.yandex.browser.preferences.NativeDelegateStrategy$PrefServiceValueProvider;
import com.yandex.browser.preferences.NativeDelegateStrategy$ValueProvider;
import com.yandex.browser.report.MenuReportManager;
import com.yandex.browser.report.reporter.OverlayWindowReporter;
import com.yandex.browser.report.reporter.OverlayWindowReporter$OverlayWindowVideoActionInfoCommon;
import com.yandex.browser.sync.signin.portal.PortalAutoSigninUpdater;
import com.yandex.browser.tablist.view.TabStatusView$1;
import com.yandex.div.core.view2.Div2View;
import com.yandex.iot.interfaces.auth.AuthorizationUiResult$Authorized;
import com.yandex.iot.interfaces.auth.AuthorizationUiResult$Cancel;
import com.yandex.overlayview.OverlaySwipeViewController$OnSwipeListener;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.SuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.model.TextSuggest;
import com.yandex.suggest.richview.view.SuggestRichView;
import com.yandex.yatagan.Optional$Consumer;
import com.yandex.yazeka.R;

import flex.feature.navigation.RouteHandler;
import flex.feature.navigation.RouteHandlerProvider;

import io.appmetrica.analytics.AdvIdentifiersResult;
import io.appmetrica.analytics.IAdvIdentifiersCallback;
import io.ktor.http.QueryAppKt;

import java.net.MalformedURLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

import org.chromium.base.LocaleUtils;
import org.chromium.base.ObserverList;
import org.chromium.base.ThreadUtils;
import org.chromium.chrome.browser.ui.favicon.FaviconHelper$FaviconImageCallback;
import org.chromium.components.prefs.PrefService;
import org.chromium.components.yandex.ads_info.AdsInfoFetchCallback;
import org.chromium.url.GURL;

import ru.yandex.json.BlockParser;
import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView$FlingInterceptor;

import yads.bl0$$ExternalSyntheticLambda0;

public final /* synthetic */ class CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 implements ComponentFactory, OnApplyWindowInsetsListener, ImageAnalysis.Analyzer, IAdvIdentifiersCallback, Optional$Consumer, Function, FaviconHelper$FaviconImageCallback, Supplier, PortalWebSignInController.SignRequestCallback, SuggestRichView.OnLayoutCompletedListener, ContextSearchSuggestionsProvider.Callback, RouteHandlerProvider, BrowserLoadingDelegateExecutor$Task, NewFavoritesUIServiceBridge$CardInfoCallback, SlidingRecyclerView$FlingInterceptor, OverlaySwipeViewController$OnSwipeListener, TouchConsumer, PopupWindow.OnShowListener, NativeDelegateStrategy$ValueProvider, MenuListener {
    /**
     * Chooses the body for the one method that has two of them. Only onApplyWindowInsets reads it:
     * 2 selects the padding-callback case, and any other value selects the notification
     * bottom-margin case.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * First captured object. Each method casts it to the receiver or controller that the call is
     * forwarded to.
     */
    public final /* synthetic */ Object f$0;
    /**
     * Second captured object. Each method casts it to the argument or dependency that the first
     * object needs.
     */
    public final /* synthetic */ Object f$1;

    /**
     * Stores the captures as given, with no checks. A capture of the wrong type only fails with a
     * ClassCastException when the matching method runs.
     */
    public /* synthetic */ CardsAccessorySheetViewModel$$ExternalSyntheticLambda2(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override // flex.feature.navigation.RouteHandlerProvider
    public final RouteHandler get() {
        // Builds a fresh HttpFormData from the provider and initiator on every call, with the flag
        // set to false. Nothing is cached, so two calls return two distinct handlers.
        SovetnikDetailsFlexComponentProvider sovetnikDetailsFlexComponentProvider = (SovetnikDetailsFlexComponentProvider) this.f$0;
        Initiator initiator = (Initiator) this.f$1;
        return new HttpFormData(sovetnikDetailsFlexComponentProvider, initiator, false);
    }

    @Override // com.yandex.browser.preferences.NativeDelegateStrategy.ValueProvider
    public final Object get(String key) {
        // The PrefService is pulled from the lazy holder on each lookup, not at construction. This
        // defers getting the service until a key is actually read, and then hands both the service
        // and the key to the value provider.
        NativeDelegateStrategy$PrefServiceValueProvider valueProvider = (NativeDelegateStrategy$PrefServiceValueProvider) this.f$0;
        PrefService prefService = (PrefService) ((com.yandex.yatagan.Lazy) this.f$1).get();
        return valueProvider.get(prefService, key);
    }

    public final void onItemClick(MenuItem menuItem) {
        // Assumes mShownMenuConfiguration is set while a menu item can be clicked, since its stat
        // source is read without a null check.
        DefaultMenuController defaultMenuController = (DefaultMenuController) this.f$0;
        BrowserMenuTabController browserMenuTabController = (BrowserMenuTabController) this.f$1;
        String statString = menuItem.getStatString();
        String statSource = defaultMenuController.mShownMenuConfiguration.getStatSource();
        String extensionId = menuItem.getExtensionId();
        int highlightMode = menuItem.getHighlightMode();
        // The tap is logged before any hiding, using the item's stat string, extension id and
        // highlight mode together with the tab controller. Only items whose shouldHideMenu returns
        // true close the menu, through hideMenu(0, true).
        MenuReportManager.logMenuTap(statString, statSource, browserMenuTabController, extensionId, highlightMode);
        if (menuItem.shouldHideMenu()) {
            defaultMenuController.hideMenu(0, true);
        }
    }

    @Override // com.yandex.yatagan.Optional.Consumer
    public final void accept(Object preferences) {
        // Writes the group state into the captured editor but never commits or applies it. The
        // caller must do that for the values to be persisted.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.f$0;
        TabGroupColdStartState groupState = (TabGroupColdStartState) this.f$1;
        // SharedPreferences cannot hold byte arrays, so the serialized group id is stored as a
        // Base64 string. Flag 0 is Base64.DEFAULT, which adds line breaks to long output.
        editor.putString("COLD_START_STATE_KEY_TAB_GROUP_ID", Base64.encodeToString(groupState.id.serialize(), 0));
        String title = groupState.title;
        editor.putString("COLD_START_STATE_KEY_TAB_GROUP_TITLE", title);
        editor.putInt("COLD_START_STATE_KEY_TAB_GROUP_DEVICE_TYPE", groupState.deviceType);
        Integer homeWindowNumber = groupState.homeWindowNumber;
        // A null home window number is saved as IS_HOME false, and the number key is removed so no
        // stale number from an earlier group is left behind. For example, a number of 3 instead
        // yields IS_HOME true and HOME_WINDOW_NUMBER 3 through auto-unboxing.
        if (homeWindowNumber == null) {
            editor.putBoolean("COLD_START_STATE_KEY_TAB_GROUP_IS_HOME", false);
            editor.remove("COLD_START_STATE_KEY_TAB_GROUP_HOME_WINDOW_NUMBER");
            return;
        }
        editor.putBoolean("COLD_START_STATE_KEY_TAB_GROUP_IS_HOME", true);
        editor.putInt("COLD_START_STATE_KEY_TAB_GROUP_HOME_WINDOW_NUMBER", homeWindowNumber);
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(SettableImageProxy settableImageProxy) {
        // Passes each camera frame, together with the captured view model and barcode scanner, to
        // a static helper on QrReaderScreenViewModel.
        QrReaderScreenViewModel.$r8$lambda$nFn4NHboGMvBIpwo3dOxttk0z4k((QrReaderScreenViewModel) this.f$0, (BarcodeScannerImpl) this.f$1, settableImageProxy);
    }

    @Override // com.yandex.browser.base.utils.Function
    public final Object apply(Object value) {
        // Copies into the bundle only the favicon parts the request asked for, and returns null
        // because the result lives in networkProviderFuture.mResult.
        NetworkProviderFuture networkProviderFuture = (NetworkProviderFuture) this.f$0;
        UnifiedHost unifiedHost = (UnifiedHost) this.f$1;
        FaviconData faviconData = (FaviconData) value;
        Objects.toString(unifiedHost);
        int color = faviconData.color;
        DashboardInfoBundleImpl dashboardInfoBundleImpl = networkProviderFuture.mResult;
        DashboardInfoRequestImpl dashboardInfoRequestImpl = networkProviderFuture.mRequest;
        // The three host-field checks are independent. A request holding fields 16 and 32768 but
        // not 32 gets the bitmap and the background color, but no color.
        if (dashboardInfoRequestImpl.hasHostField(16)) {
            dashboardInfoBundleImpl.setHostFavIcon(unifiedHost, faviconData.bitmap);
        }
        if (dashboardInfoRequestImpl.hasHostField(32)) {
            dashboardInfoBundleImpl.setHostFavIconColor(unifiedHost, faviconData.color);
        }
        if (dashboardInfoRequestImpl.hasHostField(32768)) {
            dashboardInfoBundleImpl.setHostFaviconBgColor(unifiedHost, faviconData.bgColor);
        }
        return null;
    }

    @Override // com.yandex.browser.panels.touch.TouchConsumer
    public final boolean consumeTouchEvent(MotionEvent motionEvent) {
        // The event is copied so the caller's MotionEvent is never handed on or recycled here. The
        // same copy goes first to the consumer and then to the view, and the view's dispatch
        // result is returned.
        VideoEncoderSession$$ExternalSyntheticLambda2 eventConsumer = (VideoEncoderSession$$ExternalSyntheticLambda2) this.f$0;
        View view = (View) this.f$1;
        MotionEvent eventCopy = MotionEvent.obtain(motionEvent);
        try {
            eventConsumer.accept(eventCopy);
            return view.dispatchTouchEvent(eventCopy);
        } finally {
            // Recycling in finally returns the pooled copy even when the consumer or the view
            // throws.
            eventCopy.recycle();
        }
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // Wraps the wrapped component's factory call in a platform trace section named by the
        // first capture.
        String sectionName = (String) this.f$0;
        Component component = (Component) this.f$1;
        try {
            Trace.beginSection(sectionName);
            return component.factory.create(componentContainer);
        } finally {
            // endSection runs in finally so it always pairs with beginSection on this thread, even
            // when the factory throws. An unbalanced section would corrupt later trace nesting.
            Trace.endSection();
        }
    }

    @Override // com.yandex.browser.loader.BrowserLoadingDelegateExecutor.Task
    public final Object doInBackground() {
        // Runs on the background executor and returns null, because completion is reported through
        // the wrapped loadingCallback rather than through the return value.
        DefaultLoadingDelegate defaultLoadingDelegate = (DefaultLoadingDelegate) this.f$0;
        LoadingCallback loadingCallback = (LoadingCallback) this.f$1;
        ChromeResourceBundle chromeResourceBundle = defaultLoadingDelegate.mChromeResourceBundle;
        ZeroSerpPreloader$$ExternalSyntheticLambda0 onLoaded = new ZeroSerpPreloader$$ExternalSyntheticLambda0(loadingCallback, 29);
        // The default locale string is read here on the background thread, before the runnable is
        // posted.
        N.M13Cyjqp(LocaleUtils.getDefaultLocaleString());
        // postAtFrontOfQueue makes the accept-languages runnable run ahead of UI messages that are
        // already queued. The runnable is given the resource bundle and a callback that wraps
        // loadingCallback.
        ThreadUtils.getUiThreadHandler().postAtFrontOfQueue(new ChromeResourceBundle$AcceptLanguagesRunnable(chromeResourceBundle, onLoaded));
        return null;
    }

    @Override // com.yandex.browser.base.utils.Supplier
    public final Object get_2() {
        DevToolsDelegate devToolsDelegate = (DevToolsDelegate) this.f$0;
        // The && short-circuits, so the keyboard controller is only fetched from its lazy holder
        // when the EditText has focus. The result is true only when the field is focused and the
        // keyboard is reported open.
        return ((EditText) this.f$1).hasFocus()
                && ((BrowserKeyboardController) (KeyboardController) devToolsDelegate.mKeyboardController.get()).isKeyboardOpened();
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Function3 function3;
        // Both cases return the insets unchanged, so the listener never consumes them.
        switch (this.$r8$classId) {
            case 2:
                function3 = (Function3) this.f$0;
                // Kind 2 forwards the view, the insets and the captured InitialPadding to the
                // function, which applies them.
                function3.invoke(view, windowInsetsCompat, (InitialPadding) this.f$1);
                break;
            default:
                PhoneNotificationsController$InflateObserver inflateObserver = (PhoneNotificationsController$InflateObserver) this.f$0;
                View targetView = (View) this.f$1;
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();
                if (((Boolean) inflateObserver.this$0.mEdge2EdgeStateProvider.getEdge2EdgeEnabled().getValue()).booleanValue()) {
                    // In edge-to-edge mode the view's bottom margin follows the bottom inset for
                    // the type mask 519. Otherwise the margin is reset to 0, so turning
                    // edge-to-edge off also clears a margin set earlier.
                    marginLayoutParams.bottomMargin = windowInsetsCompat.getInsets(519).bottom;
                } else {
                    marginLayoutParams.bottomMargin = 0;
                }
                // Setting the layout params back is what triggers a new layout. Changing the
                // margin field alone would not.
                targetView.setLayoutParams(marginLayoutParams);
                break;
        }
        return windowInsetsCompat;
    }

    @Override // com.yandex.browser.newfavorites.NewFavoritesUIServiceBridge.CardInfoCallback
    public final void onCardInfoReceived(boolean added, byte[] cardInfo) {
        NewFavoritesSnackbarController newFavoritesSnackbarController = (NewFavoritesSnackbarController) this.f$0;
        NewFavoritesSnackbars newFavoritesSnackbars = newFavoritesSnackbarController.snackbars;
        String id = (String) this.f$1;
        // A removal shows the deleted title with an action built around null, and cardInfo is not
        // used. An addition shows the added message with an action that chains to a lambda holding
        // the controller, the id and the received cardInfo.
        if (!added) {
            newFavoritesSnackbars.showSnackbar(newFavoritesSnackbars.activity.getString(R.string.bro_bookmark_deleted_snackbar_title),
                    new DivPopup$$ExternalSyntheticLambda0(null, 6));
        } else {
            newFavoritesSnackbars.showSnackbar(newFavoritesSnackbars.activity.getString(R.string.bro_bookmark_added_snackbar_message),
                    new PdfViewerFragment$$ExternalSyntheticLambda2(12, newFavoritesSnackbars,
                            new NewFavoritesSnackbarController$$ExternalSyntheticLambda1(newFavoritesSnackbarController, id, cardInfo, 0)));
        }
    }

    @Override // org.chromium.chrome.browser.ui.favicon.FaviconHelper.FaviconImageCallback
    public final void onFaviconAvailable(Bitmap bitmap, GURL gurl) {
        // The URL is removed from the HashSet before the null check, so it stops being tracked
        // even when no favicon or URL arrived.
        PortalAutoSigninUpdater portalAutoSigninUpdater = (PortalAutoSigninUpdater) this.f$0;
        String url = (String) this.f$1;
        ((HashSet) portalAutoSigninUpdater.mSigninObserver).remove(url);
        if (gurl == null || bitmap == null) {
            return;
        }
        gurl.getSpec();
        // Each observer in the list gets its own parse, task, callback and request. A single
        // favicon result can therefore start one dashboard fetch per listener.
        Iterator it = ((ObserverList) portalAutoSigninUpdater.mPortalWebSignInController).iterator();
        while (it.hasNext()) {
            DashboardServiceOld$7 listener = (DashboardServiceOld$7) it.next();
            int updateReason = portalAutoSigninUpdater.mUpdateReason;
            DashboardServiceOld dashboardServiceOld = listener.this$0;
            Context context = dashboardServiceOld.mContext;
            DashboardUrl dashboardUrl;
            try {
                dashboardUrl = DashboardUrl.createForUrl(url);
            } catch (Exception e) {
                // A URL that can't be parsed is skipped.
                if (e instanceof MalformedURLException) {
                    continue;
                }
                // Exceptions other than MalformedURLException leave the method, which also stops
                // the loop for the listeners that remain.
                throw e;
            }
            // A new instance of this class with kind 8 carries the listener and the parsed URL to
            // the task's completion.
            CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 callback = new CardsAccessorySheetViewModel$$ExternalSyntheticLambda2(8, listener, dashboardUrl);
            // The touch-icon size in pixels and the display density are read from the listener's
            // context, so the task can scale the bitmap for this screen.
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.bro_square_dashboard_touchicon_size);
            float density = context.getResources().getDisplayMetrics().density;
            TabSyncNewTabInfo iconProcessor = dashboardServiceOld.mIconProcessor;
            Executor executor = (Executor) dashboardServiceOld.mBackgroundTaskExecutor.get();
            FaviconProcessorTask faviconProcessorTask = new FaviconProcessorTask(dashboardUrl, bitmap, updateReason, dimensionPixelSize, density, iconProcessor, executor, callback);
            // A fresh request builder is taken for each listener. The request asks for the URL as
            // a general URL plus its background color, and the favicon task handles the result.
            SplitInstallReporter reporter = (SplitInstallReporter) InsideView2.create().mFragmentTag;
            reporter.addUrl(dashboardUrl, UrlSourceType.GENERAL_URL);
            reporter.addBgColor();
            dashboardServiceOld.fetchDashboardInfo(reporter.build(), faviconProcessorTask);
        }
    }

    public final void onItemClick(ComposeBaseMenuItem composeBaseMenuItem) {
        ComposeCustomTabMenuControllerImpl composeCustomTabMenuControllerImpl = (ComposeCustomTabMenuControllerImpl) this.f$0;
        BrowserMenuTabController browserMenuTabController = (BrowserMenuTabController) this.f$1;
        String statString = composeBaseMenuItem.getStatString();
        ComposeMenuConfiguration composeMenuConfiguration = composeCustomTabMenuControllerImpl.shownMenuConfiguration;
        // The stat source falls back to the empty string when no configuration is shown or its
        // source is null, so logMenuTap never receives null here.
        String source = "";
        if (composeMenuConfiguration != null) {
            String statSource = composeMenuConfiguration.getStatSource();
            if (statSource != null) {
                source = statSource;
            }
        }
        // Items that are not regular menu items report highlight mode 0. Regular items map ordinal
        // 0, 1 and 2 to modes 0, 1 and 2, so for example ordinal 2 gives mode 2.
        int highlightMode = 0;
        if (composeBaseMenuItem instanceof ComposeRegularMenuItem) {
            int mode = 0;
            int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(((ComposeRegularMenuItem) composeBaseMenuItem).menuItemData.highlightMode);
            if (ordinal != 0) {
                if (ordinal == 1) {
                    mode = 1;
                } else if (ordinal == 2) {
                    mode = 2;
                } else {
                    // For any other ordinal the method returns right after this call, so the tap
                    // is neither logged nor allowed to hide the menu.
                    bl0$$ExternalSyntheticLambda0.m();
                    return;
                }
            }
            highlightMode = mode;
        }
        // The extension id is always null for compose menu items.
        MenuReportManager.logMenuTap(statString, source, browserMenuTabController, null, highlightMode);
        if (composeBaseMenuItem.shouldHideMenu()) {
            // As in the classic menu, hiding happens only after logging, and only for items that
            // ask for it.
            composeCustomTabMenuControllerImpl.hideMenu(0);
        }
    }

    @Override // com.yandex.suggest.richview.view.SuggestRichView.OnLayoutCompletedListener
    public final void onLayoutCompleted() {
        ContextSearchContentViewController contextSearchContentViewController = (ContextSearchContentViewController) this.f$0;
        // Sizes the rich-view container to its content and animates the height change.
        int recyclerMeasuredHeight = ((SuggestRichView) this.f$1).getRecyclerMeasuredHeight();
        ContextSearchViewProvider contextSearchViewProvider = contextSearchContentViewController.viewProvider;
        View value = (View) ((Lazy) contextSearchViewProvider.richViewContainer$delegate).getValue();
        // The lazily obtained container can be null, in which case there is nothing to size.
        if (value == null) {
            return;
        }
        // For example, paddings of 8 and 8 with a 200 px recycler give a contentHeight of 216.
        // Against a current height of 150, exceedsHeight is true.
        int contentHeight = value.getPaddingBottom() + value.getPaddingTop() + recyclerMeasuredHeight;
        boolean exceedsHeight = contentHeight > value.getLayoutParams().height;
        // collapsedOffset is the part of the collapsed view that lies outside the container. A
        // collapsed view 180 px tall around a 150 px container gives an offset of 30.
        int collapsedOffset = contextSearchViewProvider.getCollapsedView().getHeight() - value.getLayoutParams().height;
        int extraHeight = 0;
        // Extra height is added only when the content grows and the collapsed view has no minimum
        // height set. With a minCollapsedHeight of 300, the extra is max(0, 300 - 216 - 30) = 54,
        // which makes targetHeight 270.
        if (exceedsHeight && contextSearchViewProvider.getCollapsedView().getMinimumHeight() == 0) {
            extraHeight = Math.max(0, ((Number) ((Lazy) contextSearchViewProvider.minCollapsedHeight$delegate).getValue()).intValue() - contentHeight - collapsedOffset);
        }
        int targetHeight = contentHeight + extraHeight;
        AnimationInfo animationInfo = contextSearchContentViewController.animationInfo;
        // A new animation starts only when there is none, or when the stored target differs. Any
        // previous animator is cancelled first, so two animators never drive the height at once.
        if (animationInfo == null || animationInfo.targetHeight != targetHeight) {
            if (animationInfo != null) {
                animationInfo.animator.cancel();
            }
            ValueAnimator animator = ValueAnimator.ofInt(value.getLayoutParams().height, targetHeight);
            // The duration scales with the distance relative to the target. In the example, (|216
            // - 150| + 54) / 270 is about 0.44 of peekHeightAnimationDuration.
            animator.setDuration((long) ((float) (Math.abs(contentHeight - value.getLayoutParams().height) + extraHeight) / targetHeight * contextSearchContentViewController.peekHeightAnimationDuration));
            animator.addListener(new TabStatusView$1(contextSearchContentViewController, 1));
            animator.addUpdateListener(new ContextSearchContentViewController$$ExternalSyntheticLambda9(contextSearchContentViewController, value, contentHeight, collapsedOffset));
            contextSearchContentViewController.animationInfo = new AnimationInfo(animator, contentHeight);
            // The animator is only recorded here. Its start is handed to animationLauncher, which
            // decides when it runs.
            contextSearchContentViewController.animationLauncher.schedule(new ContextSearchContentViewController$$ExternalSyntheticLambda0(contextSearchContentViewController, 1));
        }
    }

    @Override // io.appmetrica.analytics.IAdvIdentifiersCallback
    public final void onReceive(AdvIdentifiersResult advIdentifiersResult) {
        // Passes the Google and Huawei advertising id strings, together with the fetch callback's
        // mNativeCallback, in a single native call. The id holders are read without null checks.
        AdsInfoPlatformDelegate adsInfoPlatformDelegate = (AdsInfoPlatformDelegate) this.f$0;
        BlockParser blockParser = (BlockParser) this.f$1;
        N.Mnp_Ds4B(advIdentifiersResult.googleAdvId.advId, advIdentifiersResult.huaweiAdvId.advId, ((AdsInfoFetchCallback) blockParser.homeCardFactory).mNativeCallback);
    }

    // onSavedCardToTrust (kind 27) moved to
    // com.yandex.browser.passman.cardman.cardlist.CardSaveToTrustHelper$SaveToTrustDelegate.

    @Override // com.yandex.browser.popup.PopupWindow.OnShowListener
    public final void onShow() {
        // Records the open time and copies the promo id, target button and UI mode into the shared
        // data holder. Visibility is set to true only if popupWindow is already assigned. If a div
        // view exists, it is then asked to log its visibility.
        DivPopupUi divPopupUi = (DivPopupUi) this.f$0;
        DivPopupPromoModel divPopupPromoModel = (DivPopupPromoModel) this.f$1;
        divPopupUi.openTime = System.currentTimeMillis();
        DivPopupDataHolder divPopupDataHolder = divPopupUi.dataHolder;
        divPopupDataHolder.promoId = divPopupPromoModel.getPromoId();
        divPopupDataHolder.targetButton = divPopupPromoModel.getTargetButton();
        divPopupDataHolder.uiMode = divPopupPromoModel.getUiMode();
        divPopupDataHolder.visibilityInternal.setValue(Boolean.valueOf(divPopupUi.popupWindow != null));
        Div2View divView = divPopupUi.divView;
        if (divView != null) {
            divView.tryLogVisibility();
        }
    }

    /**
     * Maps the sign-in result code to an IoT authorization result. 0 gives Cancel.INSTANCE$1, 1
     * gives Authorized with the converted captured account, and 2 gives Cancel.INSTANCE. Any other
     * code delivers nothing, so the caller is left waiting.
     */
    @Override // com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController.SignRequestCallback
    public final void onSignRequestFinished(PortalWebSignInController$SignRequestCallback$Data data) {
        IotAuthorizationUiApiJavaCompat iotAuthorizationUiApiJavaCompat = (IotAuthorizationUiApiJavaCompat) this.f$0;
        PassportAccountInfo passportAccountInfo = (PassportAccountInfo) this.f$1;
        int result = data.result;
        if (result == 0) {
            iotAuthorizationUiApiJavaCompat.onResult(AuthorizationUiResult$Cancel.INSTANCE$1);
        } else if (result != 1) {
            if (result != 2) {
                return;
            }
            iotAuthorizationUiApiJavaCompat.onResult(AuthorizationUiResult$Cancel.INSTANCE);
        } else {
            iotAuthorizationUiApiJavaCompat.onResult(new AuthorizationUiResult$Authorized(QueryAppKt.toAuthorizationAccount(passportAccountInfo)));
        }
    }

    @Override // com.yandex.browser.context_search.ContextSearchSuggestionsProvider.Callback
    public final void onSuggestsReceived(String[] suggestions) {
        ContextSearchSuggestionsProviderWrapper contextSearchSuggestionsProviderWrapper = (ContextSearchSuggestionsProviderWrapper) this.f$0;
        String requestId = (String) this.f$1;
        // Keeps at most the first three suggestions. Five inputs become three, two stay two, and
        // an empty array gives an empty list.
        List subList = ArraysKt.toList(suggestions).subList(0, Math.min(3, suggestions.length));
        SuggestsSourceListener suggestsSourceListener = contextSearchSuggestionsProviderWrapper.resultCallback;
        // When no listener is waiting, the suggestions are dropped and lastResult and
        // lastRequestId keep their older values.
        if (suggestsSourceListener != null) {
            SuggestsContainer.Builder builder = new SuggestsContainer.Builder("CONTEXT_SEARCH");
            SuggestsContainer.Group.GroupBuilder startGroup = builder.startGroup();
            int index = 0;
            for (Object suggestion : subList) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Only the first suggestion gets weight 1.0, and the rest get 0.0, which ranks the
                // top provider answer above the others.
                startGroup.addSuggest(new TextSuggest((String) suggestion, index == 0 ? 1.0d : 0.0d, "CONTEXT_SEARCH", "", false, false));
                index = nextIndex;
            }
            Object build = builder.build();
            SuggestsSourceResult result = new SuggestsSourceResult((SuggestsContainer) build, null);
            // The result and request id are cached before the listener is notified, so they
            // already reflect this answer during onResultReady.
            contextSearchSuggestionsProviderWrapper.lastResult = result;
            contextSearchSuggestionsProviderWrapper.lastRequestId = requestId;
            suggestsSourceListener.onResultReady(result);
        }
        // The field is read again, so a listener that was replaced or cleared during onResultReady
        // is the one that receives onFinish.
        SuggestsSourceListener suggestsSourceListener2 = contextSearchSuggestionsProviderWrapper.resultCallback;
        if (suggestsSourceListener2 != null) {
            suggestsSourceListener2.onFinish();
        }
        // Clearing the callback means a later response for the same request finds no listener and
        // is ignored. Each listener gets at most one result and one finish per request.
        contextSearchSuggestionsProviderWrapper.resultCallback = null;
    }

    @Override // com.yandex.overlayview.OverlaySwipeViewController.OnSwipeListener
    public final void onSwipe() {
        OverlayViewHolder overlayViewHolder = (OverlayViewHolder) this.f$0;
        OverlaySwipeViewController$OnSwipeListener onSwipeListener = (OverlaySwipeViewController$OnSwipeListener) this.f$1;
        // A dismissal is logged only when report info exists. The wrapped listener is then always
        // notified, after the log entry.
        OverlayWindowReporter$OverlayWindowVideoActionInfoCommon reportInfo = overlayViewHolder.mReportInfo;
        if (reportInfo != null) {
            OverlayWindowReporter.logOverlayWindowAction("dismissed", reportInfo);
        }
        onSwipeListener.onSwipe();
    }
}
