/*
 * Handles the "getLog" web event by sending an analytics event, then posting a task to the support
 * controller's logic handler. That task carries an empty key array, the controller, the incoming
 * message and a callback. The caller's thread only records the event and enqueues the task.
 */
package com.yandex.messenger.websdk.internal.web.listeners;

import com.appsflyer.internal.AFj1sSDK$$ExternalSyntheticLambda3;
import com.yandex.browser.inside.view.InsideView2;
import com.yandex.browser.iot.IotFragmentVisibilityImpl$$ExternalSyntheticLambda0;
import com.yandex.browser.passman.report.FieldsCopyReporter;
import com.yandex.messenger.websdk.internal.support.SupportInfoController;
import com.yandex.messenger.websdk.internal.web.messages.IncomingWebMessage;

public final class GetLogListener extends WebEventListener {
	public final SupportInfoController supportInfoController;
	public final FieldsCopyReporter analytics;

	public GetLogListener(
		final SupportInfoController supportInfoController,
		final FieldsCopyReporter analytics
	) {
		// "getLog" is the event name given to the base class.
		super("getLog", false);
		this.supportInfoController = supportInfoController;
		this.analytics = analytics;
	}

	@Override
	public final void onResponse(final IncomingWebMessage message) {
		// The analytics event is sent before anything is posted.
		analytics.sendEvent("wm_ask_support_logs");
		final SupportInfoController controller = this.supportInfoController;
		((InsideView2) controller.supportInfoProvider).getClass();
		// An empty key array is posted as the requested keys.
		final String[] requestedKeys = new String[0];
		final IotFragmentVisibilityImpl$$ExternalSyntheticLambda0 callback =
			new IotFragmentVisibilityImpl$$ExternalSyntheticLambda0(12);
		// post the support info request to the logic thread
		controller.logicHandler.post(new AFj1sSDK$$ExternalSyntheticLambda3(requestedKeys, controller,
			message, callback, 27));
	}
}
