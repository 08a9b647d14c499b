/*
 * Chooses progress drawables for the activity. The default and serp cases use identical logic:
 * when the activity has a toolbar color, each call returns a new colored drawable; otherwise each
 * call returns the shared gradient drawable. The turbo case always returns its own shared
 * gradient, whatever the toolbar color.
 */
package com.yandex.browser.progress;

import android.app.Activity;

import androidx.core.view.ViewGroupKtApp;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.utils.LazyString;
import com.yandex.yazeka.R;

public final class ProgressBarDrawableProviderImpl implements ProgressBarDrawableProvider {
    public final Activity activity;
    public final LazyString drawable;
    public final LazyString turboDrawable;

    public ProgressBarDrawableProviderImpl(BaseBrowserActivity activity) {
        this.activity = activity;
        // Created once per activity and handed out by reference, so callers share these instances.
        this.drawable = new LazyString(activity, R.drawable.bro_progress_gradient, 2);
        this.turboDrawable = new LazyString(activity, R.drawable.bro_progress_gradient_turbo, 2);
    }

    @Override // com.yandex.browser.progress.ProgressBarDrawableProvider
    public final LazyString getDefaultDrawable() {
        Activity activity = this.activity;
        // A null toolbar color falls back to the shared gradient. A non-null color produces a new
        // lazy drawable on each call.
        Integer toolbarColor = ViewGroupKtApp.getToolbarColor(activity);
        return toolbarColor != null ? new ProgressBarDrawableProviderImpl$createColoredProgressDrawable$1(activity, toolbarColor.intValue()) : this.drawable;
    }

    @Override // com.yandex.browser.progress.ProgressBarDrawableProvider
    public final LazyString getSerpDrawable() {
        Activity activity = this.activity;
        Integer toolbarColor = ViewGroupKtApp.getToolbarColor(activity);
        return toolbarColor != null ? new ProgressBarDrawableProviderImpl$createColoredProgressDrawable$1(activity, toolbarColor.intValue()) : this.drawable;
    }

    @Override // com.yandex.browser.progress.ProgressBarDrawableProvider
    public final LazyString getTurboDrawable() {
        // Ignores the toolbar color and always returns the same instance.
        return this.turboDrawable;
    }
}
