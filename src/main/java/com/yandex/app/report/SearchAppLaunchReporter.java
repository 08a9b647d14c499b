/*
 * Classifies an app launch intent into a source and destination pair and logs it through
 * HomeMapperUtils. logApplicationStart first logs the intent handle result for intents whose
 * EXTRA_URI_HANDLER_FROM is 4. It then lets convertDeepLinkIntentIfNeeded swap a deeplink intent
 * for a URI-handling one, or rewrites a matching share intent. Last, it walks an ordered chain of
 * tests. The first test that matches picks the pair, and some branches return without logging
 * anything. The class has no fields, so the shared INSTANCE carries no state between calls.
 */
package com.yandex.app.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.yandex.android.utils.UriUtils;
import com.yandex.browser.config.Config;
import com.yandex.report.IntentHandleResult;
import com.yandex.report.LaunchReporter;
import com.yandex.report.ReportManager;

import flex.command.Command;
import flex.utils.android.DimensionKt;

import java.util.HashMap;
import java.util.Map;

import kotlin.TuplesAppKt;

import ru.yandex.json.HomeMapperUtils;
import ru.yandex.searchplugin.navigation.intent.AliceShareIntents;
import ru.yandex.mt.validate.Assert;
import ru.yandex.searchplugin.VoiceHandler;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.web.uri.custom.YandexDeeplinkUriHandler;

public final class SearchAppLaunchReporter implements LaunchReporter {

    public static final SearchAppLaunchReporter INSTANCE = new SearchAppLaunchReporter();

    @Override
    public final void logAppLaunchBroadcastReceiverStatus(Context context, String status) {
        // The status is recorded with a fixed prefix, so a status "X" is tracked as
        // "BROADCAST_RECEIVER_X".
        TuplesAppKt.getApplicationStartComponent().cacheAppPerformanceStatsManagerImpl().trackBackgroundLaunchStatus(
            "BROADCAST_RECEIVER_" + status
        );
    }

