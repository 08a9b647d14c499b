/*
 * Sets up infobars for the Alice web UI by extending NotificationsController with a global infobar
 * container of its own. The constructor stores its collaborators and then builds the container in
 * one of two ways. If the browser process is already ready, it builds the container at once.
 * Otherwise it registers a loading listener that is handed the controller. Building the container
 * wires it to the frame view from the layout holder, the provider's current web contents and the
 * default layout params factory. It then stores the container as mGlobalInfoBarContainer and
 * subscribes the controller to web contents, visibility and keyboard changes.
 */
package com.yandex.browser.alice.webui.infobars;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.alice.webui.AliceWebUiWebContentsProvider;
import com.yandex.browser.alice.webui.theme.AliceWebUiLoginVisibilityObserver;
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObservable;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NightMode;
import com.yandex.browser.infobars.DefaultLayoutParamsFactory;
import com.yandex.browser.lib.tab.impl.InfoBarThemeContextProvider;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.notifications.InfoBarDecorations;
import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.notifications.NotificationsSuspender;
import com.yandex.browser.offline.OfflinePageSaver$$ExternalSyntheticLambda0;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Optional;

import org.chromium.chrome.browser.infobar.InfoBarContainer;
import org.chromium.chrome.browser.infobar.InfoBarContainerViewImpl;

public final class AliceWebUiInfoBarController extends NotificationsController {

    public final AliceWebUiInfoBarSuspender infoBarSuspender;
    public final InfoBarThemeContextProvider infoBarContextProvider;

    public final AliceWebUiVisibilityObservable visibilityObservable;
    public final KeyboardController keyboardController;
    public final NotificationsSuspender tabInfoBarSuspender;
    public final AliceWebUiWebContentsProvider webContentsProvider;
    public final AliceWebUiInfoBarLayoutViewHolder infoBarLayoutViewHolder;

    public AliceWebUiInfoBarController(YandexBrowserMainActivity mainActivity,
                                       ActivityCallbackDispatcher callbackDispatcher,
                                       BrowserLoadingController loadingController,
                                       Optional optionalBrowserModel,
                                       InfoBarDecorations decorations,
                                       Optional notifications,
                                       AliceWebUiInfoBarSuspender infoBarSuspender,
                                       InfoBarThemeContextProvider infoBarThemeContextProvider,
                                       AliceWebUiVisibilityObservable visibilityObservable,
                                       BrowserKeyboardController keyboardController,
                                       NotificationsSuspender tabNotifications,
                                       AliceWebUiWebContentsProvider webContentsProvider,
                                       AliceWebUiInfoBarLayoutViewHolder infoBarLayoutViewHolder) {
        // The same suspender, layout holder and theme context provider go both to the superclass
        // and into fields here, while the fifth superclass argument is always Optional.Empty
        // instead of a caller value.
        super(mainActivity, callbackDispatcher, infoBarSuspender, infoBarLayoutViewHolder,
                Optional.Empty, infoBarThemeContextProvider, optionalBrowserModel,
                decorations, notifications);
        this.infoBarSuspender = infoBarSuspender;
        this.infoBarContextProvider = infoBarThemeContextProvider;
        this.visibilityObservable = visibilityObservable;
        this.keyboardController = keyboardController;
        // This suspender is separate from the infoBarSuspender handed to the superclass and is
        // only kept in this field.
        this.tabInfoBarSuspender = tabNotifications;
        this.webContentsProvider = webContentsProvider;
        this.infoBarLayoutViewHolder = infoBarLayoutViewHolder;
        //if browser process ready initialize the infobars right away
        if (loadingController.isBrowserProcessReady()) {
            _access$initializeInfobars(this);
        } else { //if browser process not ready postpone the initialization
            loadingController.addLoadingListener(new AliceWebUiInfoBarController$BrowserLoadingListener(this));
        }

    }

    /**
     * Creates the global infobar container and subscribes it to web contents,
     * visibility and keyboard changes.
     */
    public static final void _access$initializeInfobars(AliceWebUiInfoBarController controller) {
        InfoBarThemeContextProvider contextProvider = controller.infoBarContextProvider;
        // A single feature value decides both container flags: whether infobars overlap the
        // content and whether the redesigned look is allowed.
        NightMode popupDesign = Features.NEUROBROWSER_POPUP_DESIGN;
        InfoBarContainerViewImpl infoBarContainer = new InfoBarContainerViewImpl(
                contextProvider.getContext(),
                controller.infoBarLayoutViewHolder.getFrameView(),
                popupDesign.overlapInfoBars(),
                popupDesign.allowInfoBarsRedesign());

        // The container wraps the view built above and uses the same theme context, so both views
        // inflate with one theme.
        InfoBarContainer container = new InfoBarContainer(
                contextProvider.getContext(), -1, infoBarContainer);
        // Registering the controller on the container's listeners lets it, as a
        // NotificationsController, receive the container's infobar events.
        container.mListeners.addObserver(controller);
        AliceWebUiWebContentsProvider webContentsProvider = controller.webContentsProvider;
        // Only the web contents present at this moment are attached here. The provider observer
        // added below is handed the controller for later changes.
        container.setWebContents(webContentsProvider.getWebContents());
        // The assignment sets the container's own factory field and yields the same singleton,
        // which is then passed to the container view. This way both layers size infobars with one
        // factory.
        DefaultLayoutParamsFactory factory =
                (DefaultLayoutParamsFactory) (container.mLayoutParamsFactory = DefaultLayoutParamsFactory.INSTANCE);
        container.mContainerView.setLayoutParamsFactory(factory);
        // The container is published through the inherited field only after its observer, web
        // contents and layout factory are set.
        controller.mGlobalInfoBarContainer = container;

        webContentsProvider.addObserver(new AliceWebUiInfoBarController$WebContentsObserver(controller));
        // The visibility observer is bound to this controller. The same observer class is reused
        // elsewhere with a different second argument.
        controller.visibilityObservable.addObserver(new AliceWebUiLoginVisibilityObserver(controller, 2));
        KeyboardController keyboardController = controller.keyboardController;
        OfflinePageSaver$$ExternalSyntheticLambda0 keyboardListener =
                new OfflinePageSaver$$ExternalSyntheticLambda0(controller, 1);
        ((BrowserKeyboardController) keyboardController).addListener(keyboardListener);
    }
}
