/*
 * Checks for store install URIs and tries to show a store intent or URI in a popup over an
 * activity.
 */
package ru.yandex.searchplugin.web.uri;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public interface PlayMarketStarter {
    boolean isGooglePlayInstallUri(Uri uri);

    boolean tryOpenMarketInPopup(Activity activity, Intent intent);

    boolean tryOpenMarketInPopup(Activity activity, Uri uri);
}
