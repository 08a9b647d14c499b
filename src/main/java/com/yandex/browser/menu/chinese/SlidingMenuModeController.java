/*
 * One class plays three roles, fixed by which constructor runs and recorded in classId, and it
 * reads its three Object fields through different casts in each role. In role 0 it watches
 * incognito state and the dark theme and hands the mode from getMode to mode listeners as they
 * subscribe. In role 1 it keeps info bar visibility observers, and notifyObservers tells each of
 * them to stop listening. In role 2 it is a Chromium SelectionClient that passes selection
 * callbacks to a long-tap search controller, an optional smart selection client and tap-to-search
 * observers. A method must only be used in the role whose casts it makes, or it throws
 * ClassCastException.
 */
package com.yandex.browser.menu.chinese;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.pdf.SandboxedPdfDocument$$ExternalSyntheticLambda7;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.flexntp.BaseFlexThemeController$$ExternalSyntheticLambda1;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.infobars.longtap.LongTapSearchController;
import com.yandex.browser.menu.theme.ThemeChangeListener;
import com.yandex.browser.notifications.phone.PhoneNotificationsController;
import com.yandex.browser.popup.balloon.ChromiumInfoBarVisibility$1;
import com.yandex.browser.popup.balloon.DefaultBalloonVisibilityController$InfoBarVisibilityObserver;
import com.yandex.browser.report.TapReportManager;
import com.yandex.browser.tabs.search2bro.InfobarsViewController$Listener;
import com.yandex.browser.taptosearch.TapToSearchState;
import com.yandex.browser.taptosearch.TapToSearchTabHelper$selectionObserver$1;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.iot.flavor.config.FlavorConfig;
import com.yandex.omnibarmenu.MenuThemeController;
import com.yandex.omnibarmenu.MenuThemeController$ModeListener;
import com.yandex.omnibarmenu.ThemeChangedObserver;
import com.yandex.yatagan.Optional;

import java.util.Iterator;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.content.browser.SandboxConfiguration;
import org.chromium.content.browser.WindowEventObserverManager;
import org.chromium.content.browser.selection.SelectionPopupControllerImpl;
import org.chromium.content.browser.selection.SmartSelectionClient;
import org.chromium.content.browser.selection.SmartSelectionProvider$1;
import org.chromium.content_public.browser.SelectionClient;
import org.chromium.content_public.browser.WebContents;
import org.chromium.media.MediaDrmBridge$1;
import org.chromium.ui.base.WindowAndroid;

import ru.rustore.sdk.pushclient.n.e;
import ru.rustore.sdk.pushclient.util.d;

public final class SlidingMenuModeController implements Observable, SelectionClient {
    // Which role this instance plays: 0 menu mode source, 1 info bar visibility, 2 selection client.
    public final int classId;
    /**
     * Role 0 stores an IncognitoStateHelperImpl here, role 1 a PhoneNotificationsController, and
     * role 2 an Optional holding a SmartSelectionClient, which is empty when smart selection was
     * not set up.
     */
    public final Object mIncognitoStateHelper;
    /**
     * Roles 0 and 1 hold an ObserverList; role 2 holds a LongTapSearchController.
     */
    public final Object mObservers;
    /**
     * Role 0 stores a DarkTheme here, role 1 an InfobarsViewController$Listener bound to this
     * instance, and role 2 the ObservableDelegate of tap-to-search selection observers.
     */
    public final Object mDarkTheme;

    /**
     * All final fields are assigned before the two observers are registered, so a callback that
     * fires during registration sees a fully set up controller.
     */
    public SlidingMenuModeController(IncognitoStateHelperImpl incognitoStateHelper, DarkTheme darkTheme) {
        this.classId = 0;
        this.mObservers = new ObserverList();
        this.mIncognitoStateHelper = incognitoStateHelper;
        this.mDarkTheme = darkTheme;
        incognitoStateHelper.addObserver(new BaseFlexThemeController$$ExternalSyntheticLambda1(this, 2));
        darkTheme.addObserver(new ThemeChangeListener(this, 18));
    }

