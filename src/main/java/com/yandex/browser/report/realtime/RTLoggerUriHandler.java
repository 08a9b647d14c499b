/*
 * UriHandler with two behaviours chosen by kind. Kind 0 claims the "rt-logger" scheme and turns a
 * link's name and value query parameters into a "browser" service event. Every other kind claims
 * the show-animation schemes and returns NOT_HANDLED for any URI.
 */
package com.yandex.browser.report.realtime;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.searchapp.urihandlers.ShowAnimationUriHandlerKt;

public final class RTLoggerUriHandler implements UriHandler {
    // 0 handles the "rt-logger" scheme; any other value handles the show-animation schemes.
    public final int kind;

    public RTLoggerUriHandler(int i) {
        this.kind = i;
    }

    @Override
    public final String[] getSchemes() {
        switch (this.kind) {
            case 0:
                return new String[]{"rt-logger"};
            default:
                return ShowAnimationUriHandlerKt.SCHEMES;
        }
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        switch (this.kind) {
            case 0: {
                String name = uri.getQueryParameter("name");
                String value = uri.getQueryParameter("value");
                // Both parameters are required. A link with a name but no value logs nothing, yet
                // it is still reported as HANDLED, so no other handler gets it.
                if (name != null && value != null) {
                    RedirLogReporter.logServiceEvent("browser", name, value);
                } else if (Log.isEnabled()) {
                    uri.toString();
                }
                return UriHandlerResult.HANDLED;
            }
            default:
                uri.getAuthority();
                return UriHandlerResult.NOT_HANDLED;
        }
    }
}
