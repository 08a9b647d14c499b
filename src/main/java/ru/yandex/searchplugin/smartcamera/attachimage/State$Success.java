/*
 * Success State carrying the image Uri, a cbirId string and a url, all fixed at construction; none
 * of them is checked for null.
 */
package ru.yandex.searchplugin.smartcamera.attachimage;

import android.net.Uri;

public final class State$Success extends State {

    public final Uri uri;
    public final String cbirId;
    public final String url;

    public State$Success(Uri uri, String cbirId, String url) {
        this.uri = uri;
        this.cbirId = cbirId;
        this.url = url;
    }

}
