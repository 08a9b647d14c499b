/*
 * Holds one push notification button as built by the Moshi adapter: a required action id, a title,
 * optional action and icon URIs, and an icon drawable name.
 */
package ru.yandex.searchplugin.push.data;

import android.net.Uri;

public final class PushCustomData$Button {
    public final String mActionId;
    public final String mTitle;
    public final Uri mActionUri;
    public final String mIconDrawable;
    public final Uri mIconUrl;

    public PushCustomData$Button(String actionId, String title, Uri actionUri, String iconDrawable, Uri iconUrl) {
        this.mActionId = actionId;
        this.mTitle = title;
        this.mActionUri = actionUri;
        this.mIconDrawable = iconDrawable;
        this.mIconUrl = iconUrl;
    }
}
