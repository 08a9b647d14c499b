/*
 * Bundles the main activity, an Alice web URI helper, chat-showing conditions, an NTP intent
 * handler and an optional incognito-state helper. Each is stored unchanged from the constructor,
 * and no logic is defined here.
 */
package com.yandex.browser.navigation.intenthandler;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.lib.alice.web.AliceWebUriHelper;
import com.yandex.browser.speech.alice.AliceShowChatConditions;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.web.BroNtpIntentHandler;

public final class AliceWebIntentHelper {

    public final Activity activity;
    public final AliceWebUriHelper aliceWebUriHelper;

    public final AliceShowChatConditions aliceShowChatConditions;

    public final BroNtpIntentHandler ntpIntentHandler;
    /**
     * A raw Optional from the DI library, so the helper may be absent and its presence has to be
     * checked before use.
     */
    public final Optional incognitoStateHelper;

    public AliceWebIntentHelper(
        YandexBrowserMainActivity activity, AliceWebUriHelper aliceWebUriHelper,
        AliceShowChatConditions aliceShowChatConditions,
        BroNtpIntentHandler ntpIntentHandler,
        Optional incognitoStateHelper) {
        this.activity = activity;
        this.aliceWebUriHelper = aliceWebUriHelper;
        this.aliceShowChatConditions = aliceShowChatConditions;
        this.ntpIntentHandler = ntpIntentHandler;
        this.incognitoStateHelper = incognitoStateHelper;
    }
}
