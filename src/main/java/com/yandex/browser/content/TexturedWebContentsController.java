/*
 * Hosts a WebContents inside a texture-backed content view and owns the window that shows it. The
 * constructor builds an ActivityWindowAndroid and sets the texture view's opacity from the
 * background alpha. It creates a WebContents when none is given and optionally sets up autofill.
 * It then hands everything to initWebContents, which attaches the observer, delegates, web
 * settings, navigation interception and selection handling, and then puts a fresh ContentView into
 * the container. The returned state holder is what load, tryShow, tryHide and the
 * JavaScript-injection methods act on. destroy takes the views, contents and window down in that
 * order.
 */
package com.yandex.browser.content;

import J.N;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.chromium.ui.base.IntentRequestTrackerImpl;
import com.yandex.android.log.SessionLoggerHelper;
import com.yandex.browser.base.PopupState;
import com.yandex.browser.infobars.messageui.MessageUiInfoBarDispatcher;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.lib.SearchAppApplicationInfo;
import com.yandex.browser.menu.theme.ThemeChangeListener;
import com.yandex.browser.passman.cardman.CardmanUnmaskCardCoordinatorFactoryImpl;
import com.yandex.browser.passman.cardman.CardmanUnmaskCardCoordinatorImpl;
import com.yandex.browser.report.UrlOpenTabBridge;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.yatagan.Optional;

import java.util.HashMap;

import org.chromium.chrome.browser.content.WebContentsFactory;
import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.components.embedder_support.view.ContentView;
import org.chromium.components.messages.MessageDispatcherProvider;
import org.chromium.components.yandex.webview.WebSettings;
import org.chromium.components.yandex.webview.WebSettingsBridge;
import org.chromium.content.browser.selection.LGEmailActionModeWorkaroundImpl;
import org.chromium.content.browser.selection.SelectionPopupControllerImpl;
import org.chromium.content_public.browser.JavascriptInjector;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.ActivityWindowAndroid;
import org.chromium.ui.base.WindowAndroid;
import org.chromium.ui.permissions.AndroidPermissionDelegate;


public final class TexturedWebContentsController implements JavascriptInjector {
    public final ActivityWindowAndroid mWindowAndroid;
    /**
     * Set by the constructor from initWebContents; every later method reaches the WebContents
     * through this holder.
     */
    public TexturedWebContentsController$WebContentsStateHolder mWebContentsStateHolder;
    /**
     * Records whether message dispatchers were supplied; the same presence check decides the
     * tab-view-type call in initWebContents.
     */
    public final boolean mTreatAsTabViewTypeInNative;
    public final PopupState mWebViewGlobalInitParamsProvider;
    public final SimpleRenderViewHolder mRenderViewHolder;
    public final TexturedWebContentsDelegate mDelegate;
    public final int mBackgroundColor;
    /**
     * Copied into every LoadUrlParams by load; starts at 0.
     */
    public int mUserAgentOverrideOption = 0;
    public WebSettings mWebsiteSettings;
    public final DarkTheme mDarkTheme;

