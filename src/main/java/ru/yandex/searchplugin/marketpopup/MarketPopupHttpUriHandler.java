/*
 * Handles http and https links opened from the market popup. Google Play install links go straight
 * to the market starter, which may open them in a popup. Any other link is resolved off the
 * calling thread by a task that is given this handler, the activity and the URL. Meanwhile the
 * popup activity switches to its progress view, and the method reports HANDLED without waiting for
 * the task. URI handling without an activity always declines.
 */
package ru.yandex.searchplugin.marketpopup;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.yandex.alicekit.core.lazy.LazyProvider$1;
import com.yandex.browser.morda.NetworkRequest;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;

import java.util.concurrent.ExecutorService;

import kotlin.Lazy;

import ru.yandex.searchplugin.assistant.AssistantService$AssistantJobServlet$1;
import ru.yandex.searchplugin.web.uri.PlayMarketStarter;

public final class MarketPopupHttpUriHandler implements UriHandler {
    public final ExecutorService executorService;
    /**
     * Bound to the main looper at construction and not passed in, so each instance creates its
     * own.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final NetworkRequest marketPopupLogger;
    public final MarketPopupActivityDelegate marketPopupActivityDelegate;
    public final PlayMarketStarter marketStarter;
    public final LazyProvider$1 okHttpClientFactory;
    public final Yatagan$FeedSdkComponent$ProviderImpl uriHandlerManager;

    public MarketPopupHttpUriHandler(PlayMarketStarter marketStarter, Yatagan$FeedSdkComponent$ProviderImpl uriHandlerManager, LazyProvider$1 okHttpClientFactory, MarketPopupActivityDelegate marketPopupActivityDelegate, NetworkRequest marketPopupLogger, ExecutorService executorService) {
        this.marketStarter = marketStarter;
        this.uriHandlerManager = uriHandlerManager;
        this.okHttpClientFactory = okHttpClientFactory;
        this.marketPopupActivityDelegate = marketPopupActivityDelegate;
        this.marketPopupLogger = marketPopupLogger;
        this.executorService = executorService;
    }

    @Override // com.yandex.browser.uri.handler.UriHandler
    public final String[] getSchemes() {
        // A new array is built on each call, so a caller that modifies it affects no one else.
        return new String[]{"https", "http"};
    }

    @Override // com.yandex.browser.uri.handler.UriHandler
    public final UriHandlerResult handleNavigation(Activity activity, Uri url, Bundle callbackContext) {
        // Play install links bypass the background task and the progress view entirely.
        if (DaggerKt.isGooglePlayInstallUri(url)) {
            if (this.marketStarter.tryOpenMarketInPopup(activity, url)) {
                return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
            }
            // If the popup cannot be opened, the link is declined rather than resolved in the
            // background.
            return UriHandlerResult.NOT_HANDLED;
        }
        AssistantService$AssistantJobServlet$1 task = new AssistantService$AssistantJobServlet$1(this, activity, url);
        // The task is queued before the view switch, so it may start before the progress view
        // appears.
        this.executorService.execute(task);
        // Show the progress view while the link is being resolved
        MarketPopupActivity popupActivity = this.marketPopupActivityDelegate.marketPopupActivity;
        // Skipped for a destroyed activity; the task has already been queued either way.
        if (!popupActivity.isDestroyed()) {
            popupActivity.getWindow().setContentView((View) ((Lazy) popupActivity.progressView$delegate).getValue());
        }
        return UriHandlerResult.HANDLED;
    }

    @Override // com.yandex.browser.uri.handler.UriHandler
    public final UriHandlerResult handleUri(Uri url, Bundle callbackContext) {
        // Always declines; this handler acts only through handleNavigation, where an activity is
        // given.
        return UriHandlerResult.NOT_HANDLED;
    }
}
