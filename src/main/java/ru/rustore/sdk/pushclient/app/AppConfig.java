/*
 * One class answers many unrelated host interfaces with mostly fixed values: notification and
 * widget settings, a no-op slf4j logger factory, a font lookup factory and credential request
 * hooks. It also has a static certificate-transparency policy check. That check takes a
 * certificate's validity period and a map of SCT results, derives how many valid SCTs are needed,
 * and returns success or a too-few-trusted failure. Its helpers and the static lazily created
 * instances share no state with the interface methods except the cached font lookup.
 */
package ru.rustore.sdk.pushclient.app;

import android.content.Context;
import android.content.Intent;
import android.credentials.CreateCredentialRequest;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.os.Bundle;

import com.yandex.yatagan.Optional;


import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;


import org.chromium.base.Log;
import org.chromium.components.webauthn.cred_man.CredManRequestDecorator;
import org.chromium.content.browser.font.AndroidFontLookupImpl;
import org.chromium.mojo.bindings.Interface;
import org.chromium.services.service_manager.InterfaceFactory;
import org.chromium.ui.accessibility.AccessibilityState$$ExternalSyntheticApiModelOutline0;
import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.helpers.NOPLogger;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.TemporalUnit;

import ru.talnetro.certificatetransparency.SctVerificationResult$Valid;
import ru.talnetro.certificatetransparency.VerificationResult;
import ru.talnetro.certificatetransparency.VerificationResult$Failure$TooFewSctsTrusted;
import ru.talnetro.certificatetransparency.VerificationResult$Success$Trusted;
import ru.talnetro.certificatetransparency.internal.verifier.DefaultPolicy$MonthDifference;
import ru.rustore.sdk.appupdate.SdkComponentHolder2;
import ru.rustore.sdk.core.tasks.OnCompletionListener;
import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.notification.NotificationDelegate;
import ru.yandex.searchlib.splash.BaseSplashActivity;
import ru.yandex.searchlib.widget.ext.WidgetSettings;
import ru.yandex.searchplugin.dialog.performance.AliceStartupMonitor;
import ru.yandex.searchplugin.notifications.utils.NotificationLifecycleLoggerProvider$NotificationLifecycleLogger;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.widgets.WidgetConfig;
import ru.yandex.searchplugin.widgets.WidgetConfig$Retriever;
import ru.yandex.searchplugin.widgets.WidgetOwnersController;

