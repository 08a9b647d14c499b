/*
 * AttachImageState variant holding a Uri that is fixed at construction.
 */
package ru.yandex.searchplugin.smartcamera.attachimage;

import android.net.Uri;


public final class AttachImageState$Success extends AttachImageState {

    public final Uri uri;

    public AttachImageState$Success(Uri uri) {
        this.uri = uri;
    }

}
