/*
 * Holds an activity and a lazily created flash view, and acts as a voice-search execution
 * strategy. execute attaches a window-insets listener to the root view of the activity's window,
 * and the flash view is built only on first access.
 */
package com.yandex.browser.screenshots;

import com.yandex.browser.stories.StoriesViewControllerLambda;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;

import com.yandex.browser.YandexBrowserMainActivity;


import kotlin.LazyKt;

import ru.yandex.searchplugin.menu.view.BottomMenuBookPlayerViewHolder$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.morda.standalone.voicesearch.strategy.VoiceSearchExecutionStrategy;
import ru.yandex.searchplugin.popup.AppWidgetPopup$$ExternalSyntheticLambda1;

/**
 * Флэш-анимация при снятии скриншота.
 */
public final class ScreenshotFlashAnimator implements VoiceSearchExecutionStrategy {

    public final Activity activity;

    /**
     * Created with LazyThreadSafetyMode.NONE, so it must be read from a single thread only.
     */
    public final Object flashView$delegate;

    /**
     * Overload resolution picks this constructor when the argument's static type is
     * YandexBrowserMainActivity; it differs only in the lazy initializer.
     */
    public ScreenshotFlashAnimator(final YandexBrowserMainActivity activity) {
        this.activity = activity;
        this.flashView$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StoriesViewControllerLambda(this, 4));
    }

    public ScreenshotFlashAnimator(final Activity activity) {
        this.activity = activity;
        this.flashView$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AppWidgetPopup$$ExternalSyntheticLambda1(this, 17));
    }

    @Override
    public void execute() {
        View decorView;
        View rootView;
        Window window = this.activity.getWindow();
        // If there is no window, decor view or root view, nothing is installed.
        if (window != null && (decorView = window.getDecorView()) != null && (rootView = decorView.getRootView()) != null) {
            BottomMenuBookPlayerViewHolder$$ExternalSyntheticLambda0 listener = new BottomMenuBookPlayerViewHolder$$ExternalSyntheticLambda0(this, 19);
            // Replaces any insets listener already set on the root view.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);
        }
    }
}
