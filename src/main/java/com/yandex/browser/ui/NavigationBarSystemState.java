package com.yandex.browser.ui;

import android.view.ViewGroup;
import android.view.Window;

import androidx.core.graphics.Insets;

import androidx.viewpager.widget.PagerAdapter;

import com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsBackendImpl;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateProvider;
import com.yandex.browser.tutorial.pages.TutorialPagerScroller;
import com.yandex.browser.tutorial.pages.TutorialPagerView;
import com.yandex.divpro.FailReason;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import coil.util._Lifecycles;

import org.chromium.content_public.browser.WebContents;
import org.chromium.mojo.bindings.Interface;
import org.chromium.services.service_manager.InterfaceFactory;

/**
 * A holder of five slots that its owners fill: the navigation bar's window, bar, contrast enforcer,
 * insets controller and colour animator; for the tutorial pager, its reporter, page preset,
 * scroller, pager view and observer list; for a turbo app's system permissions backend, its web
 * contents, the camera, microphone and position delegates and the optional external one.
 */
public final class NavigationBarSystemState implements InterfaceFactory {
    public Object window;
    public Object navBar;
    public Object contrastEnforcer;
    public Object windowInsetsController;
    public Object animator;

    public NavigationBarSystemState() {
    }

    /**
     * The navigation bar manager's state: the window, the optional bar view and contrast enforcer,
     * and the window's insets controller, captured once here as the status bar's is.
     */
    public NavigationBarSystemState(Window window, Optional navBar, Optional contrastEnforcer) {
        this.window = window;
        this.navBar = navBar;
        this.contrastEnforcer = contrastEnforcer;
        this.windowInsetsController = FailReason.getWindowInsetsControllerCompat(window);
    }

    /** Moves the tutorial pager one page back; false when it is on the first page. */
    public boolean prevPage(boolean animated) {
        TutorialPagerView pager = (TutorialPagerView) windowInsetsController;
        int current = pager.getCurrentItem();
        if (current <= 0) {
            return false;
        }
        if (animated) {
            ((TutorialPagerScroller) contrastEnforcer).smoothScrollTo(-1.0f);
        } else {
            pager.setCurrentItem(current - 1, false);
        }
        return true;
    }

    /** Moves the tutorial pager one page on; false when it is on the last page. */
    public boolean nextPage(boolean animated) {
        TutorialPagerView pager = (TutorialPagerView) windowInsetsController;
        PagerAdapter adapter = pager.getAdapter();
        int current = pager.getCurrentItem();
        if (adapter == null || current >= adapter.getCount() - 1) {
            return false;
        }
        if (animated) {
            ((TutorialPagerScroller) contrastEnforcer).smoothScrollTo(1.0f);
        } else {
            pager.setCurrentItem(current + 1, false);
        }
        return true;
    }

    /**
     * The Alice cloud container's insets, as the Sovetnik details delegate keeps its own (same
     * holder shape: edge-to-edge state, root dimensions, scope): the bottom system inset becomes
     * the container's bottom padding while edge-to-edge is on, else 0.
     */
    public void manageInsets(ViewGroup view) {
        Insets insets = _Lifecycles.getRootWindowInsetsCompat(view).getInsets(519);
        int bottomPadding = ((PhoneRootLayoutEdge2EdgeStateProvider) contrastEnforcer)
                .getEdge2EdgeEnabled().getValue().booleanValue() ? insets.bottom : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPadding);
    }

    /** Creates the system permissions backend from the slots the turbo app bindings filled. */
    @Override
    public Interface createImpl() {
        return new SystemPermissionsBackendImpl((WebContents) window, (Lazy) contrastEnforcer,
                (Lazy) windowInsetsController, (Lazy) animator, (Optional) navBar);
    }
}
