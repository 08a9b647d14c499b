/*
 * Intercepts a view intent, logs it, sends the URI on, and closes itself at once. onCreate records
 * the start and the intercepted URL, tagged with the subclass's getSource. It then picks a route.
 * A simple deep link has its text parameter turned into a viewport link for the application's URI
 * handler manager. Any other URI goes to openRegularUrl, which chooses between the launcher intent
 * for a main page, Device.openLink, and the URI handler manager. The activity finishes in every
 * case.
 */
package ru.yandex.searchplugin.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.android.common.logger.Log;
import com.yandex.android.utils.UriUtils;
import com.yandex.android.websearch.util.YandexDomainList;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;
import com.yandex.browser.report.realtime.RedirLogReporter;

import flex.command.Command;
import flex.utils.android.DimensionKt;

import java.util.Objects;

import kotlin.TuplesAppKt;


import ru.yandex.json.HomeMapperUtils;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.utils.YandexMainPageHelper;
import ru.yandex.searchplugin.web.uri.ViewportUriHandler;

public abstract class BaseBrowserInterceptorActivity extends Activity {

    /**
     * Each subclass supplies the tag that marks where an intercepted URL came from.
     */
    public abstract String getSource();

    @Override  // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        getApplicationContext();
        HomeMapperUtils.logApplicationStartImpl("ACTION_VIEW", "BROWSER");

        Intent intent = getIntent();
        Uri data = intent.getData();
        // An intent without data is still logged as a start, but nothing is routed and the
        // activity just finishes.
        if (data != null) {
            String strAuthority = data.getAuthority();
            RedirLogReporter.logServiceEvent("browser", "intercept_url", strAuthority);
            Command.getLogsProvider().logInterceptedUrl(data.toString(), this.getSource());

            if (Device.isAppStartedFromSimpleDeepLink(intent)) {
                this.getApplicationContext();
                // The text parameter is read with the safe helper, and that query becomes the
                // viewport link handed to the manager.
                String queryString = UriUtils.getQueryParameterSafe(data, "text");
                Uri viewportForQuery = ViewportUriHandler.getViewportLinkForQuery(queryString);
                Objects.toString(viewportForQuery);
                ((Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent())
                        .accessUriHandlerManager().handleUri(8, viewportForQuery);
            } else {
                this.openRegularUrl(data);
            }
        }
        // Finishing here, after routing, means the interceptor never stays on screen.
        finish();
    }

    /**
     * A URI that isUrl accepts either restarts the launcher activity or is opened with
     * Device.openLink. Any other URI falls through to the URI handler manager with code 30.
     */
    public void openRegularUrl(Uri uri) {
        String uriStr = uri.toString();
        boolean isYandexLap = DimensionKt.isUrl(uriStr);
        if (Log.isEnabled()) {
            uri.toString();
        }
        uri.getQueryParameter("utm_referrer");
        // When isYandexLap is false, the whole main page check is skipped and the URI goes
        // straight to the handler manager after this block.
        if (isYandexLap) {
            getApplicationContext();
            Yatagan$YazekaAppMainApplicationComponent mainApplicationComponent =
                    (Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent();
            // Lazily creates the main page helper, double-checked under the component's lock
            Object yandexMainPageHelperInstanceObj = mainApplicationComponent.mYandexMainPageHelperInstance;
            if (yandexMainPageHelperInstanceObj instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                synchronized (yandexMainPageHelperInstanceObj) {
                    Object currentInstance = mainApplicationComponent.mYandexMainPageHelperInstance;
                    if (currentInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                        Lazy provider = new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(
                                mainApplicationComponent, 64, 0);
                        currentInstance = new YandexMainPageHelper(provider);
                        mainApplicationComponent.mYandexMainPageHelperInstance = currentInstance;
                    }

                    // The value read inside the lock is either the helper just built or one
                    // another thread stored first, so every caller ends up with the same instance.
                    yandexMainPageHelperInstanceObj = currentInstance;
                }
            }

            YandexMainPageHelper yandexMainPageHelperInstance = (YandexMainPageHelper) yandexMainPageHelperInstanceObj;
            // The domain list comes from the helper's lazy holder and is only fetched when a URI
            // reaches this check.
            boolean isYandexMainPage = YandexMainPageHelper.checkMainPage(
                    uri, true,
                    (YandexDomainList) yandexMainPageHelperInstance.mYandexDomainList.get()
            );
            if (isYandexMainPage) {
                Intent launchIntent = Device.getLaunchIntent(this);
                // The launcher is opened in a new task, and any activities above it are cleared,
                // so the main page comes back to the top.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle mordaArgs = new Bundle();
                // These arguments ask the started screen to reset and force a data update. They
                // are passed as start options rather than as intent extras.
                mordaArgs.putBoolean("ARG_RESET_MORDA", true);
                mordaArgs.putInt("ARG_RESET_MORDA_TYPE", 0);
                mordaArgs.putBoolean("ARG_FORCE_DATA_UPDATE", true);
                if (mordaArgs.getBoolean("ARG_REQUEST_SUGGEST_VIEW")) {
                    mordaArgs.getString("ARG_SOURCE_SCOPE");
                }
                Device.logIntent(launchIntent);
                // When the cache interceptor claims the intent, it takes over the launch and the
                // activity is not started here.
                if (((Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent())
                        .cacheStartActivityInterceptor().intercept(launchIntent)) {
                    return;
                }
                startActivity(launchIntent, mordaArgs);
                return;

            }
            // A URL that passes isUrl but is not a main page is opened as a link with no extra
            // data.
            Device.openLink(this, uriStr, null, 30);
            return;
        }
        ((Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent())
                .accessUriHandlerManager().handleUri(30, uri);
    }
}
