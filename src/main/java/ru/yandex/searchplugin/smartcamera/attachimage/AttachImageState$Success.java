package ru.yandex.searchplugin.smartcamera.attachimage;

import android.net.Uri;

import ru.yandex.mt.java8.Optional;

/**
 * Success state carrying the image Uri as passed, with no null check.
 */
public final class AttachImageState$Success extends Optional {

    public final Uri uri;

    public AttachImageState$Success(Uri uri) {
        this.uri = uri;
    }

}