    /**
     * The lifecycle observer is added last, after mObservers exists, so lifecycle callbacks can
     * safely reach the observer list.
     */
    public SlidingMenuModeController(YandexBrowserMainActivity activity,
            PhoneNotificationsController notificationsController) {
        this.classId = 1;
        this.mIncognitoStateHelper = notificationsController;
        this.mObservers = new ObserverList();
        this.mDarkTheme = new InfobarsViewController$Listener(this, 2);
        activity.getLifecycle().addObserver(new ChromiumInfoBarVisibility$1(this, 0));
    }

    /**
     * A smart selection client is built only when the feature flag is on, a top-level window
     * exists, the device passes the provisioning check and the WebContents is not incognito; every
     * other path leaves it null, which gives Optional.Empty.
     */
    public SlidingMenuModeController(WebContents webContents, LongTapSearchController selectionClient) {
        this.classId = 2;
        SmartSelectionClient smartSelectionClient;
        if (Features.CHROMIUM_SMART_TEXT_SELECTION.isEnabled()) {
            e resultCallback = SelectionPopupControllerImpl.fromWebContents(webContents).mResultCallback;
            WindowAndroid topLevelNativeWindow = webContents.getTopLevelNativeWindow();
            if (topLevelNativeWindow != null) {
                // The context comes from a reference that may yield null; a null context or
                // content resolver skips the provisioning check and counts as allowed.
                Context context = (Context) topLevelNativeWindow.mContextRef.get();
                // Smart selection is only set up on provisioned devices and outside incognito.
                if ((context == null || context.getContentResolver() == null
                        || Settings.Global.getInt(context.getContentResolver(), "device_provisioned", 0) != 0)
                        && !webContents.isIncognito()) {
                    // getOrSetUserData reuses the client already attached to these WebContents or
                    // creates one through the factory, so controllers built for the same
                    // WebContents share one client.
                    smartSelectionClient = (SmartSelectionClient) webContents.getOrSetUserData(
                            SmartSelectionClient.class, new SmartSelectionClientFactory());
                    smartSelectionClient.mCallback = resultCallback;
                    d eventProcessor = smartSelectionClient.mSmartSelectionEventProcessor;
                    // The FlavorConfig object is used here only as a holder: host, iotBaseUrl,
                    // quasarUrl, quasarCloudUrl and deepLinkScheme receive the result callback,
                    // the window, a Handler, a callback built on the provider, and the event
                    // processor.
                    FlavorConfig provider = new FlavorConfig(0);
                    provider.host = resultCallback;
                    provider.iotBaseUrl = webContents.getTopLevelNativeWindow();
                    WindowEventObserverManager windowEventObserverManager = (WindowEventObserverManager) webContents
                            .getOrSetUserData(WindowEventObserverManager.class, SandboxConfiguration.INSTANCE$4);
                    // The window event observer is added only when a manager came back.
                    if (windowEventObserverManager != null) {
                        windowEventObserverManager.addObserver(new SmartSelectionProvider$1(provider));
                    }
                    // new Handler() binds to the calling thread's Looper, so this constructor must
                    // run on a thread that has one.
                    provider.quasarUrl = new Handler();
                    provider.quasarCloudUrl = new MediaDrmBridge$1(provider, 15);
                    provider.deepLinkScheme = eventProcessor;
                    smartSelectionClient.mProvider = provider;
                } else {
                    smartSelectionClient = null;
                }
            } else {
                smartSelectionClient = null;
            }
        } else {
            smartSelectionClient = null;
        }
        Optional optional = smartSelectionClient != null ? new Optional(smartSelectionClient) : Optional.Empty;
        ObservableDelegate delegate = new ObservableDelegate();
        this.mObservers = selectionClient;
        this.mIncognitoStateHelper = optional;
        this.mDarkTheme = delegate;
    }

