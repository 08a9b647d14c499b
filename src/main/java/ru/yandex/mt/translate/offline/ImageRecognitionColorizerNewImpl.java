/*
 * Runs the offline OCR engine, turns its JSON output into ImageRecognizerResult.Data, and fills in
 * text colours by averaging image pixels. recognizeImage hands the native engine's JSON to
 * parseJson, either once or also for an early detection stage. restoreColor maps each reported
 * point back through the image rotation before sampling a pixel. The class also acts as a
 * RetryPolicy with a capped linear delay.
 */
package ru.yandex.mt.translate.offline;

import android.graphics.Color;
import android.graphics.Point;
import android.util.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;

import kotlin.ranges.RangesKt;

import ru.yandex.mt.network.NetworkUtils;

import ru.yandex.dict.mt.libs.mobile.android.MTMobileNativeImageJNI;
import ru.yandex.dict.mt.libs.mobile.android.TOcrMobile;
import ru.yandex.dict.mt.libs.mobile.android.TRGBImage;
import ru.yandex.mt.image_recognizer.DetectionCallback;
import ru.yandex.mt.file_repository.FileComponentAbs;
import ru.yandex.mt.file_repository.RetryPolicy;
import ru.yandex.mt.image_recognizer.ImageRecognizerResult;
import ru.yandex.mt.image_recognizer.ImageRecognizerStreamParser;
import ru.yandex.mt.io.StreamParser;
import ru.yandex.mt.translate.offline.images.RGBImageImpl;

public final class ImageRecognitionColorizerNewImpl implements RetryPolicy {
    public static final ImageRecognitionColorizerNewImpl INSTANCE = new ImageRecognitionColorizerNewImpl();

    /**
     * Checks for thread interruption between each step so a cancelled request stops early. A
     * result without data becomes an Exception, and scaleFactor is reset to 1.0 on the returned
     * data.
     */
    public static final ImageRecognizerResult.Data parseJson(String json) throws Exception {
        NetworkUtils.throwIfInterrupted();
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(json.getBytes(Charset.forName(StreamParser.DEFAULT_CHARSET)));
        NetworkUtils.throwIfInterrupted();
        ImageRecognizerResult iterResult;
        // try-with-resources closes the reader even when parsing throws.
        try (JsonReader jsonReader = new JsonReader(new InputStreamReader(byteArrayInputStream, StreamParser.DEFAULT_CHARSET))) {
            iterResult = ImageRecognizerStreamParser.parseResult(jsonReader);
        }
        NetworkUtils.throwIfInterrupted();
        ImageRecognizerResult.Data data = iterResult.data;
        if (data == null) {
            throw new Exception("YandexImageRecognizerOfflineProvider: empty result data!");
        }
        NetworkUtils.throwIfInterrupted();
        data.scaleFactor = 1.0f;
        return data;
    }

    /**
     * Returns normally only for a TranslateOcrFileComponent; any other value, null included,
     * throws IllegalStateException.
     */
    public static void getComponentType(FileComponentAbs fileComponentImpl) {
      
      if (fileComponentImpl instanceof TranslateOcrFileComponent) {
          return;
      }
      throw new IllegalStateException("Can not retrieve offline component type!");
       
    }

    /**
     * A null or empty point list leaves color unchanged, and a non-empty list with a null image
     * throws. Each channel is averaged with integer division: reds 100 and 101 give 100.
     */
    public static void restoreColor(RGBImageImpl image, ImageRecognizerResult.Color color, int rotation) {
        List<ImageRecognizerResult.ColorPoint> list = color.points;
        if (list != null) {
            if (!list.isEmpty()) {
                if (image != null) {
                   
                    Point point = new Point();
                    TRGBImage nativeImage = image.nativeImage;
                    int redSum = 0;
                    int greenSum = 0;
                    int blueSum = 0;
                    for (ImageRecognizerResult.ColorPoint colorPoint : list) {
                        point.set(colorPoint.x, colorPoint.y);
                        int width = image.getWidth();
                        int height = image.getHeight();
                        adjustPointToRotation(point, width, height, rotation);
                        // coerceIn with until(0, width) clamps to 0..width−1, so a point on or
                        // past the edge reads the edge pixel.
                        int pixel = MTMobileNativeImageJNI.TRGBImage_GetPixelColor(nativeImage.swigCPtr, nativeImage, RangesKt.coerceIn(point.x, RangesKt.until(0, width)), RangesKt.coerceIn(point.y, RangesKt.until(0, height)));
                        redSum += Color.red(pixel);
                        greenSum += Color.green(pixel);
                        blueSum += Color.blue(pixel);
                    }
                    color.color = Color.rgb(redSum / list.size(), greenSum / list.size(), blueSum / list.size());
                    return;
                }
                throw new IllegalStateException("Check failed.");
            }
        }
    }

    /**
     * Rotations other than 90, 180 and 270 leave the point as is. For 90 with width 100, (10, 20)
     * becomes (80, 10). For 180, x = 0 maps to width, which the clamp in restoreColor pulls back
     * inside the image.
     */
    private static void adjustPointToRotation(Point point, int width, int height, int rotation) {
        if (rotation == 90) {
            int newX = width - point.y;
            point.y = point.x;
            point.x = newX;
       
        } else if (rotation == 180) {
            point.x = width - point.x;
            point.y = height - point.y;
        } else if (rotation == 270) {
            int newX = point.y;
            point.y = height - point.x;
            point.x = newX;
        }
    }

    /**
     * Recognizes the image with the loaded offline engine. With a detection callback (realtime
     * requests) detection and recognition run as two stages and the callback gets the detected
     * blocks first; otherwise one native call does both. Returns null when no engine is loaded.
     */
    public ImageRecognizerResult.Data recognizeImage(TRGBImage image, String region, DetectionCallback detectionCallback) throws Exception {
        TOcrMobile recognizer = TranslateNativeImageRecognizer.recognizer;
        if (recognizer == null) {
            return null;
        }
        String json;
        if (detectionCallback == null) {
            json = TranslateNativeImageRecognizer.singleStageOCR(recognizer, image, region);
        } else {
            // The callback cannot throw checked exceptions here, so a parse or callback failure is
            // rethrown wrapped in a RuntimeException.
            json = TranslateNativeImageRecognizer.twoStageOCR(recognizer, image, region, detected -> {
                try {
                    detectionCallback.onDetectionResult(parseJson(detected));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return null;
            });
        }
        return parseJson(json);
    }

    @Override
    public int getRetryDelay(int i) {
        return Math.min(i * 500, 5000);
    }

}