    public TexturedWebContentsController(
            Context context,
            TexturedWebContentsCreateParams createParams,
            PopupState webViewGlobalInitParamsProvider,
            IntentRequestTrackerImpl xrayWindowAndroidWrapper,
            WebContents webContents,
            TexturedWebContentsDelegate delegate,
            SimpleRenderViewHolder renderViewHolder,
            int backgroundColor,
            Optional cardmanUnmaskCardCoordinatorFactory,
            AndroidPermissionDelegate permissionDelegate,
            DarkTheme darkTheme,
            Optional messageDispatchers
    ) {
        LoadUrlParams loadUrlParams;
        this.mWebViewGlobalInitParamsProvider = webViewGlobalInitParamsProvider;

        loadUrlParams = createParams.getLoadUrlParams();
        this.mDelegate = delegate;
        this.mBackgroundColor = backgroundColor;
        this.mDarkTheme = darkTheme;
        // The window is created here, so this controller owns it and destroys it in destroy.
        this.mWindowAndroid = new ActivityWindowAndroid(context, true, xrayWindowAndroidWrapper);
        if (permissionDelegate != null) {
            mWindowAndroid.mPermissionDelegate = permissionDelegate;
        }

        mTreatAsTabViewTypeInNative = messageDispatchers.isPresent();
        if (messageDispatchers.value != null) {
            MessageUiInfoBarDispatcher messageDispatcher = (MessageUiInfoBarDispatcher) messageDispatchers.value;
            MessageDispatcherProvider.KEY.attachToHost(mWindowAndroid.mUnownedUserDataHost, messageDispatcher);
        }

        mRenderViewHolder = renderViewHolder;
        mRenderViewHolder.mTextureContentView.onNativeLibraryLoaded(mWindowAndroid);
        // A fully opaque background makes the view opaque with overlay video off, and any
        // translucency does the reverse. For example, 0xFF202020 has alpha 255, so the view is
        // opaque; 0x80FFFFFF has alpha 128, so overlay video mode is on.
        mRenderViewHolder.mTextureContentView
                .setOpaque(Color.alpha(backgroundColor) == 255);
        mRenderViewHolder.mTextureContentView
                .setOverlayVideoMode(Color.alpha(backgroundColor) != 255);
        // A WebContents is built only when the caller gave none. With load parameters it is a
        // dedicated one for that URL; otherwise it comes from the last used regular profile, or
        // that profile's primary off-the-record profile when incognito.
        if (webContents == null) {
            boolean preinitRenderer = createParams.getPreinitRenderer();
            boolean isInitiallyHidden = createParams.isInitiallyHidden();
            boolean isIncognito = createParams.isIncognito();
            if (loadUrlParams != null) {
                webContents = WebContentsFactory.createDedicatedWebContents(loadUrlParams.mUrl, isIncognito, isInitiallyHidden, preinitRenderer);
            } else {
                Profile profile = ProfileManager.getLastUsedRegularProfile();
                if (isIncognito) {
                    profile = profile.getPrimaryOtrProfile(true);
                }
                webContents = WebContentsFactory.createWebContents(profile, isInitiallyHidden, preinitRenderer);
            }
        }
        mRenderViewHolder.mTextureContentView.setBackgroundColor(mBackgroundColor);
        // Autofill is set up only when the delegate asks for it. The native hook is skipped for
        // null contents, and the card-unmask coordinator is built from the factory's parts without
        // being kept.
        if (delegate.shouldInitializeAutofill()) {
            if (webContents != null) {
                N.MguLdBTL(webContents);
            }
            if (cardmanUnmaskCardCoordinatorFactory.isPresent()) {
                CardmanUnmaskCardCoordinatorFactoryImpl factory = (CardmanUnmaskCardCoordinatorFactoryImpl) cardmanUnmaskCardCoordinatorFactory.get();
                new CardmanUnmaskCardCoordinatorImpl(factory.context, webContents, factory.personalDataManager,
                        factory.cvcUnmaskDialogController, factory.callbackDispatcher);
            }
        }
        WindowAndroid windowAndroid = mWindowAndroid;
        SimpleRenderViewHolder renderViewHolder2 = mRenderViewHolder;
        PopupState webViewGlobalInitParamsProvider2 = mWebViewGlobalInitParamsProvider;
        TexturedWebContentsDelegate navigationDelegate = mDelegate;
        DarkTheme darkTheme2 = mDarkTheme;
        // No WebSettings is passed, so any settings already linked to the contents' bridge are
        // detached. The SessionLoggerHelper is what initWebContents uses as the viewport inset
        // bottom provider.
        mWebContentsStateHolder = initWebContents(webContents, createParams.isInitiallyHidden(), darkTheme2, navigationDelegate, windowAndroid, renderViewHolder2, webViewGlobalInitParamsProvider2, mBackgroundColor, null, messageDispatchers.isPresent(), new SessionLoggerHelper(this, 29));
        // A URL is loaded at construction only when load parameters exist and the create
        // parameters ask for an immediate start.
        if (loadUrlParams != null && createParams.getStartUrlLoading()) {
            load(loadUrlParams);
        }
    }

