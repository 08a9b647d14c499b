/*
 * Handles app deep links of the configured scheme, or of the two default ones, by unwrapping a
 * target link and dispatching it through UriHandlerManager. handleUriWithReason first reports the
 * link to metrics, copies "clid" into the args and may set the skip-welcome flag. It then tries
 * "new_uri" and falls back to the "uri" parameter only if that attempt is NOT_HANDLED. For
 * fallback links whose scheme is in internalSchemes, a "morda" URI is dispatched first unless a
 * command-line switch turns this off. getDeeplink builds the wrapping form, putting a link into
 * the "uri" parameter that the handler later reads.
 */
package ru.yandex.searchplugin.web.uri.custom;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArraySet;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.android.utils.UriUtils;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.config.Config;
import com.yandex.browser.report.MetricaDeepLinkReporter;
import com.yandex.browser.report.MetricaDeepLinkReporterConsumer;
import com.yandex.browser.uri.handler.ReasonedUriHandlerResult;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerManager;
import com.yandex.browser.uri.handler.UriHandlerResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import org.chromium.base.CommandLine;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.utils.Device;

public final class YandexDeeplinkUriHandler implements UriHandler {
    /**
     * Schemes of fallback links that need morda opened beneath them; built once, unmodifiable, and
     * holding only "bottomsheet".
     */
    public static final Set<String> internalSchemes;
    public final Lazy mMetricaDeepLinkReporter;
    public final Lazy mPreferencesManagerProvider;
    public final Lazy mUriHandlerManagerProvider;

    static {
        String[] strArr = new String[]{"bottomsheet"};
        ArraySet arraySet = new ArraySet(1);
        arraySet.addAll(Arrays.asList(strArr));
        internalSchemes = Collections.unmodifiableSet(arraySet);
    }

    public YandexDeeplinkUriHandler(Lazy preferencesManagerProvider, Lazy uriHandlerManagerProvider, Lazy metricaDeepLinkReporter) {
        this.mPreferencesManagerProvider = preferencesManagerProvider;
        this.mUriHandlerManagerProvider = uriHandlerManagerProvider;
        this.mMetricaDeepLinkReporter = metricaDeepLinkReporter;
    }

    /**
     * Puts the link in "uri" and, for a non-null pluginSource, adds a parameter named after the
     * package, e.g. package "a.b" gives "a.b_SOURCE"; the builder encodes both values.
     */
    public static Uri getDeeplink(Context context, String deepLinkUrl, String pluginSource) {
        Config.isSearchApp();
        Uri.Builder builder = new Uri.Builder().scheme("yandex-app-open").authority("").appendQueryParameter("uri", deepLinkUrl);
        if (pluginSource != null) {
            builder.appendQueryParameter(context.getPackageName() + "_SOURCE", pluginSource);
        }
        return builder.build();
    }

    @Override
    public final String[] getSchemes() {
        // A configured scheme replaces both defaults rather than being added to them.
        if (Config.appDeeplinkScheme() != null) {
            return new String[]{Config.appDeeplinkScheme()};
        }
        Config.isSearchApp();
        return new String[]{"ya-search-app-open", "yandex-app-open"};
    }

    @Override
    public final UriHandlerResult handleUri(Uri data, Bundle args) {
        // Keeps only the result and drops the reason text.
        return handleUriWithReason(data, args).result;
    }