public final class AppConfig implements CredManRequestDecorator, InterfaceFactory, ILoggerFactory, TemporalQuery, OnCompletionListener, UiConfig, NotificationDelegate, WidgetSettings, WidgetConfig$Retriever, NotificationLifecycleLoggerProvider$NotificationLifecycleLogger {
    public static AndroidFontLookupImpl sImpl;
    public static AppConfig sInstance;
    public static AppConfig instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call; no
     * lock guards the null check.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * The required SCT count grows with the certificate's lifetime in whole months: under 15
     * months needs 2; 15 to 26, or exactly 27 with no partial month, needs 3; up to 38, or exactly
     * 39 with no partial month, needs 4; anything longer needs 5.
     */
    public static VerificationResult policyVerificationResult(X509Certificate x509Certificate, LinkedHashMap linkedHashMap) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(x509Certificate.getNotBefore());
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(x509Certificate.getNotAfter());
        int roundedMonthDifference;
        int roundedMonthDifference2;
        DefaultPolicy$MonthDifference monthDifference;
        boolean hasPartialMonth;
        VerificationResult verificationResult;
        // A notAfter earlier than notBefore counts as zero whole months with no partial month,
        // which falls into the 2-SCT tier.
        if (calendar2.compareTo(calendar) < 0) {
            monthDifference = new DefaultPolicy$MonthDifference(0, false);
        }
        else {
            // Calendar fields 1, 2 and 5 are year, month and day of month, so this counts calendar
            // months and drops one when the end day is earlier than the start day. For example, a
            // period starting on day 15 and ending fifteen months later on day 10 gives 15 - 1 =
            // 14 months, and the differing days mark a partial month.
            int months = (calendar2.get(1) - calendar.get(1)) * 12 + calendar2.get(2) - calendar.get(2) - ((calendar2.get(5) < calendar.get(5)) ? 1 : 0);
            monthDifference = new DefaultPolicy$MonthDifference(months, calendar2.get(5) != calendar.get(5));
        }
        roundedMonthDifference = monthDifference.roundedMonthDifference;
        if (roundedMonthDifference <= 39) {
            hasPartialMonth = monthDifference.hasPartialMonth;
            // A partial month only pushes a lifetime to the next tier when it sits exactly on a
            // boundary. For example, 39 months plus a partial month needs 5 SCTs, while exactly 39
            // needs 4.
            if (roundedMonthDifference != 39 || !hasPartialMonth) {
                // Worked example: 14 months with a partial month stays below 15 and needs 2; 27
                // months with a partial month skips this branch and needs 4.
                if (roundedMonthDifference <= 27 && (roundedMonthDifference != 27 || !hasPartialMonth)) {
                    roundedMonthDifference2 = roundedMonthDifference >= 15 ? 3 : 2;
                }
                else {
                    roundedMonthDifference2 = 4;
                }
            }
            else {
                roundedMonthDifference2 = 5;
            }
        }
        else {
            roundedMonthDifference2 = 5;
        }
        // An empty map yields no iterator, so the trusted count stays 0 and the result is always
        // the too-few failure, since at least 2 are required.
        final Iterator iterator = linkedHashMap.isEmpty() ^ true ? linkedHashMap.entrySet().iterator() : null;
        int trustedCount = 0;
        if (iterator != null) {
            while (iterator.hasNext()) {
                // Only entries whose value is a SctVerificationResult$Valid count, whatever the
                // key.
                if (((Map.Entry) iterator.next()).getValue() instanceof SctVerificationResult$Valid) {
                    ++trustedCount;
                }
            }
        }
        if (trustedCount < roundedMonthDifference2) {
            // The failure carries the required count and the full result map, so callers can see
            // both the threshold and each SCT's outcome.
            verificationResult = new VerificationResult$Failure$TooFewSctsTrusted(roundedMonthDifference2, linkedHashMap);
        }
        else {
            verificationResult = new VerificationResult$Success$Trusted(linkedHashMap);
        }
        return verificationResult;
    }

    @Override
    public final boolean allowNotificationAutoShowing() {
        return true;
    }

    @Override
    public final boolean allowNotificationAutoShowingOnDismiss() {
        return false;
    }

    @Override
    public final Intent createBarPrefsIntent(LaunchActivity activity) {
        return null;
    }

    /**
     * The font lookup is built from Log.sApplicationContext once and cached in the static field,
     * so every AppConfig returns the same instance; that context must be set before the first
     * call.
     */
    @Override
    public final Interface createImpl() {
        if (sImpl == null) {
            sImpl = new AndroidFontLookupImpl(Log.sApplicationContext);
        }
        return sImpl;
    }

    @Override
    public final Intent createSplashPrefsIntent(BaseSplashActivity activity) {
        return null;
    }

    @Override // org.slf4j.ILoggerFactory
    public final Logger getLogger(String name) {
        return NOPLogger.NOP_LOGGER;
    }

    /**
     * The widget reports no enabled elements, zero lines and zero transparency for every context
     * and widget id.
     */
    @Override
    public final List getEnabledElementIds(Context context, int i) {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final int getEnabledLinesCount(Context context) {
        return 0;
    }

    @Override
    public final int getTransparency(Context context) {
        return 0;
    }

    @Override
    public final String getWidgetName() {
        // This name must match the one passed in retrieveConfig below, since both identify the
        // same widget.
        return "4x1+";
    }

    @Override
    public final boolean isSearchLineEnabled(Context context) {
        return true;
    }

    @Override
    public final boolean isTrendEnabled(Context context) {
        return false;
    }

    @Override
    public final void logNotificationSettingsChangedEvent(String notificationType, String action, boolean z) {
    }

    @Override // ru.rustore.sdk.core.tasks.OnCompletionListener
    public final void onComplete(Throwable throwable) {
    }

    @Override // org.threeten.bp.temporal.TemporalQuery
    public final Object queryFrom(TemporalAccessor temporal) {
        return (TemporalUnit) temporal.query(this);
    }

    @Override
    public final WidgetConfig retrieveConfig(UserPreferencesManagerImpl userPreferences, WidgetOwnersController widgetOwnersController, int i, Optional optional) {
        // The Optional argument is ignored; the config is looked up with the fixed widget name and
        // a null last argument.
        return ResultKt.retrieveConfig(userPreferences, widgetOwnersController, i, "4x1+", null);
    }

    @Override
    public final boolean showPrefsButtonOnBar() {
        return false;
    }

    @Override
    public final boolean showPrefsButtonOnSplashScreen() {
        return false;
    }

    @Override // org.chromium.components.webauthn.cred_man.CredManRequestDecorator
    public final void updateCreateCredentialRequestBuilder(CreateCredentialRequest.Builder builder, SdkComponentHolder2 originId) {
        // The String held in originId.tertiary is handed with the builder to the helper; a
        // non-String value there fails the cast.
        AccessibilityState$$ExternalSyntheticApiModelOutline0.m(builder, (String) originId.tertiary);
    }

    @Override // org.chromium.components.webauthn.cred_man.CredManRequestDecorator
    public final void updateCreateCredentialRequestBundle(Bundle bundle, SdkComponentHolder2 originId) {
    }

    @Override // org.chromium.components.webauthn.cred_man.CredManRequestDecorator
    public final void updateGetCredentialRequestBuilder(GetCredentialRequest.Builder builder, AliceStartupMonitor aliceStartupMonitor) {
        // Same as the create path, but the String comes from aliceStartupMonitor.observers and
        // goes to the get-request builder.
        AccessibilityState$$ExternalSyntheticApiModelOutline0.m(builder, (String) aliceStartupMonitor.observers);
    }

    @Override // org.chromium.components.webauthn.cred_man.CredManRequestDecorator
    public final void updateGetCredentialRequestBundle(Bundle bundle, AliceStartupMonitor aliceStartupMonitor) {
    }

    @Override // org.chromium.components.webauthn.cred_man.CredManRequestDecorator
    public final void updatePasswordCredentialOptionBuilder(CredentialOption.Builder builder) {
    }

    @Override // org.chromium.components.webauthn.cred_man.CredManRequestDecorator
    public final void updatePasswordCredentialOptionBundle(Bundle bundle, AliceStartupMonitor aliceStartupMonitor) {
    }

    @Override // org.chromium.components.webauthn.cred_man.CredManRequestDecorator
    public final void updatePublicKeyCredentialOptionBundle(Bundle bundle, AliceStartupMonitor aliceStartupMonitor) {
    }
}