    /**
     * Wires a WebContents into the given holder and window. In order, it registers the dark-theme
     * listener and observer, calls the delegate's creation hook and native setup, sets delegates,
     * zoom and settings, and updates visibility and window. It then installs navigation
     * interception and selection handling, and finally swaps the holder's ContentView. The
     * returned holder bundles the parts created here.
     */
    public static TexturedWebContentsController$WebContentsStateHolder initWebContents(WebContents webContents, boolean isInitiallyHidden, DarkTheme darkTheme, final TexturedWebContentsDelegate navigationDelegate, final WindowAndroid windowAndroid, SimpleRenderViewHolder renderViewHolder, PopupState webViewGlobalInitParamsProvider, final int backgroundColor, WebSettings websiteSettings, boolean treatAsTabViewType, ViewportInsetBottomProvider viewportInsetBottomProvider) {
        // This listener is added to the dark theme here and removed by the observer's
        // webContentsDestroyed.
        ThemeChangeListener darkThemeObserver = new ThemeChangeListener(webContents, 2);
        darkTheme.addObserver(darkThemeObserver);
        TexturedWebContentsController$1 texturedWebChromeClientObserver = new TexturedWebContentsController$1(webContents, navigationDelegate, backgroundColor, windowAndroid, webContents, darkTheme, darkThemeObserver);
        navigationDelegate.onWebContentsCreated(webContents);
        N.MPOVf1dh(webContents, navigationDelegate.getContextMenuPopulatorFactory(), navigationDelegate.shouldAttachYellowSkinJsApi(), navigationDelegate.shouldAttachPermissionRequestManager());
        // Only callers that supplied message dispatchers get the tab-view-type treatment.
        if (treatAsTabViewType) {
            N.MYNL7U4o(webContents);
        }
        // The owner ties the second delegate class, which also sees the dark theme, to these
        // contents; it is kept in the returned holder.
        WebContentsDelegateOwner webContentsDelegateOwner = new WebContentsDelegateOwner(webContents, new TexturedWebContentsController$2(webContents, navigationDelegate, darkTheme));

        Context context = renderViewHolder.mTextureContentView.getContext();
        ContentView contentView = new ContentView(context, webContents);
        LibBroStatics.getApplicationInfo();
        // The new ContentView is passed both to the view-delegate wrapper and as the contents'
        // view, with the viewport inset provider reaching the wrapper.
        webContents.setDelegates(SearchAppApplicationInfo.productName, new TexturedWebContentsController$3(contentView, webContents, viewportInsetBottomProvider), contentView, windowAndroid, WebContents.createDefaultInternalsHolder());

        webContents.setForceEnableZoomOverride();
        WebSettingsBridge webSettingsBridge = WebSettingsBridge.from(webContents);
        // Settings are swapped on both sides. The old settings lose their bridge link and are
        // notified, then the new ones gain it and are notified; passing null only clears the old
        // link.
        WebSettings previousWebSettings = webSettingsBridge.mWebSettings;
        if (previousWebSettings != null) {
            previousWebSettings.mWebSettingsBridge = null;
            previousWebSettings.notifySettingsChanged();
        }
        webSettingsBridge.mWebSettings = websiteSettings;
        if (websiteSettings != null) {
            websiteSettings.mWebSettingsBridge = webSettingsBridge;
            websiteSettings.notifySettingsChanged();
        }
        // Contents created hidden are left as they are; the others get the same visibility value
        // that tryShow uses.
        if (!isInitiallyHidden) {
            webContents.updateWebContentsVisibility(2);
        }
        webContents.setTopLevelNativeWindow(windowAndroid);
        // The interception delegate is kept in the returned holder as well as passed to native
        // code.
        TexturedWebContentsController$InterceptNavigationDelegateImpl texturedWebChromeClientDelegate =
                new TexturedWebContentsController$InterceptNavigationDelegateImpl(navigationDelegate);
        N.M_8mkBg$(webContents, texturedWebChromeClientDelegate);
        // getOrSetUserData returns the contents' existing selection controller or creates one
        // through the given factory, and the callback, client and smart-selection fields are then
        // overwritten.
        SelectionPopupControllerImpl selectionPopupControllerImpl = (SelectionPopupControllerImpl) webContents.getOrSetUserData(SelectionPopupControllerImpl.class, LGEmailActionModeWorkaroundImpl.INSTANCE);
        selectionPopupControllerImpl.mCallback = new TexturedWebContentsActionModeCallback(selectionPopupControllerImpl);
        selectionPopupControllerImpl.mSelectionClient = navigationDelegate.getSelectionClient();
        selectionPopupControllerImpl.mSmartSelectionEventProcessor = null;
        selectionPopupControllerImpl.mClassificationResult = null;

        ViewGroup containerView = renderViewHolder.mTextureContentView;
        View webContentView = renderViewHolder.mContentView;
        // Any ContentView from earlier contents is removed first, so the container holds only the
        // current one.
        if (webContentView != null) {
            containerView.removeView(webContentView);
        }
        renderViewHolder.mContentView = contentView;
        // The ContentView fills the whole texture container.
        containerView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        renderViewHolder.setCurrentWebContents(webContents);
        return new TexturedWebContentsController$WebContentsStateHolder(webContents, renderViewHolder, webContentsDelegateOwner, texturedWebChromeClientObserver, texturedWebChromeClientDelegate);
    }