    @Override
    public final ReasonedUriHandlerResult handleUriWithReason(Uri data, Bundle args) {
        // Every incoming link is reported to metrics before any parsing, including links that end
        // up unhandled.
        UriHandlerManager handlerManager;
        ((MetricaDeepLinkReporter) this.mMetricaDeepLinkReporter.get()).mMetricaInitializer
                .onMetricaWrapper(new MetricaDeepLinkReporterConsumer(0, data));
        String clid = UriUtils.getQueryParameterSafe(data, "clid");
        // Stored in args, the same Bundle that is passed to whichever handler receives the link
        // next.
        if (!TextUtils.isEmpty(clid)) {
            args.putString("EXTRA_DEEPLINK_CLID", clid);
        }
        String actualUriString = UriUtils.getQueryParameterSafe(data, "uri");
        AppPreferencesManagerImpl preferencesManager = (AppPreferencesManagerImpl) this.mPreferencesManagerProvider.get();
        // Only a case-insensitive "true" sets the flag; nothing here ever clears it.
        if (Boolean.parseBoolean(UriUtils.getQueryParameterSafe(data, "skipWelcomeScreen"))) {
            ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(preferencesManager.mSharedPreferences, "skip_welcome_screen_and_permissions", true);
        }
        handlerManager = (UriHandlerManager) this.mUriHandlerManagerProvider.get();
        ReasonedUriHandlerResult reasonedResult;
        if (handlerManager == null) {
            reasonedResult = new ReasonedUriHandlerResult("Unexpected UriHandlerManager absence for new uri links.", UriHandlerResult.NOT_HANDLED);
        } else {
            // "new_uri" is tried first; each empty or unparseable case below gives NOT_HANDLED
            // with its own reason, so the "uri" fallback still runs.
            String intentUriString = UriUtils.getQueryParameterSafe(data, "new_uri");
            if (TextUtils.isEmpty(intentUriString)) {
                reasonedResult = new ReasonedUriHandlerResult("Intent deeplink uri is empty.", UriHandlerResult.NOT_HANDLED);
            } else {
                Uri safeUri;
                if (intentUriString == null) {
                    safeUri = Uri.EMPTY;
                } else {
                    safeUri = Uri.parse(intentUriString);
                }
                if (UriUtils.isEmpty(safeUri)) {
                    reasonedResult = new ReasonedUriHandlerResult("Intent safe uri is empty after parsing.", UriHandlerResult.NOT_HANDLED);
                } else {
                    reasonedResult = handlerManager.handleUriWithReasonedResult(safeUri, args);
                }
            }
        }
        // Any other outcome from "new_uri" ends processing, and the "uri" parameter is then
        // ignored.
        if (reasonedResult.result != UriHandlerResult.NOT_HANDLED) {
            return reasonedResult;
        }
        handlerManager = (UriHandlerManager) this.mUriHandlerManagerProvider.get();
        // The switch turns off only the morda-first step; the fallback link is still dispatched
        // below.
        if (!CommandLine.sInstance.hasSwitch("disable-opening-morda-for-internal-deeplinks")) {
            if (actualUriString != null) {
                // A link without a scheme gives null, which the set does not contain, so no morda
                // step is taken for it.
                String scheme = Uri.parse(actualUriString).getScheme();
                if (internalSchemes.contains(scheme)) {
                    if (handlerManager == null) {
                        return new ReasonedUriHandlerResult("Unexpected UriHandlerManager absence for internal links.", UriHandlerResult.NOT_HANDLED);
                    }
                    // Internal links are opened on top of morda, so morda has to be opened first.
                    ReasonedUriHandlerResult reasonedResult2 = handlerManager.handleUriWithReasonedResult(new Uri.Builder().scheme("morda").build(), args);
                    // If morda cannot be opened, its failure is returned and the internal link is
                    // not dispatched at all.
                    if (reasonedResult2.result == UriHandlerResult.NOT_HANDLED) {
                        return reasonedResult2;
                    }
                }
            }
        }
        // An empty fallback is reported as HANDLED, so a deep link with nothing usable still
        // counts as consumed here.
        if (TextUtils.isEmpty(actualUriString)) {
            return new ReasonedUriHandlerResult("Actual uri param is empty.", UriHandlerResult.HANDLED);
        }
        if (handlerManager != null) {
            // The fallback handler's result, including its reason, becomes this handler's result.
            return handlerManager.handleUriWithReasonedResult(Device.convertLinkToUri(actualUriString), args);
        }
        // Reached only when the fallback link is non-empty but no manager is available.
        return new ReasonedUriHandlerResult("Unexpected UriHandlerManager absence.", UriHandlerResult.NOT_HANDLED);
    }
}
