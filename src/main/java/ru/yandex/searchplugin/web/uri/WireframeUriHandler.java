/*
 * Routes URIs with the "wireframe" scheme by their "intent" query parameter. An "openTabManager"
 * URI goes to a replaceable delegate. Any other URI opens the smart camera screen, but only when
 * the smart camera feature is enabled and isDeeplinkInSmartCamera accepts it. In that case query
 * values are collected as SmartCameraIntentParam pairs, the optional builder turns them into an
 * Intent, the Intent is started, and a successful start is reported as a "smart camera open"
 * event. Everything else is returned as NOT_HANDLED.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParams;

import com.yandex.android.utils.UriUtils;
import com.yandex.browser.config.Features;
import com.yandex.browser.smartcamera.SmartCameraScreenIntentBuilderImpl;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.report.ReportManager;
import com.yandex.smartcam.core.SearchImageFrom;
import com.yandex.yatagan.Optional;

import java.util.HashMap;
import java.util.Map;


import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParam;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParam$Action;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParam$Camera;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParam$CbirId;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParam$DivProScreenId;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParam$ExitOnBsClose;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParam$ImageSource;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParam$ImageUri;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParam$MMSearchText;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParam$ModeId;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParam$SkipOnboardings;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParam$SkipSplashScreen;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParam$Source;
import ru.yandex.searchplugin.utils.Device;

public final class WireframeUriHandler implements UriHandler {
    /**
     * Lazily built deeplink string with this handler's own scheme, an empty authority and
     * intent=openImageSearchScreen, so handleUri routes it through the smart camera check.
     */
    public static final Object imageSearchDeeplink$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE,
            () -> new Uri.Builder().scheme("wireframe").authority("")
                    .appendQueryParameter("intent", "openImageSearchScreen").toString());

    public static String getImageSearchDeeplink() {
        return (String) ((kotlin.Lazy) imageSearchDeeplink$delegate).getValue();
    }

    /**
     * True for a deeplink of the form that getImageSearchDeeplink builds: this handler's scheme and
     * intent=openImageSearchScreen.
     */
    public static boolean isDeeplinkInSmartCamera(Uri uri) {
        return "wireframe".equals(uri.getScheme())
                && "openImageSearchScreen".equals(UriUtils.getQueryParameterSafe(uri, "intent"));
    }

    public final Context context;
    public final Optional smartCameraScreenIntentBuilder;
    /**
     * Decides whether an openTabManager URI counts as handled, and can be swapped after
     * construction because the field is public and non-final; returning false makes handleUri
     * return NOT_HANDLED.
     */
    public Function2<Uri, Bundle, Boolean> tabManagerIntentDelegate;

    public WireframeUriHandler(Context context, Optional smartCameraScreenIntentBuilder) {
        this.context = context;
        this.smartCameraScreenIntentBuilder = smartCameraScreenIntentBuilder;
        // Until replaced, every openTabManager URI is reported HANDLED without any action being
        // taken here.
        this.tabManagerIntentDelegate = (uri, bundle) -> true;
    }

    @Override
    public final String[] getSchemes() {
        return new String[]{"wireframe"};
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle extras) {
        // A missing parameter gives null, which never equals "openTabManager", so such URIs can
        // only be handled through the smart camera branch.
        String intentName = UriUtils.getQueryParameterSafe(uri, "intent");
        if ("openTabManager".equals(intentName)) {
            // When the delegate answers false, the else-if below is skipped and the method falls
            // through to NOT_HANDLED.
            if (tabManagerIntentDelegate.invoke(uri, extras)) {
                return UriHandlerResult.HANDLED;
            }
        } else if (Features.SMART_CAMERA.isEnabled() && isDeeplinkInSmartCamera(uri)) {
            SmartCameraIntentParam imageUriParam = SmartCameraIntentParam$ImageUri.INSTANCE;
            String imageUriValue = UriUtils.getQueryParameterSafe(uri, imageUriParam.paramKey);
            // The image parameter is passed on as a parsed Uri rather than a string; when it is
            // absent the pair holds null, and that null also decides the image source below.
            Uri imageUri = imageUriValue != null ? Uri.parse(imageUriValue) : null;
            SmartCameraIntentParams params = new SmartCameraIntentParams(3);
            params.add(SmartCameraIntentParams.pairedWithStr(SmartCameraIntentParam$ModeId.INSTANCE, uri));
            params.add(SmartCameraIntentParams.pairedWithStr(SmartCameraIntentParam$Camera.INSTANCE, uri));
            params.add(new Pair<>(imageUriParam, imageUri));
            SmartCameraIntentParam sourceParam = SmartCameraIntentParam$Source.INSTANCE;
            // Source from the extras, then from the query, else "deeplink"
            String source = extras.getString("EXTRA_URI_DEEPLINK_SOURCE", null);
            if (source == null) {
                source = UriUtils.getQueryParameterSafe(uri, sourceParam.paramKey);
                if (source == null) {
                    source = "deeplink";
                }
            }
            params.add(new Pair<>(sourceParam, source));
            params.add(SmartCameraIntentParams.pairedWithStr(SmartCameraIntentParam$Action.INSTANCE, uri));
            SmartCameraIntentParam$ImageSource imageSourceParam = SmartCameraIntentParam$ImageSource.INSTANCE;
            // With an image URI the source is SearchImageFrom.UNKNOWN; without one the pair
            // carries null.
            SearchImageFrom imageFrom = imageUri != null ? SearchImageFrom.UNKNOWN : null;
            params.add(new Pair<>(imageSourceParam, imageFrom));
            params.add(SmartCameraIntentParams.pairedWithBoolean(SmartCameraIntentParam$ExitOnBsClose.INSTANCE, uri));
            params.add(SmartCameraIntentParams.pairedWithBoolean(SmartCameraIntentParam$SkipOnboardings.INSTANCE, uri));
            params.add(SmartCameraIntentParams.pairedWithBoolean(SmartCameraIntentParam$SkipSplashScreen.INSTANCE, uri));
            params.add(SmartCameraIntentParams.pairedWithStr(SmartCameraIntentParam$DivProScreenId.INSTANCE, uri));
            params.add(SmartCameraIntentParams.pairedWithStr(SmartCameraIntentParam$CbirId.INSTANCE, uri));
            params.add(SmartCameraIntentParams.pairedWithStr(SmartCameraIntentParam$MMSearchText.INSTANCE, uri));
            // Precondition: the Optional must hold a SmartCameraScreenIntentBuilderImpl here,
            // because get() and the cast run with no presence check.
            Intent intent = ((SmartCameraScreenIntentBuilderImpl) smartCameraScreenIntentBuilder.get())
                    .buildIntent(params);
            // The event is sent only after a successful start. The source is read back from the
            // params by key. For example, with no extra and no query value it reports "deeplink".
            if (Device.safeStartActivity(context, intent, true)) {
                String reportedSource = (String) params.entries.get(sourceParam);
                Map<String, Object> attributes = new HashMap<>();
                attributes.put("source", reportedSource);
                ReportManager.getReporter("main").logEvent("smart camera open", attributes);
            }
            // HANDLED is returned even if the activity failed to start, so other handlers never
            // get the URI.
            return UriHandlerResult.HANDLED;
        }
        return UriHandlerResult.NOT_HANDLED;
    }
}