    @Override
    public final void logApplicationStart(Activity activity, Intent intent,
            IntentHandleResult intentHandleResult) {
        Assert.logIntentIfOpenSearchFromWidget(activity, intent);
        BaseBundle extras = intent.getExtras();
        // getInt yields 0 for a missing key, so intents without this extra never match 4 and skip
        // the handle-result event.
        if (extras != null && extras.getInt("EXTRA_URI_HANDLER_FROM") == 4) {
            final Map<String, Object> params = new HashMap<>();
            params.put("intent_uri", intent.getData());
            params.put("result", intentHandleResult.valueForReporting());

            ReportManager.getReporter("main").logEvent("intent handle result", params);
        } else {
            Config.isDebugPanelEnabled();
        }
        Intent convertedIntent = convertDeepLinkIntentIfNeeded(activity, intent);
        // This is a reference comparison: the converter returns the very same object when no
        // conversion applies, so true means the intent was left untouched.
        boolean passIntentsByIntegratedClient = convertedIntent == intent;
        boolean isAliceAction = false;
        if (passIntentsByIntegratedClient) {
            String action = intent.getAction();
            if (action != null) {
                // The three fixed open actions mark a candidate directly; any other action, or no
                // action at all, falls back to the messenger share check.
                switch (action) {
                    case "alicenger/alice/open":
                    case "com.yandex.alicenger.ChatList.OPEN":
                    case "com.yandex.alicenger.Alice.OPEN":
                        isAliceAction = true;
                        break;
                    default:
                        isAliceAction = Assert.isMessengerShareIntent(intent);
                }
            } else {
                isAliceAction = Assert.isMessengerShareIntent(intent);
            }
            if (isAliceAction) {
                // The candidate is narrowed again, and only a confirmed sharing intent is replaced
                // by one built from it, which changes what the tests below see.
                isAliceAction = AliceShareIntents.isAliceSharing(intent);
                if (isAliceAction) {
                    intent = AliceShareIntents.createAliceShareIntent(intent);
                }
            }
        } else {
            // The converted URI-handling intent is classified in place of the original deeplink.
            intent = convertedIntent;
        }
        String source;
        String destination;
        // Order matters because the first matching test wins; for example, a main-icon launch is
        // never checked as push or deeplink.
        if (Device.isAppStartedFromMainIcon(intent)) {
            source = "ICON_MAIN";
            destination = "MORDA";
        } else if (VoiceHandler.isAliceRequest(intent, true)) {
            source = "ICON_VOICE";
            destination = "SPEECHKIT";
        } else if ("android.intent.action.ASSIST".equals(intent.getAction())) {
            source = "ASSIST";
            destination = "SPEECHKIT";
        } else if (Device.isAppStartedFrom(4, intent)) {
            destination = HomeMapperUtils.getDestination(intent);
            source = "PUSH";
        } else if (Device.isAppStartedFrom(8, intent)) {
            destination = HomeMapperUtils.getDestination(intent);
            source = "DEEPLINK";
            // Source refinement: a non-null search-lib source wins; otherwise SEARCH_SHORTCUT;
            // otherwise the EXTRA_DEEPLINK_SOURCE value, defaulting to "DEEPLINK" when absent.
            if (Device.isAppStartedFromSearchLib(intent)) {
                String sL_source = HomeMapperUtils.getSourceForSLIntent(intent);
                if (sL_source != null) {
                    source = sL_source;
                }
            } else if ("SEARCH_SHORTCUT".equals(intent.getStringExtra("EXTRA_DEEPLINK_SOURCE"))) {
                source = "SEARCH_SHORTCUT";
            } else {
                String stringExtra = intent
                        .getStringExtra("EXTRA_DEEPLINK_SOURCE");
                if (stringExtra == null) {
                    stringExtra = "DEEPLINK";
                }
                source = stringExtra;
            }
        } else if (Device.isAppStartedFromSimpleDeepLink(intent)) {
            destination = "SERP";
            source = "DEEPLINK";
        } else if (Device.isAppStartedFromWidgetOmnibox(intent)) {
            source = null;
            String widgetSize = null;
            Uri uri = intent.getData();
            if (uri != null && "appwidget".equalsIgnoreCase(uri.getScheme()) && uri.getPathSegments() != null && !uri.getPathSegments().isEmpty()) {
                widgetSize = uri.getPathSegments().get(0);
            }
            if (widgetSize == null && (uri = (Uri) intent.getParcelableExtra("origin_uri")) != null && "appwidget".equalsIgnoreCase(uri.getScheme()) && uri.getPathSegments() != null && !uri.getPathSegments().isEmpty()) {
                widgetSize = uri.getPathSegments().get(0);
            }
            if (widgetSize != null) {
                switch (widgetSize) {
                    case "4x1+":
                        source = "WIDGET_4X1_PLUS";
                        break;
                    case "1x1":
                        source = "ICON_VOICE";
                        break;
                    case "2x1":
                        source = "WIDGET_2X1";
                        break;
                    case "4x1":
                        source = "WIDGET_4X1";
                        break;
                    case "4x4":
                        source = "WIDGET_4X4";
                        break;
                }
            }
            // A missing or unrecognised widget size ends the method without logging.
            if (source == null) {
                return;
            }
            if (VoiceHandler.isAliceRequest(intent, false) || VoiceHandler.isVoiceSearchRequest(intent)) {
                destination = "SPEECHKIT";
            } else {
                BaseBundle bundleExtra = intent.getBundleExtra("EXTRA_MORDA_DATA_BUNDLE");
                // Default -1 keeps a missing key from matching 0 or 9. Traced: a type of 0 gives
                // MORDA, 9 gives SPEECHKIT, and anything else or no bundle gives ZERO_SUGGEST.
                boolean isSerpResetNeed = bundleExtra == null || bundleExtra.getInt("ARG_RESET_MORDA_TYPE", -1) != 0;
                if (isSerpResetNeed) {
                    bundleExtra = intent.getBundleExtra("EXTRA_MORDA_DATA_BUNDLE");
                    if (bundleExtra == null || bundleExtra.getInt("ARG_RESET_MORDA_TYPE", -1) != 9) {
                        destination = "ZERO_SUGGEST";
                    } else {
                        destination = "SPEECHKIT";
                    }
                } else {
                    destination = "MORDA";
                }
            }
        } else if (intent.getAction() == null && intent.getExtras() == null && intent.getData() == null) {
            source = "OTHER";
            destination = "MORDA";
        } else {
            String action = intent.getAction();
            int size;
            if (action != null) {
                switch (action) {
                    case "alicenger/alice/open":
                    case "com.yandex.alicenger.ChatList.OPEN":
                    case "com.yandex.alicenger.Alice.OPEN":
                        // size works only as a flag: 1 for the three open actions, 0 otherwise.
                        size = 1;
                        break;
                    default:
                        size = 0;
                }
            } else {
                size = 0;
            }
            if (size != 0) {
                source = "ICON_VOICE";
                destination = "SPEECHKIT";
            } else if (VoiceHandler.isAliceRequest(intent, false) && Device.isAppStartedFromSearchLib(intent) &&
                    (source = HomeMapperUtils.getSourceForSLIntent(intent)) != null) {
                destination = "SPEECHKIT";
            } else {
                return;
            }
        }
        // This point is reached only after one branch has set both source and destination.
        Command.getLogsProvider().reportAppOpen(intent);
        activity.getApplicationContext();
        HomeMapperUtils.logApplicationStartImpl(source, destination);
    }

