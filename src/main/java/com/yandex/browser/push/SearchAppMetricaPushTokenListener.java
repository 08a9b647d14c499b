/*
 * Holds the collaborators used when push tokens change: the Passport API, the messenger wrapper,
 * token histograms, an optional listener and the authenticator push handler. The only behaviour in
 * this class is the constructor, which wires these in. It also builds a fixed table from
 * AppMetrica transport names to Passport push platforms.
 */
package com.yandex.browser.push;

import android.app.Application;

import com.yandex.auth.browser.api.PassportPushPlatform;
import com.yandex.auth.browser.api.java.PassportApiFacadeJava;
import com.yandex.auth.browser.impl.PassportApiFacadeJavaImpl;
import com.yandex.browser.authenticator.AuthenticatorPushHandler;
import com.yandex.browser.lib.messenger.wrapper.MessengerApiWrapper;
import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.yatagan.Optional;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class SearchAppMetricaPushTokenListener {
    public final Application application;
    public final AuthenticatorPushHandler authenticatorPushHandler;
    public final PassportApiFacadeJava passportApi;
    public final MessengerApiWrapper messenger;
    public final PushTokenHistograms histograms;
    /**
     * A yatagan Optional, so the listener may be absent.
     */
    public final Optional appsFlyerListener;
    // Maps AppMetrica push transport names to Passport push platforms.
    public final Object transportAssociations;

    public SearchAppMetricaPushTokenListener(Application application, PassportApiFacadeJavaImpl passportApi, MessengerApiWrapper messenger, PushTokenHistograms histograms, Optional appsFlyerListener, AuthenticatorPushHandler authenticatorPushHandler) {
        this.application = application;
        this.passportApi = passportApi;
        this.messenger = messenger;
        this.histograms = histograms;
        this.appsFlyerListener = appsFlyerListener;
        this.authenticatorPushHandler = authenticatorPushHandler;
        // Exactly three keys: "firebase", "hms" and "rustore". Any other transport name has no
        // platform entry.
        this.transportAssociations = MapsKt.mapOf(new Pair("firebase", PassportPushPlatform.FCM), new Pair("hms", PassportPushPlatform.HMS), new Pair("rustore", PassportPushPlatform.RUSTORE));
    }
}
