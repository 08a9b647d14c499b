/*
 * Owns the status, navigation and cutout SystemBar objects and lays them out over the render
 * surface. The constructor seeds their colors from the status and navigation bar managers and
 * registers observers for later color changes. updateDimens reads the surface area, mInsets and
 * mDisplayCutoutCompat and gives each bar a rectangle and edge, which pushes it to native when
 * attached; it then hands mWindowInsetsCompat to any Java bar views. Queued Runnables in
 * mPendingTasks run after a layout that leaves the status bar with a non-empty size.
 */
package com.yandex.browser.render.insets;

import android.graphics.Color;
import android.graphics.Rect;

import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

import com.yandex.browser.bar.NavigationBarColorOverride;
import com.yandex.browser.base.ui.StatusBarManager;
import com.yandex.browser.render.RenderDimensionsDelegate;
import com.yandex.browser.tabs.controls.RenderDimensionsDelegateImpl;
import com.yandex.browser.ui.NavigationBarManagerImpl;
import com.yandex.browser.ui.StatusBarManagerImpl;
import com.yandex.browser.ui.insets.CutoutBarView;
import com.yandex.browser.ui.insets.NavBarView;
import com.yandex.browser.ui.insets.StatusBarView;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.Iterator;

import javax.inject.Provider;

import org.chromium.base.ObserverList;

public final class SystemBarsHolder {
    public final StatusBarManager mStatusBarManager;
    public final NavigationBarManagerImpl mNavigationBarManager;
    /**
     * Each Optional may hold a Lazy provider of a Java bar view; the view is fetched only when
     * mWindowInsetsCompat is non-null.
     */
    public final Optional mStatusBarJava;
    public final Optional mCutoutBarJava;
    public final Optional mNavBarJava;
    public WindowInsetsCompat mWindowInsetsCompat;
    public final SystemBar mStatusBar;
    public final SystemBar mNavigationBar;
    public final SystemBar mCutoutBar;
    public final ObserverList mPendingTasks;
    public final RenderDimensionsDelegate mRenderDimensionsDelegate;
    /**
     * Starts as Insets.NONE; top sizes the status bar, and bottom, left or right place the
     * navigation bar.
     */
    public Insets mInsets;
    /**
     * Null means no cutout, which collapses the cutout bar to zero size.
     */
    public DisplayCutoutCompat mDisplayCutoutCompat;

    public SystemBarsHolder(RenderDimensionsDelegateImpl renderDimensionsDelegate, StatusBarManagerImpl statusBarManager, NavigationBarManagerImpl navigationBarManager, Optional statusBarJava, Optional cutoutBarJava, Optional navBarJava) {
        this.mRenderDimensionsDelegate = renderDimensionsDelegate;
        this.mStatusBarManager = statusBarManager;
        this.mNavigationBarManager = navigationBarManager;
        this.mStatusBarJava = statusBarJava;
        this.mCutoutBarJava = cutoutBarJava;
        this.mNavBarJava = navBarJava;
        this.mPendingTasks = new ObserverList();
        this.mInsets = Insets.NONE;
        int statusBarColor = statusBarManager.getDefault().color;
        this.mStatusBar = new SystemBar(statusBarColor);
        int navigationBarColor = ((NavigationBarColorOverride)this.mNavigationBarManager.defaultColorController.getDefaultState().getValue()).getColor();
        this.mNavigationBar = new SystemBar(navigationBarColor);
        // The cutout bar starts black, while the other two start from the managers' defaults; the
        // status observer later copies each override's color and cutoutColor into the status and
        // cutout bars.
        this.mCutoutBar = new SystemBar(Color.BLACK);
        statusBarManager.addObserver(new SystemBarsHolderStatusBarObserver(this));
        navigationBarManager.addObserver(new SystemBarsHolderNavigationBarObserver(this));
    }

