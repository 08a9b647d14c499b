/*
 * Uploads a document photo with its four corner points and requested enhancement modes, then turns
 * the JSON reply into a result provider. The base NetworkTaskCallable drives the flow:
 * buildNetworkRequest makes the request from the fields fixed at construction, and
 * getResultFromResponse parses the response stream. Corner points are normalized against the
 * original bitmap, so they stay valid when the upload is downscaled to at most 2700 pixels per
 * side. The static TRANSFORM_MATRIX is shared by all instances and is rewritten before each
 * downscale.
 */
package com.yandex.smartcamera.docscanner.dewarper.impl;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.JsonReader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperPoints;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONArray;

import ru.yandex.mt.android.utils.DrawUtils;
import ru.yandex.mt.network.NetworkRequestFactory;
import ru.yandex.mt.network.NetworkTaskCallable;
import ru.yandex.mt.network.OkNetworkRequest;

import melvirix.parser.exception.ParserState;

import yads.mx$$ExternalSyntheticLambda0;

public final class YandexOnlineDewarpingTask extends NetworkTaskCallable {
    @NonNull
    public static final Matrix TRANSFORM_MATRIX = new Matrix();

    @NonNull
    public final Bitmap bitmap;
    @NonNull
    public final ImageDewarperPoints points;
    @NonNull
    public final List enhancementModes;
    /**
     * Kept in a field as well as given to the base class because getResultFromResponse passes it
     * on to the result provider.
     */
    @NonNull
    public final NetworkRequestFactory networkRequestFactory;

    public YandexOnlineDewarpingTask(@NonNull final Bitmap bitmap, @NonNull final ImageDewarperPoints points, @NonNull final List enhancementModes, @NonNull final NetworkRequestFactory networkRequestFactory) {
        super("https://images.example/images-apphost/cbir-features", 30000, networkRequestFactory);

        this.bitmap = bitmap;
        this.points = points;
        this.enhancementModes = enhancementModes;
        this.networkRequestFactory = networkRequestFactory;
    }

    @Nullable
    @Override
    public final OkNetworkRequest buildNetworkRequest() {
        // Downscale so that neither side exceeds 2700 pixels.
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        final Bitmap preparedBitmap;
        // The int sides are promoted to float, so a side of exactly 2700 is not scaled. For
        // example, 4000x3000 gives scale = min(0.675, 0.9) = 0.675 and an upload of 2700x2025; the
        // shared minimum keeps the aspect ratio.
        if (bitmapWidth > 2700.0F || bitmapHeight > 2700.0F) {
            final float scale = Math.min(2700.0F / bitmap.getWidth(), 2700.0F / bitmap.getHeight());
            TRANSFORM_MATRIX.setScale(scale, scale);
            // The transform can yield null, which the check below turns into a null request.
            preparedBitmap = DrawUtils.transformBitmapSafe(bitmap, TRANSFORM_MATRIX);
        } else {
            preparedBitmap = bitmap;
        }

        if (preparedBitmap != null) {
            final ByteArrayOutputStream imageStream = new ByteArrayOutputStream();
            // JPEG quality 75 keeps the multipart body small; the original bitmap is never
            // altered.
            preparedBitmap.compress(Bitmap.CompressFormat.JPEG, 75, imageStream);

            // The base request comes first so that the image part and query parameters are added
            // to it.
            final OkNetworkRequest request = super.buildNetworkRequest();
            request.addJpegData("upfile", imageStream.toByteArray());
            request.streamable = true;
            // Every addQueryParam call here passes the value first and the parameter name second.
            request.addQueryParam("json", "type");
            request.addQueryParam("75", "cbird");
            // The mode list is serialized as a JSON array string, with its order kept.
            request.addQueryParam(new JSONArray(enhancementModes).toString(), "enhancement_modes");

            // These are the original sides, not the downscaled ones, because the corner points are
            // in original pixel coordinates. A top-left point at (400, 300) in a 4000x3000 image
            // becomes (0.1, 0.1), which is the same spot on the 2700x2025 upload.
            final float width = bitmap.getWidth();
            final float height = bitmap.getHeight();

            // Corner coordinates normalized to the original image size.
            final float topLeftX = points.topLeft.x / width;
            final float topLeftY = points.topLeft.y / height;
            final float topRightX = points.topRight.x / width;
            final float topRightY = points.topRight.y / height;
            final float bottomRighX = points.bottomRight.x / width;
            final float bottomRighY = points.bottomRight.y / height;
            final float bottomLeftX = points.bottomLeft.x / width;
            final float bottomLeftY = points.bottomLeft.y / height;
            // trimIndent strips the shared leading whitespace. Corners are listed as 0 top-left, 1
            // top-right, 2 bottom-right, 3 bottom-left, with a fixed orientation of "0".
            final String cornersJson = StringsKt.trimIndent(
                    "{\n" +
                            "                \"X0\": " + topLeftX + ",\n" +
                            "                \"Y0\": " + topLeftY + ",\n" +
                            "                \"X1\": " + topRightX + ",\n" +
                            "                \"Y1\": " + topRightY + ",\n" +
                            "                \"X2\": " + bottomRighX + ",\n" +
                            "                \"Y2\": " + bottomRighY + ",\n" +
                            "                \"X3\": " + bottomLeftX + ",\n" +
                            "                \"Y3\": " + bottomLeftY + ",\n" +
                            "                \"Orientation\": \"0\"\n" +
                            "            }"
            );

            request.addQueryParam(cornersJson, "quadrangle_parameters");
            return request;
        } else {
            // Reached only when the transform returned null; the method then returns null instead
            // of a request.
            mx$$ExternalSyntheticLambda0.m$2("Empty prepared bitmap!");
        }

        return null;
    }

    @Nullable
    @Override
    public final Object getResultFromResponse(@NonNull final ParserState parserState) throws IOException {
        // The response stream is carried in the parser state's builder field and must be an
        // InputStream, or the cast throws.
        final InputStream inputStream = (InputStream) parserState.builder;
        if (inputStream != null) {
            final InputStreamReader streamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            final LinkedHashMap urls;
            // try-with-resources closes the JsonReader, and with it the reader and stream beneath,
            // even if parsing throws.
            try (JsonReader jsonReader = new JsonReader(streamReader)) {
                urls = YandexOnlineDewarpingParser.parseResult(jsonReader);
            }
            // The parsed map and the same request factory are handed on, so any further requests
            // from the provider use the same factory.
            return new YandexOnlineResultProvider(networkRequestFactory, urls);
        }

        // A missing stream produces a null result rather than an exception.
        mx$$ExternalSyntheticLambda0.m$2("Empty response stream!");

        return null;
    }
}
