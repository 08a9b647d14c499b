/*
 * Opens a URI from the stored activity by passing its string form to SearchAppLinkOpener. A null
 * URI is ignored, and the opener's boolean result is dropped.
 */
package ru.yandex.searchplugin.smartcamera;

import android.app.Activity;
import android.net.Uri;

public final class SearchAppBrowserLauncher {

    public final Activity activity;
    public final SearchAppLinkOpener linkOpener;

    public SearchAppBrowserLauncher(Activity activity, SearchAppLinkOpener linkOpener) {
        this.activity = activity;
        this.linkOpener = linkOpener;
    }

    public final void launch(Uri uri) {
        if (uri != null) {
            Activity activity = this.activity;
            String uriString = uri.toString();
            this.linkOpener.openLink(activity, uriString);
        }
    }

}
