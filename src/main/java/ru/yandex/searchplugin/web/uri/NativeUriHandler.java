/*
 * Routes native-scheme URIs by host to in-app screens. handleUri lowercases the host and picks one
 * of two actions: more opens the main browser activity carrying an embedded intent for the
 * services screen, and image_search launches a camera search, in Alice mode when force_alice is
 * set or through the image search helper otherwise. Each action starts an activity through
 * Device.safeStartActivity and reports where the URI was handled; any other or missing host yields
 * NOT_HANDLED.
 */
package ru.yandex.searchplugin.web.uri;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParams;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.config.Features;
import com.yandex.browser.crashreports.MainReporterInstance$$ExternalSyntheticLambda0;
import com.yandex.browser.perf.MiscHelpers;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.imagesearch.ImageSearchAppearance;
import com.yandex.yazeka.R;

import java.util.Locale;

import retrofit2.RequestFactory;

import ru.yandex.searchplugin.dialog.AliceExperimentConfigImpl;
import ru.yandex.searchplugin.dialog.ImageSearchHelper;
import ru.yandex.searchplugin.dialog.experiments.AliceViewFlags;
import ru.yandex.searchplugin.utils.Device;

public final class NativeUriHandler extends ContextfulUriHandler {
    public static final Uri IMAGE_SEARCH_URI = new Uri.Builder().scheme("native").authority("image_search").build();
    public final ImageSearchHelper mImageSearchHelper;
    public final Lazy mAliceExperimentConfig;
    public final MainReporterInstance$$ExternalSyntheticLambda0 mAppLauncherActivityProvider;

    public NativeUriHandler(Context context, ImageSearchHelper imageSearchHelper, Lazy aliceExperimentConfig, MainReporterInstance$$ExternalSyntheticLambda0 appLauncherActivityProvider) {
        super(context);
        this.mImageSearchHelper = imageSearchHelper;
        this.mAliceExperimentConfig = aliceExperimentConfig;
        this.mAppLauncherActivityProvider = appLauncherActivityProvider;
    }

    public String[] getSchemes() {
        return new String[]{"native"};
    }

    public UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        String host = uri.getHost();
        if (host != null) {
            // Locale.US keeps case mapping locale-independent, so MORE or Image_Search match the
            // same as their lowercase forms.
            String lowerCase = host.toLowerCase(Locale.US);
            // c selects the branch: 0 for more, 1 for image_search, and 65535 for anything else;
            // each hash test only gates the equals check that confirms the match.
            char c = 65535;
            int hashCode = lowerCase.hashCode();
            if (hashCode != -1082243251) {
                if (hashCode == 3512440 && lowerCase.equals("more")) {
                    c = 0;
                }
            } else if (lowerCase.equals("image_search")) {
                c = 1;
            }
            if (c == 0) {
                Context context = this.mContext;
                Intent embeddedMainActivityIntent = new Intent();
                // The embedded intent names a ServicesFragment component in this package and is
                // passed as EXTRA_TARGET_INTENT for the main activity to use.
                embeddedMainActivityIntent.setComponent(new ComponentName(context.getPackageName(), "ServicesFragment"));
                Intent intent2 = MiscHelpers.createIntent(this.mContext, YandexBrowserMainActivity.class,
                        "ybma_intent_source", "SearchAppHost_LaunchIntent", "ru.yandex.searchplugin.ACTION_MORDA");
                intent2.putExtra("EXTRA_TARGET_INTENT", embeddedMainActivityIntent);
                // The morda data extra is set explicitly to null.
                intent2.putExtra("EXTRA_MORDA_DATA_BUNDLE", (Bundle) null);
                Device.safeStartActivity(this.mContext, intent2, true);
                return UriHandlerResult.HANDLED_IN_MAIN_ACTIVITY;
            } else if (c == 1) {
                // Android treats an absent parameter as false, and false or 0 as false; any other
                // value, such as force_alice=1, takes the Alice path.
                if (uri.getBooleanQueryParameter("force_alice", false)) {
                    String queryParameter = uri.getQueryParameter("mode");
                    // The timestamp is taken before the intent is built and sent as
                    // KEY_START_TIMESTAMP, so the measured time includes building the intent.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    RequestFactory requestFactory = new RequestFactory(this.mContext);
                    requestFactory.method = ImageSearchAppearance.ALICE;
                    requestFactory.parameterHandlers = ((AliceExperimentConfigImpl) this.mAliceExperimentConfig.get()).getStringValue(AliceViewFlags.IMAGE_RECOGNIZER_HELP_URL);
                    // mode may be absent, in which case null is passed as relativeUrl.
                    requestFactory.relativeUrl = queryParameter;
                    Intent buildCameraIntent = requestFactory.buildCameraIntent();
                    buildCameraIntent.putExtra("KEY_START_TIMESTAMP", uptimeMillis);
                    // The provider's captured Application supplies the package context that points
                    // the camera intent at the main activity.
                    Application application = (Application) this.mAppLauncherActivityProvider.f$0;
                    buildCameraIntent.setComponent(new ComponentName(application, YandexBrowserMainActivity.class));
                    buildCameraIntent.putExtra("REQUEST_IMAGE_SEARG_REQUEST_IMAGE_SEARCH", true);
                    Device.safeStartActivity(this.mContext, buildCameraIntent, true);
                    // The same launch is reported as handled in the main activity only while the
                    // SMART_CAMERA feature is enabled, and otherwise as handled in a foreign
                    // activity.
                    if (Features.SMART_CAMERA.isEnabled()) {
                        return UriHandlerResult.HANDLED_IN_MAIN_ACTIVITY;
                    }
                    return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
                }
                long uptimeMillis2 = SystemClock.uptimeMillis();
                // Without force_alice, the helper builds the intent with the image search hint
                // string and no further argument.
                Intent openImageSearch = this.mImageSearchHelper.buildIntent(this.mContext, R.string.image_search_hint, null, new SmartCameraIntentParams(3));
                openImageSearch.putExtra("KEY_START_TIMESTAMP", uptimeMillis2);
                Device.safeStartActivity(this.mContext, openImageSearch, true);
                return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
            }
        }
        return UriHandlerResult.NOT_HANDLED;
    }
}
