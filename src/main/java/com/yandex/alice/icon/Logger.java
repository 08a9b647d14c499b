package com.yandex.alice.icon;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import coil.util._Collections;

import com.android.google.mist.YandexMistLib$StubMist$$ExternalSyntheticLambda0;
import com.google.crypto.tink.subtle.EngineWrapper;
import com.yandex.alice.io.TtsTracker;
import com.yandex.alice.network.request.ArpcException;
import com.yandex.alice.shortcut.Shortcut;
import com.yandex.alice.vins.handlers.Alarm;
import com.yandex.alice.vins.handlers.SimpleIcalParser;
import com.yandex.android.dagger.SearchappUtilsModule$1;
import com.yandex.android.websearch.net.HelperUrlParamsWriter;
import com.yandex.android.websearch.net.ParamLegoBrick$ExpireTimeGetter;
import com.yandex.android.websearch.net.ParamLegoBrick$RawData;
import com.yandex.android.websearch.net.Request$LogCallback;
import com.yandex.android.websearch.net.Request$Spices;
import com.yandex.app.lib.preferences.scroll.PreferenceScrollerStrategy;
import com.yandex.app.lib.preferences.scroll.PreferenceToScrollToKeysMapper;
import com.yandex.browser.speech.alice.report.AliceInternalReportManager;
import com.yandex.qrscanner.zxing.QrUrlData;

import io.appmetrica.analytics.impl.Ak;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.reflect.TypesJVMHelpersKt;

import org.json.JSONException;
import org.json.JSONObject;



/**
 * Each instance wraps one delegate in metricaReporter, and classId selects its role. Every
 * interface method casts the delegate to the type it needs, so calling a method that does not
 * match the delegate throws ClassCastException.
 */
public final class Logger implements ParamLegoBrick$RawData, Request$Spices, PreferenceScrollerStrategy {
    public int classId;
    public Object metricaReporter;

    /**
     * The type parameter is erased, so any Throwable, checked or not, is thrown unchanged without
     * being declared. The return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    public Logger(Object metricaReporter, int classId) {
        this.classId = classId;
        this.metricaReporter = metricaReporter;
    }

    /**
     * classId 7 leaves the delegate null, 19 uses a WeakHashMap, and every other id uses a
     * TtsTracker.
     */
    public Logger(int classId) {
        this.classId = classId;
        switch (classId) {
            case 7:
                return;
            case 19:
                this.metricaReporter = new WeakHashMap();
                return;
            default:
                this.metricaReporter = new TtsTracker();
                return;
        }
    }

    // The RTSP request headers role (the (userAgent, session, cSeq) constructor, add and addAll
    // over a TtsTracker) is cut: no file creates or calls it and it carries missing references.

    /**
     * The delegate is the reporter for this context. Kind 13 (a bitmap cache sized from the memory
     * class) is cut: no file creates it and it carries missing references.
     */
    public Logger(Context context, int classId) {
        this.classId = classId;
        switch (classId) {
            default:
                this.metricaReporter = _Collections.getReporter(context);
                return;
        }
    }

    public void error(String msg, Shortcut shortcut, Exception exception) {
        Map mutableMapOf = MapsKt.mutableMapOf(new Pair("error", msg));
        if (shortcut != null) {
            mutableMapOf.put("shortcut", shortcut.getOwnerPackagePrefKey());
        }
        if (exception != null) {
            mutableMapOf.put("throwable", TypesJVMHelpersKt.getInfo(exception));
        }
        ((Ak) this.metricaReporter).reportEvent("ALICE_ICON_ERROR", mutableMapOf);
    }

    /**
     * A timestamp in the "state" string is required, and its absence throws ParseException. The
     * days and message parts are optional: they become an empty list and null. Day names missing
     * from the map are dropped.
     */
    public Alarm getAlarm() throws ParseException, JSONException {
        String json = ((JSONObject) this.metricaReporter).getString("state");
        Matcher topLevelDate = SimpleIcalParser.TIMESTAMP_PATTERN.matcher(json);
        if (!topLevelDate.find()) {
            throw new ParseException("No timestamp", 0);
        }
        String dateString = topLevelDate.group(1);
        if (dateString == null) {
            throw new ParseException("Bad timestamp", 0);
        }
        // Every "Z" becomes "+0000" so a UTC suffix parses as a numeric offset.
        long millis = SimpleIcalParser.DATE_FORMAT.parse(dateString.replaceAll("Z", "+0000")).getTime();
        List daysList;
        Matcher matcher = SimpleIcalParser.DAYS_PATTERN.matcher(json);
        if (!matcher.find() || matcher.groupCount() < 2) {
            daysList = Collections.EMPTY_LIST;
        } else {
            String daysString = matcher.group(2);
            if (daysString == null) {
                daysList = Collections.EMPTY_LIST;
            } else {
                daysList = new ArrayList();
                for (String dayString : daysString.split(",")) {
                    Integer dayInt = (Integer) SimpleIcalParser.DAYS_MAP.get(dayString);
                    if (dayInt != null) {
                        daysList.add(dayInt);
                    }
                }
            }
        }
        String reportString = null;
        Matcher reportMatcher = SimpleIcalParser.MESSAGE_PATTERN.matcher(json);
        if (reportMatcher.find()) {
            reportString = reportMatcher.group(1);
        }
        return new Alarm(daysList, reportString, millis);
    }

