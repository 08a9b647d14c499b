/*
 * Receives Firebase push messages and passes each through a fixed chain of handlers held by the
 * core object built in onCreate, stopping at the first handler that claims the message. The order
 * is the authenticator handler, the passport facade, messenger reporting (which never ends the
 * chain), the sync handler, a sender-registration check, and then the list of generic push
 * handlers. onCreate builds the core before the superclass starts. onDestroy uses reflection to
 * shut down the executor fields found on this class and its superclasses.
 */
package com.yandex.browser.push.fcm;

import com.yandex.browser.report.MainReporter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.work.Operation;

import com.facebook.appevents.UserDataStore$$ExternalSyntheticLambda0;
import com.google.firebase.messaging.RemoteMessage;
import com.yandex.auth.browser.api.java.PassportApiFacadeJava;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.authenticator.AuthenticatorPushHandler;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.perfmon.MordaStateNotifierImpl;
import com.yandex.browser.push.MessengerPushReporter;
import com.yandex.browser.push.PushMessageHandler;
import com.yandex.browser.push.SyncMessageHandler;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.tabs.ChromiumTabActionRunnable;
import com.yandex.pay.base.api.YPay;

import io.appmetrica.analytics.push.provider.firebase.AppMetricaMessagingService;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class FcmDispatchingService extends AppMetricaMessagingService {

    public FcmDispatchingService$Core mFcmDispatchingServiceCore;

    @Override
    public final void onCreate() {
        ComponentsUsage.setComponentsUsed();
        Yatagan$YazekaAppMainApplicationComponent component =
                (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        // getClass() here only forces a NullPointerException if the component is null.
        component.getClass();
        MordaStateNotifierImpl notifier = new MordaStateNotifierImpl(0);
        // The core is built before super.onCreate, so the field is already set when the
        // superclass's own start-up runs.
        mFcmDispatchingServiceCore = new FcmDispatchingService$ServiceCoreBuilder(component, notifier).getFcmDispatchingServiceCore();
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        // The walk starts at the runtime class, so executor fields declared at any level of the
        // hierarchy are reached.
        shutdownAllThreadPools(getClass());
        super.onDestroy();
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        String from = message.getFrom();
        Intent intent = new Intent();
        // Copies the message's intent extras into a fresh Intent, so the extras bundle holds the
        // message data keyed by name.
        intent.putExtras(message.toIntent());
        Bundle extras = intent.getExtras();
        FcmDispatchingService$Core core = mFcmDispatchingServiceCore;
        core.getClass();
        synchronized (Operation.State.class) {
        }

        // A handler returning true consumes the message, and no later step sees it.
        if (((AuthenticatorPushHandler) core.deepLinkScheme).onMessageReceived(extras, from)) {
            return;
        }
        if (((PassportApiFacadeJava) core.quasarCloudUrl).handlePushMessage(from, extras)) {
            return;
        }
        MessengerPushReporter captiveUrl = (MessengerPushReporter) core.captiveUrl;
        captiveUrl.getClass();
        // A push counts as a messenger push only when the "messenger" extra is a String. A missing
        // value or any other type does not count.
        boolean isMessengerPush = extras.get("messenger") instanceof String;
        // Known messenger senders with the messenger flag have their xiva data checked, and
        // unknown senders with the flag are reported. Neither branch returns, so the message
        // always continues to the sync handler.
        if (KnownSenderIds.MSNGR_SENDER_IDS.contains(from)) {
            if (isMessengerPush) {
                String xivaData = extras.getString("xiva");
                if (xivaData == null) {
                    YPay.postOnUiThread(new UserDataStore$$ExternalSyntheticLambda0(captiveUrl,
                            "Xiva data is empty"), 6);
                } else {
                    try {
                        JSONObject xivaJson = new JSONObject(xivaData);
                        // getString throws JSONException when transit_id is absent, which lands in
                        // the catch below. An empty value is reported separately.
                        String transitId = xivaJson.getString("transit_id");
                        if (transitId.length() == 0) {
                            YPay.postOnUiThread(new UserDataStore$$ExternalSyntheticLambda0(captiveUrl,
                                    "Field transit_id is empty"), 6);
                        } else {
                            YPay.postOnUiThread(new ChromiumTabActionRunnable(
                                    11, captiveUrl, transitId), 6);
                        }
                    } catch (JSONException e) {
                        YPay.postOnUiThread(new UserDataStore$$ExternalSyntheticLambda0(captiveUrl,
                                "Xiva data parse error " + e), 6);
                    }
                }
            }
        } else if (isMessengerPush) {
            YPay.postOnUiThread(new UserDataStore$$ExternalSyntheticLambda0(captiveUrl,
                    "Unknown sender ID " + from), 6);
        }
        if (((SyncMessageHandler) core.host).handleMessage(extras, from)) {
            return;
        }
        // A null or empty sender stops here, before the registration lookup.
        if (TextUtils.isEmpty(from)) {
            return;
        }
        FcmRegistrar fcmRegistrar = (FcmRegistrar) core.iotBaseUrl;
        // Senders outside the known list are not checked against stored registrations
        boolean contains = true;
        // A known sender passes only if it is in the stored "gcm.registered_senders" set. For
        // example, a known sender missing from that set is dropped.
        if (fcmRegistrar.mKnownIds.contains(from)) {
            fcmRegistrar.mPreferences.getClass();
            contains =
                    CommonPreferences.getStringSet("gcm.registered_senders").contains(from);
        }
        if (!contains) {
            return;
        }

        List<PushMessageHandler> list = (List) core.quasarUrl;
        // Handlers are tried in list order. One that throws is logged and the next is tried, so a
        // single failure does not drop the message.
        for (PushMessageHandler pushMessageHandler : list) {
            try {
                if (pushMessageHandler.handleMessage(extras, from)) {
                    return;
                }
            } catch (Throwable throwable) {
                MainReporter.logError("[Y:FcmDispatchingService]",
                        "Error occurred during handling of push message by class "
                                + pushMessageHandler.getClass().getName(), throwable);
            }
        }
    }

    /**
     * Recurses up the superclass chain and ends when getSuperclass returns null. shutdown lets
     * queued tasks finish but accepts no new ones. A field that throws IllegalAccessException is
     * skipped.
     */
    public final void shutdownAllThreadPools(Class cls) {
        if (cls == null) {
            return;
        }

        for (Field field : cls.getDeclaredFields()) {
            try {
                if (ExecutorService.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    ExecutorService executorService = (ExecutorService)field.get(this);
                    if (executorService != null) {
                        executorService.shutdown();
                    }
                }
            } catch (IllegalAccessException e) {
            }
        }

        shutdownAllThreadPools(cls.getSuperclass());
    }
}
