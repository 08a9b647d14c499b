/*
 * Adds no members; concrete subclasses implement every WrappedImage method themselves.
 */
package com.yandex.smartcam.imageutils;

public abstract class WrappedImageWithMetrics implements WrappedImage {
}
