/*
 * Sends an image to an online OCR service and turns the parsed reply into recognition data.
 * buildNetworkRequest reads the native image after the TRGBImage_Scale call, encodes it as JPEG in
 * color or grayscale, and adds query parameters from the fields set by the constructor.
 * getResultFromResponse parses the streamed reply, drops color points that fall outside the image,
 * and, when a colorizer is set, restores box colors and moves foreground brightness until it
 * contrasts enough with the background. The same rgbImage is used in both methods, so its width
 * and height bound both the JPEG and the point checks.
 */
package ru.yandex.mt.image_recognizer;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonAppKt;


import ru.yandex.dict.mt.libs.mobile.android.MTMobileNativeImageJNI;
import ru.yandex.dict.mt.libs.mobile.android.TRGBImage;
import ru.yandex.mt.core.Factory;
import ru.yandex.mt.io.StreamParser;
import ru.yandex.mt.network.NetworkUtils;
import ru.yandex.mt.network.NetworkTaskCallable;
import ru.yandex.mt.network.OkNetworkRequest;
import ru.yandex.mt.translate.offline.ImageRecognitionColorizerNewImpl;
import ru.yandex.mt.translate.offline.images.RGBImageImpl;

import melvirix.parser.exception.ParserState;

import yads.ErrorReporter;

public final class ImageRecognizerOnlineTask extends NetworkTaskCallable<ImageRecognizerResult.Data> {

    /**
     * Endpoint handed to the base class; every query parameter is added in buildNetworkRequest.
     */
    private static final String URL_IMAGE_RECOGNIZER = "https://translate.example/ocr/v1.1/recognize";

    public final String srv;
    public final String lang;
    public final String userAgent;
    public final RGBImageImpl rgbImage;
    public final Factory parserFactory;
    public final boolean eraseText;
    public final boolean autoRotate;
    public final boolean detectLang;
    /**
     * Raw Consumer that receives the finished OkNetworkRequest, letting callers add or change
     * request settings.
     */
    public final Consumer requestPatcher;
    /**
     * Passed to TRGBImage_Scale and copied into the result, where the colorizer reads it as the
     * ratio for the threshold choice.
     */
    public final float scaleFactor;
    /**
     * JPEG quality handed to Bitmap.compress, which takes values from 0 to 100.
     */
    public final int compressQuality;
    public final boolean sendColorImageToOcr;
    public final boolean enableVerticalResults;
    /**
     * Only its null check is used: restoreColor is called statically, so any non-null instance
     * turns color restoration on.
     */
    public final ImageRecognitionColorizerNewImpl recognitionColorizer;

    /**
     * Copies every setting from params; the base class gets the endpoint, a timeout of 30 * 1000
     * and the request factory.
     */
    public ImageRecognizerOnlineTask(@NonNull ImageRecognizerOnlineTaskParams params) {
        super(URL_IMAGE_RECOGNIZER, 30 * 1000, params.requestFactory);
        this.requestPatcher = params.requestPatcher;
        this.srv = params.srv;
        this.lang = params.lang;
        this.rgbImage = params.rgbImage;
        this.userAgent = params.userAgent;
        this.eraseText = params.eraseText;
        this.autoRotate = params.autoRotate;
        this.detectLang = params.detectLang;
        this.scaleFactor = params.scaleFactor;
        this.parserFactory = params.parserFactory;
        this.compressQuality = params.compressQuality;
        this.recognitionColorizer = params.recognitionColorizer;
        this.sendColorImageToOcr = params.sendColorImageToOcr;
        this.enableVerticalResults = params.enableVerticalResults;
    }

