/*
 * Carries every setting for one ImageRecognizerOnlineTask; the task's constructor copies each
 * field except requestFactory, which it passes to its superclass.
 */
package ru.yandex.mt.image_recognizer;

import androidx.core.util.Consumer;

import ru.yandex.mt.core.Factory;
import ru.yandex.mt.network.NetworkRequestFactory;
import ru.yandex.mt.translate.offline.ImageRecognitionColorizerNewImpl;
import ru.yandex.mt.translate.offline.images.RGBImageImpl;

public final class ImageRecognizerOnlineTaskParams {

    public final String srv;
    public final String lang;
    public final String userAgent;
    /**
     * The task scales this image's native data in place before upload.
     */
    public final RGBImageImpl rgbImage;
    public final boolean eraseText;
    public final boolean autoRotate;
    /**
     * When true, the task sends "*" as the lang parameter instead of lang.
     */
    public final boolean detectLang;
    /**
     * Selects color rather than grayscale RGBA export before JPEG compression.
     */
    public final boolean sendColorImageToOcr;
    public final boolean enableVerticalResults;
    public final NetworkRequestFactory requestFactory;
    public final ImageRecognitionColorizerNewImpl recognitionColorizer;
    /**
     * create() must return a StreamParser that parses into ImageRecognizerResult, because the task
     * casts both.
     */
    public final Factory parserFactory;
    public final Consumer requestPatcher;
    public final float scaleFactor;
    /**
     * JPEG quality for Bitmap.compress, from 0 to 100.
     */
    public final int compressQuality;

    /**
     * requestPatcher may be null; the task calls it only when it is set. A null
     * recognitionColorizer skips contrast correction. scaleFactor is applied to the image before upload and copied into the result.
     */
    public ImageRecognizerOnlineTaskParams(RGBImageImpl rgbImage, String srv, String lang, String userAgent, float scaleFactor, Factory parserFactory, NetworkRequestFactory requestFactory, Consumer requestPatcher, int compressQuality, boolean eraseText, boolean autoRotate, boolean detectLang, boolean sendColorImageToOcr, boolean enableVerticalResults, ImageRecognitionColorizerNewImpl recognitionColorizer) {
        // Parameters come in a different order from the fields: the image first, then the strings,
        // scale, factories and patcher, quality, the flags, and the colorizer last.
        this.rgbImage = rgbImage;
        this.srv = srv;
        this.lang = lang;
        this.userAgent = userAgent;
        this.scaleFactor = scaleFactor;
        this.parserFactory = parserFactory;
        this.requestFactory = requestFactory;
        this.requestPatcher = requestPatcher;
        this.compressQuality = compressQuality;
        this.eraseText = eraseText;
        this.autoRotate = autoRotate;
        this.detectLang = detectLang;
        this.sendColorImageToOcr = sendColorImageToOcr;
        this.enableVerticalResults = enableVerticalResults;
        this.recognitionColorizer = recognitionColorizer;
    }
}
