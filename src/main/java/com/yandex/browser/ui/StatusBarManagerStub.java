/*
 * Implements StatusBarManager with a fixed status bar. The constructor paints the activity window
 * once from the default color held by a NetworkModule. Later override, observer and source calls
 * change nothing. getCurrent reads that same default value on each call, so it reports whatever
 * the default holds now, while the window keeps the color set at construction.
 */
package com.yandex.browser.ui;

import android.app.Activity;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsControllerCompat;

import com.yandex.browser.base.ui.StatusBarColorOverride;
import com.yandex.browser.base.ui.StatusBarColorSource;
import com.yandex.browser.base.ui.StatusBarManager;
import com.yandex.divpro.FailReason;
import com.yandex.divpro.di.NetworkModule;

public final class StatusBarManagerStub implements StatusBarManager {

    /**
     * Source of the default StatusBarColorOverride. getDefaultColor().getValue() is cast on every
     * read, so its value must be a StatusBarColorOverride or null. The constructor dereferences
     * it, so it must not be null at construction.
     */
    public final NetworkModule statusBarDefaultColorOverride;

    public StatusBarManagerStub(NetworkModule statusBarDefaultColorOverride, Activity activity) {
        this.statusBarDefaultColorOverride = statusBarDefaultColorOverride;
        Window window = activity.getWindow();
        // This controller only sets the icon appearance; the window color itself goes straight
        // through the Window.
        WindowInsetsControllerCompat windowInsetsControllerCompat = FailReason.getWindowInsetsControllerCompat(activity.getWindow());
        window.setStatusBarColor(((StatusBarColorOverride) statusBarDefaultColorOverride.getDefaultColor().getValue()).color);
        StatusBarColorOverride currentColor = (StatusBarColorOverride) statusBarDefaultColorOverride.getDefaultColor().getValue();
        // isDarkIcons maps to light-status-bar appearance, which Android draws with dark icons
        // over a light background.
        windowInsetsControllerCompat.setAppearanceLightStatusBars(currentColor.isDarkIcons);
    }

    @Override
    @Nullable
    public StatusBarColorOverride getCurrent() {
        return (StatusBarColorOverride) statusBarDefaultColorOverride.getDefaultColor().getValue();
    }

    /**
     * Overrides are accepted and ignored, and neither priority nor source is stored. That is why
     * getCurrentOverrideSource always returns null.
     */
    @Override
    public void putOverride(int priority, @NonNull StatusBarColorSource source, @NonNull StatusBarColorOverride override) {

    }

    @Override
    public void removeOverride(@NonNull StatusBarColorSource source) {

    }

    @Override
    @Nullable
    public StatusBarColorSource getCurrentOverrideSource() {
        return null;
    }

    @Override
    public void addObserver(@NonNull Object observer) {

    }

    @Override
    public void removeObserver(@NonNull Object observer) {

    }
}