    @NonNull
    @Override
    public final OkNetworkRequest buildNetworkRequest() {

        // The TRGBImage_Scale call runs before any pixels are read, so the buffer sizes and the
        // bounds checks in getResultFromResponse use the width and height as read after it.
        TRGBImage image = rgbImage.nativeImage;
        MTMobileNativeImageJNI.TRGBImage_Scale(image.swigCPtr, image, scaleFactor);

        byte[] imageBytes;

        if (sendColorImageToOcr) {
            // Four bytes per ARGB_8888 pixel: a 100 x 50 image needs 20000 bytes; the int product
            // overflows above about 536 million pixels.
            ByteBuffer colorImageBuffer = ByteBuffer.allocate(rgbImage.getWidth() * rgbImage.getHeight()* 4);
            byte[] bytes = colorImageBuffer.array();
            MTMobileNativeImageJNI.TRGBImage_GetColorRgbaData(image.swigCPtr, image, bytes);

            Bitmap bitMap = Bitmap.createBitmap(rgbImage.getWidth(), rgbImage.getHeight(), Bitmap.Config.ARGB_8888);
            // The buffer is freshly allocated at position 0, so copyPixelsFromBuffer reads it from
            // the start.
            bitMap.copyPixelsFromBuffer(colorImageBuffer);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitMap.compress(Bitmap.CompressFormat.JPEG, compressQuality, baos);
            imageBytes = baos.toByteArray();
        } else {
            // Same pipeline as the color branch; only the native call that fills the RGBA bytes
            // differs.
            ByteBuffer grayscaleImageBuffer = ByteBuffer.allocate(rgbImage.getWidth() * rgbImage.getHeight() * 4);
            byte[] bytes = grayscaleImageBuffer.array();
            MTMobileNativeImageJNI.TRGBImage_GetGrayscaleRgbaData(image.swigCPtr, image, bytes);
            Bitmap bitMap = Bitmap.createBitmap(rgbImage.getWidth(), rgbImage.getHeight(), Bitmap.Config.ARGB_8888);
            bitMap.copyPixelsFromBuffer(grayscaleImageBuffer);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitMap.compress(Bitmap.CompressFormat.JPEG, compressQuality, baos);
            imageBytes = baos.toByteArray();
        }
        // The base request carries the endpoint and timeout; the image goes in as the multipart
        // part "file".
        final OkNetworkRequest networkRequest = super.buildNetworkRequest();
        networkRequest.addJpegData("file", imageBytes);
        networkRequest.requestBuilder.header("User-Agent", userAgent);
        // addQueryParam takes the value first and the parameter name second, as the "eraseText"
        // and "rotate" calls show.
        networkRequest.addQueryParam(srv, "srv");
        // With detectLang set, "*" is sent in place of lang.
        networkRequest.addQueryParam((!detectLang) ? lang : "*", "lang");
        // getResultFromResponse relies on this and casts state.builder to an InputStream.
        networkRequest.streamable = true;

        if (eraseText) {
            networkRequest.addQueryParam("true", "eraseText");
        }
        if (autoRotate) {
            networkRequest.addQueryParam("auto", "rotate");
            networkRequest.addQueryParam("true", "rotateColorCoordinates");
        }
        // The patcher sees every parameter except enableVerticalLines, which is added after it
        // returns.
        if (requestPatcher != null) {
            requestPatcher.accept(networkRequest);
        }
        if (enableVerticalResults) {
            networkRequest.addQueryParam("true", "enableVerticalLines");
        }
        return networkRequest;
    }

