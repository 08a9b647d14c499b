package com.yandex.alice.icon;

import android.animation.Animator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.draw.DrawResult;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.credentials.CredentialManagerImpl;
import androidx.preference.Preference;

import coil.util._Collections;

import com.android.google.mist.YandexMistLib$StubMist$$ExternalSyntheticLambda0;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.rtsp.RtspHeaders;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.play.core.appupdate.internal.zzaf;
import com.google.android.play.core.splitinstall.internal.zzcb;
import com.google.android.play.core.splitinstall.testing.zzaa;
import com.google.android.play.core.splitinstall.testing.zzz;
import com.google.android.play.core.splitinstall.zzbc;
import com.google.common.collect.CompactHashMap;
import com.google.common.collect.ImmutableCollection$ArrayBasedBuilder;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.MultimapBuilder$1;
import com.google.crypto.tink.subtle.EngineWrapper;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.GenericGFPoly;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.squareup.picasso.Utils;
import com.yandex.alice.io.TtsTracker;
import com.yandex.alice.model.DivContent;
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
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.speech.alice.report.AliceInternalReportManager;
import com.yandex.feedback.dialog.attachments.holders.AddItemViewHolder;
import com.yandex.feedback.dialog.attachments.holders.AddItemViewHolderFactory;
import com.yandex.feedback.dialog.attachments.holders.ImageViewHolder;
import com.yandex.feedback.dialog.attachments.holders.ImageViewHolderFactory;
import com.yandex.qrscanner.zxing.QrUrlData;

import io.appmetrica.analytics.impl.Ak;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.reflect.TypesJVMHelpersKt;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import ru.yandex.common.clid.ClidChanger;

import yads.BitmapCacheMap;
import yads.ChecksumFailure$$ExternalSyntheticLambda0;
import yads.FeedbackFormComponent;

/**
 * Each instance wraps one delegate in metricaReporter, and classId selects its role. Every
 * interface method casts the delegate to the type it needs, so calling a method that does not
 * match the delegate throws ClassCastException.
 */
