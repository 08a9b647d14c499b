/*
 * Network task that sends a downscaled JPEG of a bitmap and parses the JSON response into
 * ImageDewarperPoints. buildNetworkRequest shrinks the bitmap, compresses it and attaches it with
 * fixed query parameters. getResultFromResponse then reads the streamed body with a JsonReader and
 * a YandexOnlineDetectionParser sized to the original bitmap. A missing stream, a failed scale or
 * an empty point set leads to the mx$$ExternalSyntheticLambda0.m$2 call instead of a result.
 */
package com.yandex.smartcamera.docscanner.dewarper.impl;

import android.graphics.Bitmap;
import android.util.JsonReader;

import androidx.annotation.NonNull;

import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperPoints;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import kotlin.io.CloseableKt;

import ru.yandex.mt.network.NetworkRequestFactory;
import ru.yandex.mt.network.NetworkTaskCallable;
import ru.yandex.mt.network.OkNetworkRequest;

import melvirix.parser.exception.ParserState;

import yads.mx$$ExternalSyntheticLambda0;

public final class YandexOnlineDetectionTask extends NetworkTaskCallable {
    public final Bitmap bitmap;
    public final boolean realtime;

    public YandexOnlineDetectionTask(@NonNull final Bitmap bitmap,
                                     final boolean realtime,
                                     @NonNull final NetworkRequestFactory networkRequestFactory) {
        super("https://yandex.ru/images-apphost/cbir-features",
              20000, // 20 seconds
              networkRequestFactory);

        this.bitmap = bitmap;
        this.realtime = realtime;
    }

    /**
     * Realtime requests use a side of 128, and all others use 512. The image is scaled to that
     * square whatever its aspect ratio, with filtering on, so a 1920x1080 bitmap becomes 128x128
     * in realtime mode and 512x512 otherwise.
     */
    @Override
    public final OkNetworkRequest buildNetworkRequest() {
        final int size;
        if (realtime) {
            size = 128;
        } else {
            size = 512;
        }
        // A failed scale leaves the bitmap null.
        Bitmap scaledBitmap = null;
        try {
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
        } catch (OutOfMemoryError | IllegalArgumentException e) {
        }
        // The scaled copy is encoded in memory as JPEG at quality 75 and sent as the upfile part.
        // The request is marked streamable, and the two query pairs are added exactly as written.
        if ((scaledBitmap != null)) {
            final OutputStream os = new ByteArrayOutputStream();
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, os);

            final OkNetworkRequest networkRequest = super.buildNetworkRequest();
            networkRequest.addJpegData("upfile", ((ByteArrayOutputStream) os).toByteArray());
            networkRequest.streamable = true;
            networkRequest.addQueryParam("json", "type");
            networkRequest.addQueryParam("50", "cbird");
            return networkRequest;
        }
        // If scaling failed, the message goes to mx$$ExternalSyntheticLambda0.m$2, and if that
        // call returns, no request is built.
        mx$$ExternalSyntheticLambda0.m$2("Empty scaled bitmap!");
        return null;
    }

    /**
     * The parser is given the width and height of the original bitmap, not of the scaled upload,
     * for turning the response into points.
     */
    @Override
    public final Object getResultFromResponse(@NonNull final ParserState state) throws IOException {
        final InputStream is = (InputStream) state.builder;
        if (is != null) {
            final YandexOnlineDetectionParser parser = new YandexOnlineDetectionParser(bitmap.getWidth(), bitmap.getHeight());
            final Reader reader = new InputStreamReader(is, StandardCharsets.UTF_8);
            final JsonReader jsonReader = new JsonReader(reader);
            final ImageDewarperPoints points;
            // On a parse failure, CloseableKt.closeFinally closes the reader, adding any close
            // failure as a suppressed exception, and the original error is rethrown; on success
            // the reader is closed directly.
            try {
                points = parser.parseResult(jsonReader);
            } catch (final Throwable e) {
                CloseableKt.closeFinally(jsonReader, e);
                throw e;
            }
            jsonReader.close();
            // Points for which isEmpty() is true are not returned; they lead to the m$2 call, and
            // to a null result if that call returns.
            if (!points.isEmpty()) {
                return points;
            }
            mx$$ExternalSyntheticLambda0.m$2("Empty points!");
        } else {
            mx$$ExternalSyntheticLambda0.m$2("Empty response stream!");
        }
        return null;
    }
}
