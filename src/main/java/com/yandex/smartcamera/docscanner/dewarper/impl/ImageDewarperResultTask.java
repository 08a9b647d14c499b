/*
 * Network task that fetches one dewarped image for a single mode from the url it is given and
 * wraps it, with the mode and extraData, in an ImageDewarperResult. The request is marked
 * streamable, and getResultFromResponse reads the body from the parser state as an InputStream and
 * decodes it straight into a Bitmap.
 */
package com.yandex.smartcamera.docscanner.dewarper.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperResult;

import java.io.InputStream;

import ru.yandex.mt.network.NetworkRequestFactory;
import ru.yandex.mt.network.NetworkTaskCallable;
import ru.yandex.mt.network.OkNetworkRequest;

import melvirix.parser.exception.ParserState;

import yads.mx$$ExternalSyntheticLambda0;

public final class ImageDewarperResultTask extends NetworkTaskCallable {
    public final String extraData;
    public final String mode;

    public ImageDewarperResultTask(@NonNull final NetworkRequestFactory networkRequestFactory,
                                   @NonNull final String url,
                                   @NonNull final String extraData,
                                   @NonNull final String mode) {
        super(url,
              20000, // 20 seconds
              networkRequestFactory);

        this.extraData = extraData;
        this.mode = mode;
    }

    @NonNull
    @Override
    public final OkNetworkRequest buildNetworkRequest() {
        final OkNetworkRequest networkRequest = super.buildNetworkRequest();
        networkRequest.streamable = true;
        return networkRequest;
    }

    @Override
    public final Object getResultFromResponse(@NonNull final ParserState status) {
        final InputStream is = (InputStream) status.builder;
        if (is != null) {
            // BitmapFactory.decodeStream returns null for data it cannot decode, so the result can
            // hold a null bitmap while mode and extraData are still set.
            final Bitmap bm = BitmapFactory.decodeStream(is);
            return new ImageDewarperResult(mode, bm, extraData);
        }
        // With no stream, the message goes to mx$$ExternalSyntheticLambda0.m$2, and if that call
        // returns, the task yields null.
        mx$$ExternalSyntheticLambda0.m$2("Empty response stream!");
        return null;
    }
}
