/*
 * An ImageSearchLogger that overrides nothing, used by the activity's fallback configuration.
 */
package com.yandex.imagesearch;

import com.yandex.imagesearch.reporting.ImageSearchLogger;

public final class ImageSearchConfiguration$Builder$3 implements ImageSearchLogger {
}
