/*
 * Exposes the container's views and its bottom sheet behaviour through getters, on top of
 * ViewProvider, so a controller gets every view it lays out from one object.
 */
package com.yandex.browser.neurotools.bottomsheet.ui.content;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.yandex.browser.base.utils.viewprovider.ViewProvider;
import com.yandex.browser.neurotools.bottomsheet.ui.container.NeurotoolsBottomSheetBehavior;

import ru.yandex.searchplugin.view.BoundedLinearLayout;

/** The views of a neurotools bottom sheet's container that its controller lays out and animates. */
public interface NeurotoolsContainerViewProvider extends ViewProvider {
    LinearLayout getContainer();

    BoundedLinearLayout getSheetContainer();

    View getSheetContainerShadow();

    View getTopSpace();

    FrameLayout getContentContainer();

    CoordinatorLayout getCoordinator();

    View getOmniboxOverlay();

    ImageView getPin();

    /**
     * Typed as the neurotools behaviour subclass, so its own members are reachable without a cast.
     */
    NeurotoolsBottomSheetBehavior getContainerBehavior();
}
