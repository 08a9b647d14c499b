/*
 * A single-method factory that returns an AbstractBlurRenderer from create.
 */
package com.yandex.lib.the.feed.extension.blur;

public interface BlurRendererFactory {
    AbstractBlurRenderer create();
}
