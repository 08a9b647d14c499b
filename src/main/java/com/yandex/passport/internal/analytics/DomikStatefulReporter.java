/*
 * Reports analytics for the sign-in screens. Each call turns a numeric screen code and event code
 * into an event name of the form domik.reportWebAmEvent<screen>.<event>. It posts that name
 * through the tracker wrapper, with arguments from argumentData, which adds this reporter's
 * mutable session state (session hash, SDK-or-app origin, phonish preference, registration origin,
 * source). Screen-success and error reports build their own argument maps first. As a lifecycle
 * observer it adds its extension to the wrapper's extensions on ON_CREATE and removes it on
 * ON_DESTROY.
 */
package com.yandex.passport.internal.analytics;

import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.domik.RegTrack$RegOrigin;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.MapsKt;

public final class DomikStatefulReporter implements LifecycleObserver {
    public final AnalyticsTrackerWrapper analyticsTrackerWrapper;
    /**
     * Built with a reference back to this reporter; onCreate adds and onDestroy removes this same
     * instance, so the removal matches the earlier add.
     */
    public final DomikStatefulReporter$AnalyticsExtension analyticsTrackerExtension;
    /**
     * Screen code read by reportScreenSuccess; it uses the numbering of the screen switch in
     * reportEvent.
     */
    public int currentScreen;
    public boolean isFromAuthSdk;
    public boolean isPreferPhonishAuth;
    public RegTrack$RegOrigin regOrigin;
    /**
     * Generated once per reporter instance, so every event posted by one instance carries the same
     * session_hash value.
     */
    public String sessionHash;
    public String source;

    public DomikStatefulReporter(AnalyticsTrackerWrapper analyticsTrackerWrapper) {
        this.analyticsTrackerWrapper = analyticsTrackerWrapper;
        this.analyticsTrackerExtension = new DomikStatefulReporter$AnalyticsExtension(this);
        // Screen 1 maps to "none" until a caller sets the current screen.
        this.currentScreen = 1;
        this.isFromAuthSdk = false;
        this.regOrigin = null;
        this.sessionHash = UUID.randomUUID().toString();
    }

    /**
     * Posts event 5 (screen_success) for whichever screen is current, with the message's string
     * form as the only caller-side argument.
     */
    public final void reportScreenSuccess(DomikScreenSuccessMessages.SuccessMessage message) {
        Map hashMap = new HashMap();
        hashMap.put("message", message.toString());
        reportEvent(hashMap, this.currentScreen, 5);
    }

    public final void reportEvent(int screen, int event) {
        // The empty map cannot be modified; argumentData copies it before adding keys.
        reportEvent(MapsKt.emptyMap(), screen, event);
    }

