/*
 * Supplies three progress gradients (default, search-results and turbo) as LazyString holders
 * built once in the constructor. Each getter returns that same instance on every call, whatever
 * the theme.
 */
package com.yandex.browser.progress;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.utils.LazyString;
import com.yandex.yazeka.R;

public final class YazekaBarDrawableProvider implements ProgressBarDrawableProvider {

    public final LazyString defaultDrawable;

    public final LazyString serpDrawable;

    public final LazyString turboDrawable;

    public YazekaBarDrawableProvider(BaseBrowserActivity activity) {
        // All three holders use the same trailing argument 2; only the drawable id differs.
        this.defaultDrawable = new LazyString(activity, R.drawable.yazeka_progress_gradient, 2);
        this.serpDrawable = new LazyString(activity, R.drawable.yazeka_progress_gradient_serp, 2);
        this.turboDrawable = new LazyString(activity, R.drawable.bro_progress_gradient_turbo, 2);
    }

    @Override
    public final LazyString getDefaultDrawable() {
        return this.defaultDrawable;
    }

    @Override
    public final LazyString getSerpDrawable() {
        return this.serpDrawable;
    }

    @Override
    public final LazyString getTurboDrawable() {
        return this.turboDrawable;
    }
}
