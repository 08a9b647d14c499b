/*
 * Chooses between two background colors resolved once from the activity at construction. It
 * returns dark when the dark theme is enabled for web contents and light otherwise. addObserver
 * wraps the callback in a dark theme observer, registers it, and returns a Disposable built around
 * this provider and that observer.
 */
package com.yandex.browser.theme.dark;

import androidx.core.content.ContextCompat;

import com.yandex.alicekit.core.Disposable;
import com.yandex.bricks.BrickDisposable;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function1;

public final class TabBackgroundColorProviderImpl implements TabBackgroundColorProvider {

    public final DarkTheme darkTheme;

    public final int dark;

    public final int light;

    public TabBackgroundColorProviderImpl(
            YandexBrowserMainActivity activity,
            DarkTheme darkTheme
    ) {
        this.darkTheme = darkTheme;

        // Resolved once here, so later configuration changes do not re-read these color resources.
        // Only the choice between the two cached colors changes.
        dark = ContextCompat.getColor(activity, R.color.color_background_primary_dark);
        light = ContextCompat.getColor(activity, R.color.color_background_primary_light);
    }

    @Override
    public int getColor() {
        return darkTheme.isEnabledForWebContents()
                ? dark
                : light;
    }

    @Override
    public Disposable addObserver(Function1 function1) {
        DarkTheme$Observer observer = new DarkThemeUtilsAsFlowObserver(
                function1, this
        );

        darkTheme.addObserver(observer);
        return new BrickDisposable(
                6, this, observer
        );
    }
}
