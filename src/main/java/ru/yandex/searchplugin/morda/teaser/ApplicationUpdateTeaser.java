/*
 * Applies when the URI's version query parameter parses to an int above a fixed threshold. tease
 * calls Device.launchMarket with this app's package name. The teaser writes no features.
 */
package ru.yandex.searchplugin.morda.teaser;

import android.content.Context;
import android.net.Uri;

import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.uri.handler.UriHandlerResult;

import ru.yandex.searchplugin.utils.Device;

public final class ApplicationUpdateTeaser extends ContextfulTeaser {
    public ApplicationUpdateTeaser(Context context) {
        super(context);
    }

    @Override
    public final boolean canTease(Uri uri) {
        String version = uri.getQueryParameter("version");
        if (version != null) {
            try {
                // Example: version=25120712 passes, while 25120711 or any lower value fails. Text
                // such as 1.2 fails to parse and falls through to false, and a missing parameter
                // skips the check.
                if (25120711 < Integer.parseInt(version)) {
                    return true;
                }
            } catch (NumberFormatException e) {
                // Not a number: no update to offer.
            }
        }
        return false;
    }

    @Override
    public final UriHandlerResult tease(Uri uri) {
        Device.launchMarket(mContext, mContext.getPackageName(), null, null);
        // Returns HANDLED_IN_FOREIGN_ACTIVITY every time, whatever launchMarket did.
        return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
    }

    @Override
    public final void writeFeatures(SplitInstallReporter featuresWriter) {
    }
}