    /**
     * The second parameter selects the screen name and the third the event name. A code outside
     * either switch reaches throw null, which raises NullPointerException before anything is
     * posted. Example: screen 4 with event 4 gives domik.reportWebAmEventpassword.next.
     */
    public final void reportEvent(Map map, int eventId, int event) {
        // Preset so that screen codes 34 and 35, which break without assigning, report as
        // saml_sso_auth.
        String screenName = "saml_sso_auth";
        String eventName;
        switch (eventId) {
            case 1:
                screenName = "none";
                break;
            case 2:
                screenName = "identifier";
                break;
            case 3:
                screenName = "carousel";
                break;
            case 4:
                screenName = "password";
                break;
            case 5:
                screenName = "credentials";
                break;
            case 6:
                screenName = "account_not_found";
                break;
            case 7:
                screenName = "phone";
                break;
            case 8:
                screenName = "smscode";
                break;
            case 9:
                screenName = "call_confirm";
                break;
            case 10:
                screenName = "name";
                break;
            case 11:
                screenName = "captcha";
                break;
            case 12:
                screenName = "accountsuggest";
                break;
            case 13:
                screenName = "totp";
                break;
            case 14:
                screenName = "relogin";
                break;
            case 15:
                screenName = "social.reg.start";
                break;
            case 16:
                screenName = "social.reg.username";
                break;
            case 17:
                screenName = "social.reg.phone";
                break;
            case 18:
                screenName = "social.reg.smscode";
                break;
            case 19:
                screenName = "social.reg.credentials";
                break;
            case 20:
                screenName = "social.reg.choose_login";
                break;
            case 21:
                screenName = "social.reg.choose_password";
                break;
            case 22:
                screenName = "bind_phone.number";
                break;
            case 23:
                screenName = "bind_phone.sms";
                break;
            case 24:
                screenName = "external_action";
                break;
            case 25:
                screenName = "choose_login";
                break;
            case 26:
                screenName = "choose_password";
                break;
            case 27:
                screenName = "auth_by_sms_code";
                break;
            case 28:
                screenName = "turbo_auth";
                break;
            case 29:
                screenName = "social";
                break;
            case 30:
                screenName = "native_to_browser_auth";
                break;
            case 31:
                screenName = "webam";
                break;
            case 32:
                screenName = "auth_via_qr";
                break;
            case 33:
                screenName = "show_auth_code";
                break;
            case 34:
            case 35:
                break;
            default:
                throw null;
        }
        switch (event) {
            case 1:
                eventName = "open";
                break;
            case 2:
                eventName = "close";
                break;
            case 3:
                eventName = "back";
                break;
            case 4:
                eventName = "next";
                break;
            case 5:
                eventName = "screen_success";
                break;
            case 6:
                eventName = "change_login";
                break;
            case 7:
                eventName = "social";
                break;
            case 8:
                eventName = "social.success";
                break;
            case 9:
                eventName = "send_again";
                break;
            case 10:
                eventName = "legal";
                break;
            case 11:
                eventName = "confidential";
                break;
            case 12:
                eventName = "money_legal";
                break;
            case 13:
                eventName = "taxi_legal";
                break;
            case 14:
                eventName = "get_sms_from_retriever";
                break;
            case 15:
                eventName = "auth_success";
                break;
            case 16:
                eventName = "social_registration_skip";
                break;
            case 17:
                eventName = "external_action_auth";
                break;
            case 18:
                eventName = "external_action_auth_success";
                break;
            case 19:
                eventName = "external_action_auth_cancel";
                break;
            case 20:
                eventName = "use_sms_click";
                break;
            case 21:
                eventName = "webam_sms_received";
                break;
            default:
                throw null;
        }
        // Locale.US keeps the formatted name independent of the device locale; the screen name
        // follows the fixed prefix directly and a dot separates it from the event name.
        String format = String.format(Locale.US, "domik.reportWebAmEvent%s.%s", Arrays.copyOf(new Object[]{screenName, eventName}, 2));
        // Arguments pass through argumentData, so the session fields are added to every event
        // posted from this method.
        this.analyticsTrackerWrapper.postEvent(format, argumentData(map));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        DomikStatefulReporter$AnalyticsExtension analyticsTrackerExtension = this.analyticsTrackerExtension;
        AnalyticsTrackerWrapper analyticsTrackerWrapper = this.analyticsTrackerWrapper;
        // Pairs with the removal in onDestroy, so the extension is in the wrapper's list only
        // between ON_CREATE and ON_DESTROY.
        analyticsTrackerWrapper.extensions.add(analyticsTrackerExtension);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        DomikStatefulReporter$AnalyticsExtension analyticsTrackerExtension = this.analyticsTrackerExtension;
        AnalyticsTrackerWrapper analyticsTrackerWrapper = this.analyticsTrackerWrapper;
        analyticsTrackerWrapper.extensions.remove(analyticsTrackerExtension);
    }

    /**
     * Posts SHOW_ERROR with the error code and the exception message. A stack trace is attached
     * only when the exception is not an IOException, so I/O failures send just their message.
     */
    public final void reportError(EventError error) {
        Map arrayMap = new ArrayMap();
        arrayMap.put("error_code", error.errorCode);
        Throwable exception = error.exception;
        // ArrayMap accepts null values, so an exception without a message is stored as a null
        // entry.
        arrayMap.put("message", exception.getMessage());
        if (!(exception instanceof IOException)) {
            arrayMap.put("error", Log.getStackTraceString(exception));
        }
        this.analyticsTrackerWrapper.postEvent(AnalyticsTrackerEvent$Error.SHOW_ERROR, arrayMap);
    }

    /**
     * Copies the caller's map, so the argument is left unchanged, then overlays the session
     * fields. A caller key named session_hash, from, conditions_met or source is overwritten by
     * the reporter's value.
     */
    public final HashMap argumentData(Map map) {
        HashMap hashMap = new HashMap(map);
        hashMap.put("session_hash", this.sessionHash);
        // "from" is sdk when isFromAuthSdk is set, otherwise app; the constructor starts it as
        // app.
        hashMap.put("from", this.isFromAuthSdk ? "sdk" : "app");
        hashMap.put("conditions_met", "true");
        // The key appears only when the flag is true; its absence stands for false.
        if (this.isPreferPhonishAuth) {
            hashMap.put("prefer_phonish_auth", "true");
        }
        RegTrack$RegOrigin regOrigin = this.regOrigin;
        // No reg_origin key is added while regOrigin is null, which is its initial value.
        if (regOrigin != null) {
            // Locale.ROOT lowercases the origin's string form the same way whatever the device
            // locale is.
            hashMap.put("reg_origin", regOrigin.toString().toLowerCase(Locale.ROOT));
        }
        // Put unconditionally, so source is present with a null value when no source was set;
        // HashMap allows null values.
        hashMap.put("source", this.source);
        return hashMap;
    }
}