    // The extended floating action button size role (getHeight, getWidth, getPaddingStart,
    // getPaddingEnd, getLayoutParams over an ExtendedFloatingActionButton) is cut: no file creates
    // a Logger for it and it carries missing references.

    @Override
    public ParamLegoBrick$ExpireTimeGetter getExpireTimeGetter() {
        return ParamLegoBrick$ExpireTimeGetter.NEVER_EXPIRE;
    }

    public Object getInstance(String algorithm) {
        try {
            // Providers are tried in this fixed order, and the first one that yields an instance
            // wins. Providers that are not installed are skipped.
            String[] goodProviders = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
            ArrayList initializedGoodProviders = new ArrayList();
            for (int i = 0; i < 3; i++) {
                Provider provider = Security.getProvider(goodProviders[i]);
                if (provider != null) {
                    initializedGoodProviders.add(provider);
                }
            }
            Exception e = null;
            for (int i = 0; i < initializedGoodProviders.size(); i++) {
                try {
                    return ((EngineWrapper) this.metricaReporter).getInstance(algorithm, (Provider) initializedGoodProviders.get(i));
                } catch (Exception e2) {
                    // The first failure is kept as the cause. If no listed provider is installed,
                    // the cause is null.
                    if (e == null) {
                        e = e2;
                    }
                }
            }
            throw new GeneralSecurityException("No good Provider found.", e);
        } catch (Throwable t) {
            // The GeneralSecurityException escapes unwrapped even though this method does not
            // declare it.
            throw rethrow(t);
        }
    }

    // The time-offset Loader.Callback role (onLoadCanceled, onLoadCompleted, onLoadError over a
    // DashMediaSource) is cut: no file creates a Logger for it and it carries missing references.

    public void serverError(int id, Throwable error) {
        ArpcException arpcException = error instanceof ArpcException ? (ArpcException) error : null;
        if (arpcException != null) {
            int code = arpcException.code;
            // Only 4xx and 5xx codes other than 401 are logged, so 404 and 503 are reported while
            // 401 and 302 are not. Errors that are not ArpcException are ignored.
            if (400 <= code && code < 600 && code != 401) {
                ((AliceInternalReportManager) this.metricaReporter).logError(id, null, error);
            }
        }
    }

    // decodeWithECCount (a Reed-Solomon decoder over a GenericGF held in metricaReporter) is cut:
    // no file calls it and it carries missing references.

    // The window-insets listener roles (a BaseTransientBottomBar's margins and a BottomAppBar's
    // insets) are cut: no file creates a Logger for them and they carry missing references.

    @Override
    public int preferenceToScrollFromIntent(Intent intent) {
        // 0 when the extra is absent.
        return intent.getIntExtra("scroll_preference_id", 0);
    }

    @Override
    public Integer getPreferenceKey(int preferenceId) {
        return ((PreferenceToScrollToKeysMapper) this.metricaReporter).preferenceKey(preferenceId);
    }

    @Override
    public void doAfterScroll(Intent intent, Preference preference) {
        // Removing the extra stops the same intent from triggering the scroll again.
        intent.removeExtra("scroll_preference_id");
    }

    // The Play Core split-install roles (zza_3 over a CredentialManagerImpl or a TtsTracker's
    // ClidChanger, and zza over a split-install testing holder) are cut: no file creates a Logger for
    // them and they carry missing references.

    // The feedback attachment view holder factory roles (create_2, create over a FeedbackFormComponent)
    // are cut: no file creates a Logger for them and they carry missing references.

    @Override
    public void getTimeout() {
    }

    @Override
    public SearchappUtilsModule$1 getCustomCookieStorage() {
        return null;
    }

    @Override
    public String getLogType() {
        return ((RequestSpicesSettings) this.metricaReporter).logType;
    }

    @Override
    public Request$LogCallback getLogCallback() {
        return null;
    }

    @Override
    public void getHttpMethod() {
    }

    @Override
    public void write(HelperUrlParamsWriter content) {
        QrUrlData qrUrlData = (QrUrlData) this.metricaReporter;
        // The parameter names differ from the fields: title is sent as "uuid" and url as "did".
        content.addParameter("uuid", qrUrlData.title);
        content.addParameter("did", qrUrlData.url);
    }

    @Override
    public boolean shouldAcceptCookies() {
        return ((RequestSpicesSettings) this.metricaReporter).acceptCookies;
    }

    @Override
    public boolean shouldSendCookies() {
        return ((RequestSpicesSettings) this.metricaReporter).sendCookies;
    }
}