public final class Logger implements Loader.Callback, ViewUtils.OnApplyWindowInsetsListener,
        OnApplyWindowInsetsListener, zzaf, zzz, zzcb,
        ParamLegoBrick$RawData, Request$Spices, PreferenceScrollerStrategy, AddItemViewHolderFactory,
        ImageViewHolderFactory {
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
     * TtsTracker, which add() needs.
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

    public Logger(String userAgent, String session, int cSeq) {
        // classId 1 falls to the default case, giving add() its TtsTracker. CSeq is always set,
        // but Session only when non-null.
        this(1);
        add("User-Agent", userAgent);
        add("CSeq", String.valueOf(cSeq));
        if (session != null) {
            add("Session", session);
        }
    }

    /**
     * The delegate depends on classId: 13 gets a bitmap cache sized from the memory class, and
     * anything else gets the reporter for this context.
     */
    public Logger(Context context, int classId) {
        this.classId = classId;
        switch (classId) {
            case 13: {
                StringBuilder sb = Utils.MAIN_THREAD_KEY_BUILDER;
                ActivityManager am = (ActivityManager) context.getSystemService("activity");
                // A seventh of the (large, if the app requests a large heap) memory class, in bytes
                int maxSize = (int) (((context.getApplicationInfo().flags & 0x100000) != 0
                        ? am.getLargeMemoryClass() : am.getMemoryClass()) * 1048576L / 7L);
                this.metricaReporter = new BitmapCacheMap(maxSize, 1);
                return;
            }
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
     * Names are trimmed and then normalized to the standard header spelling, and values are
     * trimmed. A repeated name appends another value in call order instead of replacing the first.
     * A null name fails at trim before the null check runs.
     */
    public void add(String name, String value) {
        TtsTracker ttsTracker = (TtsTracker) this.metricaReporter;
        name = RtspHeaders.convertToStandardHeaderName(name.trim());
        value = value.trim();
        ttsTracker.getClass();
        MultimapBuilder$1.checkEntryNotNull(name, value);
        if (((CompactHashMap) ttsTracker.observers) == null) {
            ttsTracker.observers = CompactHashMap.create();
        }
        ImmutableCollection$ArrayBasedBuilder arrayBasedBuilder = (ImmutableCollection$ArrayBasedBuilder) ((CompactHashMap) ttsTracker.observers).get(name);
        if (arrayBasedBuilder == null) {
            arrayBasedBuilder = ImmutableList.builderWithExpectedSize(4);
            if (((CompactHashMap) ttsTracker.observers) == null) {
                ttsTracker.observers = CompactHashMap.create();
            }
            ((CompactHashMap) ttsTracker.observers).put(name, arrayBasedBuilder);
        }
        arrayBasedBuilder.add(value);
    }

    /**
     * Each line splits at its first colon plus at most one whitespace. The limit of 2 keeps later
     * colons in the value, so "Session: ab:12" gives "Session" and "ab:12". Lines without a colon
     * are ignored.
     */
    public void addAll(List lines) {
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.get(i);
            int sdkInt = Util.SDK_INT;
            String[] split = line.split(":\\s?", 2);
            if (split.length == 2) {
                add(split[0], split[1]);
            }
        }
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

    public int getHeight() {
        return ((ExtendedFloatingActionButton) this.metricaReporter).getMeasuredHeight();
    }

    public int getWidth() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) this.metricaReporter;
        // The measured width with the current padding replaced by the extended padding. Measured
        // 200, padding 16 + 16, extended 20 + 24 gives 212.
        return fab.getMeasuredWidth() - fab.getPaddingStart() - fab.getPaddingEnd() + fab.extendedPaddingStart + fab.extendedPaddingEnd;
    }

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

    @Override
    public void onLoadCanceled(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
    }

    @Override
    public void onLoadCompleted(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        DrawResult drawResult = (DrawResult) this.metricaReporter;
        boolean checkInitialized;
        synchronized (Log.valueLock) {
            checkInitialized = Log.isInitialized;
        }
        // While the flag is unset, the load is handled like a failed time-offset load, and the
        // manifest is still processed.
        if (!checkInitialized) {
            IOException error = new IOException(new ConcurrentModificationException());
            DashMediaSource dashMediaSource = (DashMediaSource) drawResult.block;
            Log.e("DashMediaSource", "Failed to resolve time offset.", error);
            dashMediaSource.processManifest(true);
            return;
        }
        drawResult.onInitialized();
    }

    @Override
    public Loader.LoadErrorAction onLoadError(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        DashMediaSource dashMediaSource = (DashMediaSource) ((DrawResult) this.metricaReporter).block;
        Log.e("DashMediaSource", "Failed to resolve time offset.", error);
        dashMediaSource.processManifest(true);
        // The time-offset load is never retried; the manifest is processed without it.
        return Loader.DONT_RETRY;
    }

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

    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.metricaReporter).extendedPaddingEnd;
    }

    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.metricaReporter).extendedPaddingStart;
    }

    /**
     * Corrects received in place as a Reed-Solomon codeword with twoS check symbols and returns
     * how many symbols were changed, or 0 when all syndromes are zero. Arrays hold the
     * highest-degree coefficient first. An empty array goes to the checksum failure path.
     */
    public int decodeWithECCount(int twoS, int[] received) throws ReedSolomonException {
        GenericGF field = (GenericGF) this.metricaReporter;
        if (received.length != 0) {
            int length = received.length;
            int[] coefficients;
            // A polynomial keeps no leading zeros, so they are dropped; an all-zero input becomes
            // the single coefficient {0}.
            if (length > 1 && received[0] == 0) {
                // Drop leading zero coefficients
                int firstNonZero;
                for (firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {}
                if (firstNonZero == length) {
                    coefficients = new int[]{0};
                } else {
                    int newLength = length - firstNonZero;
                    coefficients = new int[newLength];
                    System.arraycopy(received, firstNonZero, coefficients, 0, newLength);
                }
            } else {
                coefficients = received;
            }
            // Syndromes: the received polynomial evaluated at successive powers of the generator
            int[] syndromeCoefficients = new int[twoS];
            boolean noError = true;
            for (int i = 0; i < twoS; i++) {
                // Evaluation point i is the generator raised to generatorBase + i, taken from the
                // exponent table.
                int point = field.expTable[field.generatorBase + i];
                int evaluation;
                // At 0 only the constant term, the last coefficient, survives.
                if (point == 0) {
                    evaluation = coefficients[coefficients.length - 1];
                } else if (point == 1) {
                    evaluation = 0;
                    for (int coefficient : coefficients) {
                        GenericGF aztecData12 = GenericGF.AZTEC_DATA_12;
                        evaluation ^= coefficient;
                    }
                } else {
                    // Horner's rule from the leading coefficient down.
                    evaluation = coefficients[0];
                    for (int j = 1; j < coefficients.length; j++) {
                        evaluation = field.multiply(point, evaluation) ^ coefficients[j];
                    }
                }
                // Stored reversed so that syndrome i becomes the coefficient of x^i in the
                // syndrome polynomial.
                syndromeCoefficients[twoS - 1 - i] = evaluation;
                if (evaluation != 0) {
                    noError = false;
                }
            }
            // All syndromes zero means a valid codeword, and received is left untouched.
            if (noError) {
                return 0;
            }
            // Extended Euclidean algorithm yielding the error locator and error evaluator
            GenericGFPoly dividend = new GenericGFPoly(field, syndromeCoefficients);
            // x^twoS, the modulus for the key equation.
            GenericGFPoly divisor = field.buildMonomial(twoS, 1);
            GenericGFPoly zero = field.zero;
            // The division loop needs the higher-degree polynomial as dividend.
            if (divisor.getDegree() >= dividend.getDegree()) {
                GenericGFPoly temp = divisor;
                divisor = dividend;
                dividend = temp;
            }
            GenericGFPoly t = field.one;
            GenericGFPoly tLast = zero;
            // Stops once the remainder's degree drops below twoS / 2; for twoS = 10 it runs while
            // the degree is 5 or more.
            while (divisor.getDegree() * 2 >= twoS) {
                if (divisor.isZero()) {
                    throw new ReedSolomonException("r_{i-1} was zero");
                }
                int dltInverse = field.inverse(divisor.getCoefficient(divisor.getDegree()));
                GenericGFPoly q = zero;
                while (dividend.getDegree() >= divisor.getDegree() && !dividend.isZero()) {
                    int degreeDiff = dividend.getDegree() - divisor.getDegree();
                    int scale = field.multiply(dividend.getCoefficient(dividend.getDegree()), dltInverse);
                    q = q.addOrSubtract(field.buildMonomial(degreeDiff, scale));
                    dividend = dividend.addOrSubtract(divisor.multiplyByMonomial(degreeDiff, scale));
                }
                // In characteristic 2 subtraction equals addition, so addOrSubtract serves both in
                // the recurrence t_i = q * t_{i-1} + t_{i-2}.
                GenericGFPoly tNext = q.multiply(t).addOrSubtract(tLast);
                if (dividend.getDegree() >= divisor.getDegree()) {
                    YandexMistLib$StubMist$$ExternalSyntheticLambda0.fail("Division algorithm failed to reduce polynomial? r: ",
                            dividend, ", rLast: ", divisor);
                    return 0;
                }
                GenericGFPoly remainder = dividend;
                dividend = divisor;
                divisor = remainder;
                tLast = t;
                t = tNext;
            }
            // Both polynomials are scaled by the inverse of t(0) so that the error locator has
            // constant term 1.
            int sigmaTildeAtZero = t.getCoefficient(0);
            if (sigmaTildeAtZero == 0) {
                throw new ReedSolomonException("sigmaTilde(0) was zero");
            }
            GenericGFPoly[] sigmaOmega = new GenericGFPoly[2];
            int inverse = field.inverse(sigmaTildeAtZero);
            sigmaOmega[0] = t.multiply(inverse);
            sigmaOmega[1] = divisor.multiply(inverse);
            GenericGFPoly errorLocator = sigmaOmega[0];
            GenericGFPoly errorEvaluator = sigmaOmega[1];
            int numErrors = errorLocator.getDegree();
            int[] errorLocations;
            // With constant term 1 a degree-1 locator is 1 + X x, so its x coefficient is the
            // error location X directly.
            if (numErrors == 1) {
                errorLocations = new int[]{errorLocator.getCoefficient(1)};
            } else {
                // Chien search for the roots of the error locator
                errorLocations = new int[numErrors];
                int found = 0;
                // Every nonzero field element is tried; each root r gives the location 1 / r. The
                // search ends early once numErrors roots are found.
                for (int candidate = 1; candidate < field.size && found < numErrors; candidate++) {
                    if (errorLocator.evaluateAt(candidate) == 0) {
                        errorLocations[found] = field.inverse(candidate);
                        found++;
                    }
                }
                // Fewer roots than the locator's degree means the errors cannot be corrected.
                if (found != numErrors) {
                    throw new ReedSolomonException("Error locator degree does not match number of roots");
                }
            }
            // Forney's formula for the error magnitudes
            int locationCount = errorLocations.length;
            int[] errorMagnitudes = new int[locationCount];
            for (int i = 0; i < locationCount; i++) {
                int xiInverse = field.inverse(errorLocations[i]);
                int denominator = 1;
                for (int j = 0; j < locationCount; j++) {
                    if (i != j) {
                        int term = field.multiply(errorLocations[j], xiInverse);
                        // Flipping the low bit is adding 1 in GF(2^m), so each factor is 1 + X_j /
                        // X_i.
                        denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                    }
                }
                int magnitude = errorMagnitudes[i] = field.multiply(errorEvaluator.evaluateAt(xiInverse), field.inverse(denominator));
                // A nonzero generator base needs one extra factor of X_i^-1 in Forney's formula.
                if (field.generatorBase != 0) {
                    errorMagnitudes[i] = field.multiply(magnitude, xiInverse);
                }
            }
            int index = 0;
            while (index < errorLocations.length) {
                int lastIndex = received.length - 1;
                int location = errorLocations[index];
                if (location != 0) {
                    // The log of the location is the power of x, counted back from the last
                    // element. With 26 received symbols, location alpha^3 maps to index 22.
                    // received.length is used, not the stripped length, so dropped leading zeros
                    // do not shift positions.
                    int position = lastIndex - field.logTable[location];
                    if (position < 0) {
                        throw new ReedSolomonException("Bad error location");
                    }
                    // Applying the magnitude by XOR is what mutates the caller's array.
                    received[position] ^= errorMagnitudes[index];
                    index++;
                    continue;
                }
                ChecksumFailure$$ExternalSyntheticLambda0.fail();
                return 0;
            }
            return errorLocations.length;
        }
        ChecksumFailure$$ExternalSyntheticLambda0.fail();
        return 0;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        BaseTransientBottomBar baseTransientBottomBar = (BaseTransientBottomBar) this.metricaReporter;
        baseTransientBottomBar.extraBottomMarginWindowInset = insets.getSystemWindowInsetBottom();
        baseTransientBottomBar.extraLeftMarginWindowInset = insets.getSystemWindowInsetLeft();
        baseTransientBottomBar.extraRightMarginWindowInset = insets.getSystemWindowInsetRight();
        baseTransientBottomBar.updateMargins();
        // Returned unconsumed so that child views still receive the insets.
        return insets;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insetsCompat, ViewUtils.RelativePadding padding) {
        BottomAppBar babView = (BottomAppBar) this.metricaReporter;
        // A bottom inset change alone triggers no repositioning. Only left or right changes cancel
        // the running animators, so they cannot overwrite the new cutout and menu positions.
        if (babView.paddingBottomSystemWindowInsets) {
            babView.bottomInset = insetsCompat.getSystemWindowInsetBottom();
        }
        boolean leftInsetChanged = false;
        if (babView.paddingLeftSystemWindowInsets) {
            leftInsetChanged = babView.leftInset != insetsCompat.getSystemWindowInsetLeft();
            babView.leftInset = insetsCompat.getSystemWindowInsetLeft();
        }
        boolean rightInsetChanged = false;
        if (babView.paddingRightSystemWindowInsets) {
            rightInsetChanged = babView.rightInset != insetsCompat.getSystemWindowInsetRight();
            babView.rightInset = insetsCompat.getSystemWindowInsetRight();
        }
        if (leftInsetChanged || rightInsetChanged) {
            Animator animator = babView.menuAnimator;
            if (animator != null) {
                animator.cancel();
            }
            animator = babView.modeAnimator;
            if (animator != null) {
                animator.cancel();
            }
            babView.setCutoutStateAndTranslateFab();
            babView.setActionMenuViewPosition();
        }
        return insetsCompat;
    }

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

    @Override
    public Object zza_3() {
        // classId 6 expects a CredentialManagerImpl. Any other id expects a TtsTracker whose
        // observers field holds a ClidChanger.
        switch (classId) {
            case 6:
                return ((CredentialManagerImpl) this.metricaReporter).context;
            default:
                ClidChanger clidChanger = (ClidChanger) ((TtsTracker) this.metricaReporter).observers;
                Context applicationContext = clidChanger.mAppContext;
                return new zzbc(applicationContext, applicationContext.getPackageName());
        }
    }

    @Override
    public void zza() throws IOException, XmlPullParserException {
        zzaa splitInstallTesting = (zzaa) this.metricaReporter;
        splitInstallTesting.zze("split-install-errors", new DivContent(splitInstallTesting, 8));
    }

    @Override
    public AddItemViewHolder create_2(View view) {
        FeedbackFormComponent feedbackFormComponent = (FeedbackFormComponent) this.metricaReporter;
        return new AddItemViewHolder(view,
                ((Yatagan$YazekaAppMainApplicationComponent) feedbackFormComponent.applicationComponent).accessDarkThemeStateController(),
                feedbackFormComponent.cacheAttachClickListener(),
                ((Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl) feedbackFormComponent.activityComponent).cacheSearchappFeedbackFormAppearance());
    }

    @Override
    public ImageViewHolder create(View view) {
        FeedbackFormComponent feedbackFormComponent = (FeedbackFormComponent) this.metricaReporter;
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl yazekaBrowserMainActivityComponentImpl = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) feedbackFormComponent.activityComponent;
        return new ImageViewHolder(view,
                ((Yatagan$YazekaAppMainApplicationComponent) feedbackFormComponent.applicationComponent).accessDarkThemeStateController(),
                feedbackFormComponent.cacheAttachClickListener(),
                yazekaBrowserMainActivityComponentImpl.cacheSearchappFeedbackFormAppearance(),
                yazekaBrowserMainActivityComponentImpl.cacheSearchappFeedbackFormAppearance());
    }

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
    public ViewGroup.LayoutParams getLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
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