    @Override
    public final void addPossiblyUnsafeInterface(Object obj, String str) {
        // Injection always targets the contents held at the time of the call.
        JavascriptInjector.fromWebContents(this.mWebContentsStateHolder.webContents).addPossiblyUnsafeInterface(obj, str);
    }

    /**
     * Tears down in order: detaches the texture view from its parent, destroys the contents
     * through the holder, destroys the texture view, then detaches the message dispatcher before
     * destroying the window whose user data host holds it.
     */
    public final void destroy() {
        SimpleRenderViewHolder mRenderViewHolder = this.mRenderViewHolder;
        View mTextureContentView = mRenderViewHolder.mTextureContentView;
        // The view is removed only when it is attached and its parent is a ViewGroup.
        if (mTextureContentView.isAttachedToWindow() && (mTextureContentView.getParent() instanceof ViewGroup)) {
            ((ViewGroup) mTextureContentView.getParent()).removeView(mTextureContentView);
        }

        mWebContentsStateHolder.destroyWebContents();

        mRenderViewHolder.mTextureContentView.destroy();

        MessageDispatcherProvider.KEY.detachFromHost(mWindowAndroid.mUnownedUserDataHost);
        mWindowAndroid.destroy();
    }

    @Override
    public final HashMap getInterfaces() {
        // Returns the injector's own map of injected objects for the current contents.
        return JavascriptInjector.fromWebContents(this.mWebContentsStateHolder.webContents).mInjectedObjects;
    }

    public final void load(LoadUrlParams loadUrlParams) {
        String source = loadUrlParams.mSource;
        // A load source is passed to the contents' URL bridge only when the params carry one and
        // the native lookup finds a bridge.
        if (source != null) {
            UrlOpenTabBridge urlBridge = (UrlOpenTabBridge) N.MG5GGe7f(this.mWebContentsStateHolder.webContents);
            if (urlBridge != null) {
                urlBridge.setSource(source, this.mWebContentsStateHolder.webContents, true);
            }
        }
        // The stored user-agent option overrides whatever the caller put in the params.
        loadUrlParams.mUaOverrideOption = this.mUserAgentOverrideOption;
        this.mWebContentsStateHolder.webContents.getNavigationController().loadUrl(loadUrlParams);
    }

    public final void tryHide() {
        WebContents webContents = this.mWebContentsStateHolder.webContents;
        // Destroyed or already hidden contents are left alone; otherwise they get the visibility
        // value 0.
        if (!webContents.isDestroyed()) {
            boolean isShown = webContents.isShown();
            if (!isShown) {
                return;
            }
            webContents.updateWebContentsVisibility(0);
        }
    }

    public final void tryShow() {
        WebContents obj = this.mWebContentsStateHolder.webContents;
        // Only live contents that are not shown get the visibility value 2, which is the same
        // value initWebContents uses for contents that do not start hidden.
        if (!obj.isDestroyed() && !obj.isShown()) {
            obj.updateWebContentsVisibility(2);
        }
    }
}
