/*
 * Defines what a tray view inside the tray layout must offer: it is bound to a TrayView container,
 * is given tray icons to show along with a transitions tracker and theme controller, reports which
 * icons are visible, and exposes its own View.
 */
package com.yandex.browser.omnibar.bars.address.tray;

import android.view.View;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.omnibar.bars.address.tray.custom.CustomIconsController;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayTransitionsStateTracker;

import java.util.List;

/** Tray view control incorporated to tray layout */
public interface TrayViewControl {
    void initialize(@NonNull TrayView container);
    void showIcons(@NonNull List<TrayIcon> icons,
                   @NonNull TrayTransitionsStateTracker transitionsTracker,
                   @NonNull SwitchThemeController themeController);
    void setDeviceOrientation(int orientation);
    void deinitialize();
    boolean isVisible(@NonNull TrayIcon icon);
    void updateCustomIcons(@NonNull CustomIconsController controller);
    /**
     * The predicate is a raw Kotlin Function1, so its argument and result types are not checked
     * here.
     */
    View findView(Function1 predicate);
    View asView();
}