    /**
     * Checks for interruption before parsing, after filtering and after colorizing, so a cancelled
     * task stops between stages.
     */
    @Nullable
    @Override
    public final ImageRecognizerResult.Data getResultFromResponse(@NonNull ParserState state) throws IOException {
        NetworkUtils.throwIfInterrupted();
        StreamParser parser = (StreamParser) parserFactory.create();
        ImageRecognizerResult tmpResult;
        // try-with-resources closes the response stream even when parseStream throws.
        try (InputStream responseStream = (InputStream) state.builder) {
            tmpResult = (ImageRecognizerResult) parser.parseStream(responseStream);
        }
        // A null or any other status fails the task; sneakyThrow raises the checked Exception
        // itself, and the throw keyword only lets the compiler see that this path ends.
        if (!"success".equals(tmpResult.status)) {
            throw sneakyThrow(new Exception("ImageRecognizerOnlineTask: result has unsuccessful status!"));
        }

        // Missing data is logged and yields null instead of an exception.
        if (tmpResult.data == null) {
            ErrorReporter.logError("ImageRecognizerOnlineTask: result has empty data!");
            return null;
        }

        // requestId comes from the outer result, and scaleFactor records the scale the image was
        // sent at.
        tmpResult.data.requestId = tmpResult.requestId;
        tmpResult.data.scaleFactor = scaleFactor;

        ArrayList<ImageRecognizerResult.ColorPoint> excludedBackgroundPoints = new ArrayList<>();
        ArrayList<ImageRecognizerResult.ColorPoint> excludedForegroundPoints = new ArrayList<>();

        // drop color points that lie outside the (scaled) image
        if (tmpResult.data.blocks != null && !tmpResult.data.blocks.isEmpty()) {
            for (ImageRecognizerResult.Block block : tmpResult.data.blocks) {
                if (block.boxes == null) {
                    continue;
                }
                for (ImageRecognizerResult.Box box : block.boxes) {
                    // Each Color object is replaced, not edited; its color is kept and its point
                    // list is rebuilt from the kept points, or left null when there were none.
                    int backgroundColor = box.background.color;
                    ArrayList<ImageRecognizerResult.ColorPoint> backgroundPoints = null;
                    if (box.background.points != null) {
                        backgroundPoints = new ArrayList<>();
                        for (ImageRecognizerResult.ColorPoint point : (List<ImageRecognizerResult.ColorPoint>) box.background.points) {
                            // Bounds are half-open: with width 640, x = 639 stays while x = 640
                            // and x = -1 are dropped.
                            boolean insideImage = point.x >= 0 && point.x < rgbImage.getWidth()
                                    && point.y >= 0 && point.y < rgbImage.getHeight();
                            if (!insideImage) {
                                excludedBackgroundPoints.add(point);
                            }
                            if (insideImage) {
                                backgroundPoints.add(point);
                            }
                        }
                    }

                    box.background = new ImageRecognizerResult.Color(backgroundColor, backgroundPoints);

                    int foregroundColor = box.foreground.color;
                    ArrayList<ImageRecognizerResult.ColorPoint> foregroundPoints = null;
                    if (box.foreground.points != null) {
                        foregroundPoints = new ArrayList<>();
                        for (ImageRecognizerResult.ColorPoint point : (List<ImageRecognizerResult.ColorPoint>) box.foreground.points) {
                            boolean insideImage = point.x >= 0 && point.x < rgbImage.getWidth()
                                    && point.y >= 0 && point.y < rgbImage.getHeight();
                            if (!insideImage) {
                                excludedForegroundPoints.add(point);
                            }
                            if (insideImage) {
                                foregroundPoints.add(point);
                            }
                        }
                    }

                    box.foreground = new ImageRecognizerResult.Color(foregroundColor, foregroundPoints);
                }
            }
        }

        if (!excludedBackgroundPoints.isEmpty()) {
        }
        if (!excludedForegroundPoints.isEmpty()) {
        }

        NetworkUtils.throwIfInterrupted();

        // восстановление цвета, если есть colorizer
        if (recognitionColorizer != null) {
            if (tmpResult.data.blocks != null) {
                // The rotation the server reported is passed to every restoreColor call.
                final int rotation = tmpResult.data.rotate;
                final float ratio = tmpResult.data.scaleFactor;
                for (ImageRecognizerResult.Block block : tmpResult.data.blocks) {
                    if (block.boxes == null) {
                        continue;
                    }
                    for (ImageRecognizerResult.Box box : block.boxes) {
                        ImageRecognizerResult.PolyCoefs polyCoefs = box.polyCoefs;
                        // Example: ratio 0.5 and hh 12 give 2 * 12 * 1.5 = 36, so the threshold is
                        // 45; a missing polyCoefs always gives 60.
                        boolean useOffsetMethod = polyCoefs != null && 1.0F / ratio * polyCoefs.hh * 1.5F >= 36.0F;
                        double distanceThreshold = useOffsetMethod ? 45.0 : 60.0;

                        ImageRecognizerResult.Color foreground = box.foreground;
                        ImageRecognizerResult.Color background = box.background;

                        // Contrast below is computed on the colors as they are after restoreColor.
                        ImageRecognitionColorizerNewImpl.restoreColor(rgbImage, foreground, rotation);
                        ImageRecognitionColorizerNewImpl.restoreColor(rgbImage, background, rotation);

                        // A box whose contrast already reaches the threshold keeps its restored
                        // foreground.
                        if (JsonAppKt.calculateContrast(foreground.color, background.color) >= distanceThreshold) {
                            continue;
                        }

                        // binary search on the HSV value until the contrast exceeds the threshold
                        float[] fgHsv = new float[3];
                        // fgHsv[2] is the HSV value in the range 0 to 1, the only component the
                        // search changes.
                        Color.colorToHSV(foreground.color, fgHsv);

                        // A foreground lighter than the background is searched between its value
                        // and 1; otherwise between 0 and its value.
                        if (JsonAppKt.calculateLuminance(foreground.color) > JsonAppKt.calculateLuminance(background.color)) {
                            float hFrom = fgHsv[2];
                            float hStep = 1.0f;
                            // Each pass halves the interval and stops after 15 passes or once it
                            // is narrower than 0.00001; from a value of 0.5, the first midpoint is
                            // 0.75.
                            for (int i = 0; i < 15 && (hStep - hFrom > 0.00001); i++) {
                                float m = (hFrom + hStep) / 2;
                                fgHsv[2] = m;
                                int color = Color.HSVToColor(fgHsv);
                                if (JsonAppKt.calculateContrast(color, background.color) > distanceThreshold) {
                                    hStep = m;
                                } else {
                                    hFrom = m;
                                }
                            }
                            // The upper end is kept because it is the side moved only on a passing
                            // test; if no midpoint passed, it stays 1.0, full brightness.
                            fgHsv[2] = hStep;
                            foreground.color = Color.HSVToColor(fgHsv);
                        } else {
                            float hFrom = 0.0f;
                            float hStep = fgHsv[2];
                            for (int i = 0; i < 15 && (hStep - hFrom > 0.00001); i++) {
                                float m = (hFrom + hStep) / 2;
                                fgHsv[2] = m;
                                int color = Color.HSVToColor(fgHsv);
                                if (JsonAppKt.calculateContrast(color, background.color) > distanceThreshold) {
                                    hFrom = m;
                                } else {
                                    hStep = m;
                                }
                            }
                            // Mirror case: the lower end is the passing side, and it stays 0,
                            // black, if no midpoint passed.
                            fgHsv[2] = hFrom;
                            foreground.color = Color.HSVToColor(fgHsv);
                        }

                    }
                }
            }

            NetworkUtils.throwIfInterrupted();
        }

        return tmpResult.data;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the checked
        // exception; the erased cast leaves it unchanged at run time.
        throw (T) throwable;
    }
}
