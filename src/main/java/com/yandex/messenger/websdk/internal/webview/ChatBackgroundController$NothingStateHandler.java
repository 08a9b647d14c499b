/*
 * Builds the first chat web view when a foreground fragment arrives while the background
 * controller has nothing set up. attachForeground logs "wm_foreground_implicit" and gathers every
 * dependency from the component of the controller's web view factory. Several of these are read
 * through a delegate's getValue() and cast to their types. It then constructs a new
 * ChatWebViewController, attaches it to the fragment, and returns a "foreground_only" handler
 * holding that web view and fragment. This handler does not change the controller's stateHandler
 * field itself, so installing the returned handler is left to the caller.
 */
package com.yandex.messenger.websdk.internal.webview;

import android.content.Context;
import android.os.Looper;

import com.yandex.browser.passman.report.FieldsCopyReporter;
import com.yandex.browser.webview.BroWebViewPageApi;
import com.yandex.iot.sdk.IotSdkDependencies;
import com.yandex.messenger.websdk.api.MessengerParams;
import com.yandex.messenger.websdk.api.SupportInfoProvider;
import com.yandex.messenger.websdk.api.WebChromeClientConfig;
import com.yandex.messenger.websdk.api.WebMessengerNavigationInterceptor;
import com.yandex.messenger.websdk.internal.InternalConfiguration;
import com.yandex.messenger.websdk.internal.InternalErrorHandler;
import com.yandex.messenger.websdk.internal.MainWebMessengerFragment;
import com.yandex.messenger.websdk.internal.NetworkManager;
import com.yandex.messenger.websdk.internal.auth.AuthenticationImpl;
import com.yandex.messenger.websdk.internal.di.WebMessengerComponent;
import com.yandex.messenger.websdk.internal.lastmessage.LastMessageRequestRegistry;
import com.yandex.messenger.websdk.internal.notification.NotificationImpl;
import com.yandex.music.view.ClickHandler;

/**
 * Handler for the controller's starting state, which has no web view yet.
 */
public final class ChatBackgroundController$NothingStateHandler extends ChatBackgroundController$StateHandler {

	public ChatBackgroundController$NothingStateHandler(final ChatBackgroundController controller) {
		// "nothing" is the name that ChatBackgroundController.setState reports as "from" or "to".
		super("nothing");
		this.controller = controller;
	}

	@Override
	public final ChatBackgroundController$OnlyForegroundStateHandler attachForeground(
		final MainWebMessengerFragment fragment,
		final IotSdkDependencies iotSdkDependencies
	) {
		ChatBackgroundController outer = this.controller;
		outer.analytics.sendEvent("wm_foreground_implicit");

		// Dependencies come from the web view factory's component, not from the fragment or from
		// the IoT dependencies.
		final WebMessengerComponent component = outer.webViewFactory.component;
		final Context context = component.context;
		// Each $delegate.getValue() result is cast to the type the ChatWebViewController
		// constructor expects for that argument.
		final InternalConfiguration internalConfiguration =
			(InternalConfiguration) component.internalConfiguration$delegate.getValue();
		final Looper logicLooper = (Looper) component.logicLooper$delegate.getValue();
		final AuthenticationImpl authentication = (AuthenticationImpl) component.authentication$delegate.getValue();
		final NotificationImpl notification = (NotificationImpl) component.notification$delegate.getValue();
		final SupportInfoProvider supportInfoProvider = component.supportInfoProvider;
		final FieldsCopyReporter analytics = component.analytics;
		final MessengerParams messengerParams = component.messengerParams;
		final WebChromeClientConfig webChromeClientConfig = component.webChromeClientConfig;
		final ClickHandler webViewUnreadCountHolder = component.webViewUnreadCountHolder;
		final LastMessageRequestRegistry lastMessageRequestRegistry =
			(LastMessageRequestRegistry) component.lastMessageRequestRegistry$delegate.getValue();
		final NetworkManager networkManager = (NetworkManager) component.networkManager$delegate.getValue();
		final WebViewsReloadHelper$Factory reloadHelperFactory =
			(WebViewsReloadHelper$Factory) component.reloadHelperFactory$delegate.getValue();
		final AttachedInfo$Factory attachedInfoFactory =
			(AttachedInfo$Factory) component.webViewAttachedInfoFactory$delegate.getValue();
		final InternalErrorHandler internalErrorHandler =
			(InternalErrorHandler) component.internalErrorHandler$delegate.getValue();
		final WebMessengerNavigationInterceptor navigationInterceptor = component.webMessengerNavigationInterceptor;
		final BroWebViewPageApi webViewPageApi = component.webViewPageApi;

		// A new web view is created every time this state receives a foreground. The arguments are
		// positional, so their order must match the constructor exactly.
		ChatWebViewController webView = new ChatWebViewController(context, internalConfiguration, authentication,
			notification, supportInfoProvider, logicLooper, analytics, messengerParams, webChromeClientConfig,
			webViewUnreadCountHolder, networkManager, lastMessageRequestRegistry, reloadHelperFactory,
			attachedInfoFactory, internalErrorHandler, navigationInterceptor, webViewPageApi);
		// The web view is attached before the next handler is built, so the returned handler
		// always refers to an attached web view.
		webView.attach(fragment, iotSdkDependencies);

		// The result keeps the same outer controller and pairs the new web view with the fragment
		// it was just attached to.
		return new ChatBackgroundController$OnlyForegroundStateHandler(
			outer, webView, fragment
		);
	}

	/**
	 * Back-reference used to reach the controller's analytics and web view factory.
	 */
	public final ChatBackgroundController controller;
}
