/*
 * Bundles the image, language and recognition flags for one request; every field is assigned in
 * the constructor, which then rejects a negative frameCounter.
 */
package ru.yandex.mt.image_recognizer;

import android.graphics.Bitmap;

import ru.yandex.mt.translate.offline.images.RGBImageImpl;

public final class ImageRecognizerConfig {

    public final int angle;
    public final String lang;
    public final RGBImageImpl rgbImage;
    public final Bitmap bitmap;
    public final String galleryPath;
    public final boolean offline;
    public final boolean realtime;
    public final boolean eraseText;
    public final boolean autoRotate;
    public final boolean detectLang;
    public final long frameCounter;
    public final int coRecognitionAfterNumLines;
    /**
     * The only non-final field, so it may be reassigned after construction.
     */
    public String coRecognition;
    public final boolean isScreenTranslate;

    /**
     * Arguments follow field order except at the end, where isScreenTranslate comes before
     * coRecognition.
     */
    public ImageRecognizerConfig(
            int angle,
            String lang,
            RGBImageImpl rgbImage,
            Bitmap bitmap,
            String galleryPath,
            boolean offline,
            boolean realtime,
            boolean eraseText,
            boolean autoRotate,
            boolean detectLang,
            long frameCounter,
            int coRecognitionAfterNumLines,
            boolean isScreenTranslate,
            String coRecognition) {
        this.angle = angle;
        this.lang = lang;
        this.rgbImage = rgbImage;
        this.bitmap = bitmap;
        this.galleryPath = galleryPath;
        this.offline = offline;
        this.realtime = realtime;
        this.eraseText = eraseText;
        this.autoRotate = autoRotate;
        this.detectLang = detectLang;
        this.frameCounter = frameCounter;
        this.coRecognitionAfterNumLines = coRecognitionAfterNumLines;
        this.isScreenTranslate = isScreenTranslate;
        this.coRecognition = coRecognition;
        // Runs after all fields are assigned; zero passes, and any negative value throws
        // IllegalArgumentException with the message "Failed requirement.".
        if (frameCounter < 0L) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