    public final void updateDimens() {
        RenderDimensionsDelegateImpl renderDimensions = (RenderDimensionsDelegateImpl)this.mRenderDimensionsDelegate;
        Rect surfaceArea = renderDimensions.surfaceArea;
        int surfaceWidth = surfaceArea.width();
        int surfaceHeight = surfaceArea.height();
        if (this.mDisplayCutoutCompat == null) {
            // Edge 3 with zero width keeps this bar out of the left-edge offset summed for the
            // status bar below.
            this.mCutoutBar.setDimens(0, 0, 0, 0, 3);
            Optional cutoutBarJava = this.mCutoutBarJava;
            if (cutoutBarJava.value != null) {
                Provider provider = (Lazy)cutoutBarJava.value;
                if (this.mWindowInsetsCompat != null) {
                    CutoutBarView view = (CutoutBarView)provider.get();
                    view.applyInsets(view, this.mWindowInsetsCompat);
                }
            }
        } else {
            Rect cutoutSurfaceArea = renderDimensions.surfaceArea;
            int rectWidth = cutoutSurfaceArea.width();
            int rectHeight = cutoutSurfaceArea.height();
            // The cutout bar is placed on the first edge that has a safe inset.
            int safeInsetLeft = this.mDisplayCutoutCompat.getSafeInsetLeft();
            if (safeInsetLeft != 0) {
                // A left bar spans the full height; even when several safe insets are nonzero, the
                // other edges get no bar.
                this.mCutoutBar.setDimens(0, 0, safeInsetLeft, rectHeight, 0);
            } else {
                int safeInsetTop = this.mDisplayCutoutCompat.getSafeInsetTop();
                if (safeInsetTop != 0) {
                    this.mCutoutBar.setDimens(0, 0, rectWidth, safeInsetTop, 1);
                } else {
                    int safeInsetRight = this.mDisplayCutoutCompat.getSafeInsetRight();
                    if (safeInsetRight != 0) {
                        // A right bar starts at width minus inset; for example, width 2400 and
                        // inset 100 put it at x 2300.
                        this.mCutoutBar.setDimens(rectWidth - safeInsetRight, 0, safeInsetRight, rectHeight, 2);
                    } else {
                        int safeInsetBottom = this.mDisplayCutoutCompat.getSafeInsetBottom();
                        if (safeInsetBottom != 0) {
                            this.mCutoutBar.setDimens(0, rectHeight - safeInsetBottom, rectWidth, safeInsetBottom, 3);
                        } else {
                            // A cutout whose safe insets are all zero is treated like no cutout.
                            this.mCutoutBar.setDimens(0, 0, 0, 0, 3);
                        }
                    }
                }
            }

            // The cutout view gets the window insets in both branches, after its bar is placed.
            Optional cutoutBarJava = this.mCutoutBarJava;
            if (cutoutBarJava.value != null) {
                Provider provider = (Lazy)cutoutBarJava.value;
                if (this.mWindowInsetsCompat != null) {
                    CutoutBarView view = (CutoutBarView)provider.get();
                    view.applyInsets(view, this.mWindowInsetsCompat);
                }
            }
        }

        // The navigation bar checks bottom, then left, then right, and never the top inset.
        // Example: landscape with only a right inset of 126 on width 2400 gives a bar at x 2274,
        // 126 wide, full height, edge 2.
        int navigationInset = this.mInsets.bottom;
        if (navigationInset != 0) {
            this.mNavigationBar.setDimens(0, surfaceHeight - navigationInset, surfaceWidth, navigationInset, 3);
        } else {
            navigationInset = this.mInsets.left;
            if (navigationInset != 0) {
                this.mNavigationBar.setDimens(0, 0, navigationInset, surfaceHeight, 0);
            } else {
                navigationInset = this.mInsets.right;
                if (navigationInset != 0) {
                    this.mNavigationBar.setDimens(surfaceWidth - navigationInset, 0, navigationInset, surfaceHeight, 2);
                } else {
                    // No side inset collapses the navigation bar to zero size at edge 3.
                    this.mNavigationBar.setDimens(0, 0, 0, 0, 3);
                }
            }
        }

        Optional navBarJava = this.mNavBarJava;
        if (navBarJava.value != null) {
            Provider navBarProvider = (Lazy)navBarJava.value;
            if (this.mWindowInsetsCompat != null) {
                NavBarView navBarView = (NavBarView)navBarProvider.get();
                navBarView.applyInsets(navBarView, this.mWindowInsetsCompat);
            }
        }

        // The status bar begins to the right of any cutout and navigation bars on the left edge: a
        // 90 wide left cutout plus a 126 wide left navigation bar start it at x 216. Its height is
        // the top inset and its width is the available surface width.
        Rect availableSurfaceArea = renderDimensions.availableSurfaceArea;
        int topInset = this.mInsets.top;
        int cutoutWidth = 0;
        if (this.mCutoutBar.mType == 0) {
            cutoutWidth += this.mCutoutBar.mWidth;
        }

        if (this.mNavigationBar.mType == 0) {
            cutoutWidth += this.mNavigationBar.mWidth;
        }

        int availableWidth = availableSurfaceArea.width();
        this.mStatusBar.setDimens(cutoutWidth, 0, availableWidth, topInset, 1);
        Optional statusBarJava = this.mStatusBarJava;
        if (statusBarJava.value != null) {
            Provider statusBarProvider = (Lazy)statusBarJava.value;
            if (this.mWindowInsetsCompat != null) {
                StatusBarView statusBarView = (StatusBarView)statusBarProvider.get();
                statusBarView.applyInsets(statusBarView, this.mWindowInsetsCompat);
            }
        }

        // Pending tasks run once the status bar has a non-empty size.
        if (this.mStatusBar.mWidth != 0 && this.mStatusBar.mHeight != 0) {
            // Tasks run in list order and the list is emptied afterwards, so each queued task runs
            // once; with a zero top inset or width they wait for a later call.
            ObserverList pendingTasks = this.mPendingTasks;
            Iterator iterator = pendingTasks.iterator();

            while(iterator.hasNext()) {
                Runnable task = (Runnable)iterator.next();
                task.run();
            }

            pendingTasks.clear();
        }

    }
}
