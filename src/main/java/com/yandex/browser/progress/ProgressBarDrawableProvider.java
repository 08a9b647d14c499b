package com.yandex.browser.progress;

import com.yandex.browser.utils.LazyString;

/**
 * Supplies lazily created progress drawables for the default, serp and turbo cases.
 */
public interface ProgressBarDrawableProvider {
    LazyString getDefaultDrawable();

    LazyString getSerpDrawable();

    LazyString getTurboDrawable();
}