    /**
     * Valid only in role 1, because each element is cast to an info bar visibility observer; it
     * walks the list until hasNext is false and calls notifyStopListener on each observer's
     * enclosing controller.
     */
    public static final void notifyObservers(SlidingMenuModeController controller) {
        Iterator iterator = ((ObserverList) controller.mObservers).iterator();
        while (true) {
            ObserverList$ObserverListIterator observerIterator = (ObserverList$ObserverListIterator) iterator;
            if (!observerIterator.hasNext()) {
                return;
            }
            ((DefaultBalloonVisibilityController$InfoBarVisibilityObserver) observerIterator.next()).this$0
                    .notifyStopListener();
        }
    }

    /**
     * When isBrowser is true and incognito is on, the mode is 2. Otherwise dark theme gives 3 in
     * the browser or 5 outside it, and light theme gives 1 in the browser or 4 outside it. For
     * example, outside the browser with incognito and dark theme both on, incognito is ignored and
     * the result is 5.
     */
    public int getMode() {
        boolean isShowInternalUi = SuperAppFeatureHelperKt.isBrowser;
        if (((IncognitoStateHelperImpl) this.mIncognitoStateHelper).isIncognito() && isShowInternalUi) {
            return 2;
        }
        return ((DarkTheme) this.mDarkTheme).isEnabled() ? isShowInternalUi ? 3 : 5 : !isShowInternalUi ? 4 : 1;
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object observer) {
        switch (this.classId) {
            case 0: {
                // A new listener gets the current mode at once: it is written into the listener's
                // MenuThemeController, and every theme observer of that controller is told the
                // resulting theme. Listeners that were already registered are not notified.
                MenuThemeController$ModeListener listener = (MenuThemeController$ModeListener) observer;
                ((ObserverList) this.mObservers).addObserver(listener);
                int bsMode = getMode();
                MenuThemeController controller = listener.controller;
                controller.menuMode = bsMode;
                Iterator iterator = controller.themeChangedObservers.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerIterator = (ObserverList$ObserverListIterator) iterator;
                    if (!observerIterator.hasNext()) {
                        return;
                    }
                    ((ThemeChangedObserver) observerIterator.next()).onThemeChanged(controller.getMenuTheme());
                }
            }
            // In role 1, adding an observer only stores it and triggers no callback.
            case 1: {
                DefaultBalloonVisibilityController$InfoBarVisibilityObserver visibilityObserver =
                        (DefaultBalloonVisibilityController$InfoBarVisibilityObserver) observer;
                ((ObserverList) this.mObservers).addObserver(visibilityObserver);
                return;
            }
            // The default branch serves role 2, and also any classId other than 0 or 1.
            default: {
                TapToSearchTabHelper$selectionObserver$1 selectionObserver =
                        (TapToSearchTabHelper$selectionObserver$1) observer;
                ((ObservableDelegate) this.mDarkTheme).addObserver(selectionObserver);
                return;
            }
        }
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object observer) {
        // Removal mirrors addObserver per role and sends no notification.
        switch (this.classId) {
            case 0: {
                MenuThemeController$ModeListener listener = (MenuThemeController$ModeListener) observer;
                ((ObserverList) this.mObservers).removeObserver(listener);
                return;
            }
            case 1: {
                DefaultBalloonVisibilityController$InfoBarVisibilityObserver visibilityObserver =
                        (DefaultBalloonVisibilityController$InfoBarVisibilityObserver) observer;
                ((ObserverList) this.mObservers).removeObserver(visibilityObserver);
                return;
            }
            default: {
                TapToSearchTabHelper$selectionObserver$1 selectionObserver =
                        (TapToSearchTabHelper$selectionObserver$1) observer;
                ((ObservableDelegate) this.mDarkTheme).removeObserver(selectionObserver);
                return;
            }
        }
    }

    @Override // org.chromium.content_public.browser.SelectionClient
    public boolean requestSelectionPopupUpdates(boolean shouldSuggest) {
        // It returns true only when a smart selection client exists and the request was passed to
        // it; otherwise it returns false.
        SmartSelectionClient result = (SmartSelectionClient) ((Optional) this.mIncognitoStateHelper).value;
        if (result != null) {
            result.requestSelectionPopupUpdates(shouldSuggest);
            return true;
        }
        return false;
    }

    @Override // org.chromium.content_public.browser.SelectionClient
    public boolean onSearchPerformed(String unused) {
        // The result comes entirely from the long-tap search controller.
        return ((LongTapSearchController) this.mObservers).onSearchPerformed(unused);
    }

    @Override // org.chromium.content_public.browser.SelectionClient
    public void onSelectionChanged(String selectedText) {
        ((LongTapSearchController) this.mObservers).onSelectionChanged(selectedText);
        SmartSelectionClient smartSelectionClient = (SmartSelectionClient) ((Optional) this.mIncognitoStateHelper).value;
        for (TapToSearchTabHelper$selectionObserver$1 selectionObserver : (Iterable<TapToSearchTabHelper$selectionObserver$1>) ((ObservableDelegate) this.mDarkTheme).observers) {
            // A non-empty selection upgrades a TapRecognized state to TapSelectionRecognized. Any
            // other state, or empty text, leaves the flow unchanged.
            if (selectedText.length() > 0) {
                MutableStateFlow state = (MutableStateFlow) selectionObserver.helper.stateController.other;
                if (state.getValue() == TapToSearchState.TapRecognized) {
                    state.setValue(TapToSearchState.TapSelectionRecognized);
                }
            }
        }
    }

    /**
     * The event type and coordinates go first to the long-tap controller, then every tap-to-search
     * observer gets them as one notification.
     */
    @Override // org.chromium.content_public.browser.SelectionClient
    public void onSelectionEvent(int i, float unused, float unused2) {
        ((LongTapSearchController) this.mObservers).onSelectionEvent(i, unused, unused2);
        SmartSelectionClient smartSelectionClient = (SmartSelectionClient) ((Optional) this.mIncognitoStateHelper).value;
        ((ObservableDelegate) this.mDarkTheme).notify(new SandboxedPdfDocument$$ExternalSyntheticLambda7(i, unused, unused2));
    }

    @Override // org.chromium.content_public.browser.SelectionClient
    public void onSelectionWasCleared() {
        ((LongTapSearchController) this.mObservers).onSelectionWasCleared();
        SmartSelectionClient smartSelectionClient = (SmartSelectionClient) ((Optional) this.mIncognitoStateHelper).value;
        for (TapToSearchTabHelper$selectionObserver$1 selectionObserver : (Iterable<TapToSearchTabHelper$selectionObserver$1>) ((ObservableDelegate) this.mDarkTheme).observers) {}
    }

    @Override // org.chromium.content_public.browser.SelectionClient
    public void selectAroundCaretAck() {
        LongTapSearchController requestDetailsBuilder = (LongTapSearchController) this.mObservers;
        // The tap text event is logged only when the stored url is non-empty; TextUtils.isEmpty
        // treats null and "" alike, so neither is logged.
        if (!TextUtils.isEmpty((String) requestDetailsBuilder.url)) {
            ((TapReportManager) requestDetailsBuilder.xRequestId).logTapTextEvent((String) requestDetailsBuilder.url);
        }
        SmartSelectionClient smartSelectionClient = (SmartSelectionClient) ((Optional) this.mIncognitoStateHelper).value;
    }

    @Override // org.chromium.content_public.browser.SelectionClient
    public void cancelAllRequests() {
        SmartSelectionClient smartSelectionClient = (SmartSelectionClient) ((Optional) this.mIncognitoStateHelper).value;
        // Without a smart selection client this does nothing.
        if (smartSelectionClient != null) {
            smartSelectionClient.cancelAllRequests();
        }
    }
}
