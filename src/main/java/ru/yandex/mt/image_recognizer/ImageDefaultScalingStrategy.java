/*
 * Memberless class whose one shared instance is exposed through INSTANCE.
 */
package ru.yandex.mt.image_recognizer;

public final class ImageDefaultScalingStrategy {

    public final static ImageDefaultScalingStrategy INSTANCE = new ImageDefaultScalingStrategy();
}
