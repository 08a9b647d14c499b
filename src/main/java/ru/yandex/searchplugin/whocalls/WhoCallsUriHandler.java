/*
 * URI handler for the whocalls scheme that handles nothing. Every entry point ends in
 * handleNavigationWithReason, which fetches the WhoCallsUiManager from its Lazy provider and
 * returns NOT_HANDLED with the reason "whocalls not available".
 */
package ru.yandex.searchplugin.whocalls;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.ReasonedUriHandlerResult;
import com.yandex.browser.uri.handler.UriHandlerResult;

public final class WhoCallsUriHandler extends ContextfulUriHandler {
    /**
     * Lazy provider resolved on each navigation; only the resolve happens, and the manager's
     * result is not used.
     */
    public final Lazy mWhoCallsUiManagerProvider;

    public WhoCallsUriHandler(Application application, Lazy whoCallsUiManagerProvider, Lazy uriHandlerMetricaLoggerProvider) {
        super(application);
        this.mWhoCallsUiManagerProvider = whoCallsUiManagerProvider;
    }

    @Override
    public final String[] getSchemes() {
        return new String[]{"whocalls"};
    }

    @Override
    public final ReasonedUriHandlerResult handleNavigationWithReason(Activity activity, Uri uri, Bundle bundle) {
        ((WhoCallsUiManager) this.mWhoCallsUiManagerProvider.get()).getClass();
        return new ReasonedUriHandlerResult("whocalls not available", UriHandlerResult.NOT_HANDLED);
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        // Runs the reasoned path for its side effect of resolving the manager, then drops the
        // reason and returns the bare NOT_HANDLED.
        handleNavigationWithReason(null, uri, bundle);
        return UriHandlerResult.NOT_HANDLED;
    }

    @Override
    public final ReasonedUriHandlerResult handleUriWithReason(Uri uri, Bundle bundle) {
        // Passes a null activity, since the reasoned path never uses one.
        return handleNavigationWithReason(null, uri, bundle);
    }
}