    /**
     * Converts only deeplink intents whose data lacks a non-empty new_uri parameter and whose uri
     * parameter, URI-decoded for search-lib launches, parses to a URI with a scheme. Internal
     * schemes are resolved through getDeeplink, and other schemes are used as parsed.
     */
    static Intent convertDeepLinkIntentIfNeeded(Context context, Intent intent) {
        if (Device.isDeeplinkIntent(intent)) {
            Uri mainDataUri = intent.getData();
            if (TextUtils.isEmpty(UriUtils.getQueryParameterSafe(mainDataUri, "new_uri"))) {
                String paramUri = mainDataUri.getQueryParameter("uri");
                if (Device.isAppStartedFromSearchLib(intent)) {
                    paramUri = Uri.decode(paramUri);
                }
                if (!TextUtils.isEmpty(paramUri)) {
                    Uri paramUriParsed = Uri.parse(paramUri);
                    if (!TextUtils.isEmpty(paramUriParsed.getScheme())) {
                        Uri uriForMorda = YandexDeeplinkUriHandler.internalSchemes.contains(Uri.parse(paramUri).getScheme()) ? YandexDeeplinkUriHandler.getDeeplink(context, paramUri, null) : paramUriParsed;
                        Intent resultIntent = Device.getUriHandlingIntent(8, context, uriForMorda);
                        // The parameter name is built from the package name; for package "a.b" it
                        // reads "a.b_SOURCE". The value feeds EXTRA_DEEPLINK_SOURCE, which
                        // logApplicationStart reads in its deeplink branch.
                        String clidExtra = UriUtils.getQueryParameterSafe(mainDataUri, context.getPackageName() + "_SOURCE");
                        if (DimensionKt.notEmpty(clidExtra)) {
                            resultIntent.putExtra("EXTRA_DEEPLINK_SOURCE", clidExtra);
                        }
                        String clidParam = mainDataUri.getQueryParameter("clid");
                        if (!TextUtils.isEmpty(clidParam)) {
                            // clid is put on the original intent, not the result, just before
                            // copyClidInfo receives both intents.
                            intent.putExtra("EXTRA_DEEPLINK_CLID", clidParam);
                        }
                        Device.copyClidInfo(intent, resultIntent);
                        return resultIntent;
                    }
                }
            }
        }
        // Every failed check returns the same object, which is what the reference comparison in
        // logApplicationStart relies on.
        return intent;
    }
}
