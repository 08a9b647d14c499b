/*
 * Launches an installed app named by a URI and leaves the parsing to subclasses through
 * getAppPackage and getAppClassName. A null package means the URI is not handled, a package with
 * no launcher intent opens its store page, and otherwise the launcher intent is started with
 * success mapped through flagToResult.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import ru.yandex.searchplugin.utils.Device;

public abstract class OpenAppUriHandler extends ContextfulUriHandler {
    public abstract String getAppClassName(Uri uri);

    public abstract String getAppPackage(Uri uri);

    public OpenAppUriHandler(Context context) {
        super(context);
    }

    public final UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        String appPackage = getAppPackage(uri);
        String appClassName = getAppClassName(uri);
        if (appPackage == null) {
            return UriHandlerResult.NOT_HANDLED;
        }
        Intent launcherIntent = Device.getLauncherIntent(this.mContext, appPackage, appClassName);
        if (launcherIntent == null) {
            return launchMarket(appPackage);
        }
        return UriHandlerResult.flagToResult(Device.safeStartActivity(this.mContext, launcherIntent, true));
    }

    private UriHandlerResult launchMarket(String str) {
        // The store intent carries no referrer, and the result again follows whether the start
        // succeeded.
        return UriHandlerResult.flagToResult(Device.safeStartActivity(this.mContext, Device.getMarketIntent(str, null), true));
    }
}
