/*
 * Shows a full-size Compose error stub inside the tab's content view while the web contents are
 * shown and the error observer reports an error, and removes it otherwise.
 * onAliceTabComponentCreate starts a flow over the error state in the coroutine scope and
 * registers a navigation waiter and a destroy listener built on this controller. Showing adds the
 * view only once, guarded by isErrorShown, and hooks one layout listener onto the container and
 * both bars. It then sets margins so the stub sits between the bars. hideError undoes those steps
 * in reverse order, and bar views may be null throughout.
 */
package com.yandex.browser.alice.tab.error;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;

import coil.disk.DiskLruCache$launchCleanup$1;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.alice.tab.AliceTabComponentCreate;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.newfavorites.NavigationWaiter;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkThemeWebContentsDestroyListener;
import com.yandex.browser.ui.rootlayout.RootLayoutHolder;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__MergeKt$flatMapConcat$$inlined$map$1;
import kotlinx.coroutines.internal.ContextScope;

import org.chromium.content_public.browser.WebContents;

public final class AliceTabErrorController implements AliceTabComponentCreate {

    public final WebContents webContents;
    public final AliceTabErrorObserver errorObserver;
    public final FragmentActivity activity;
    public final com.yandex.yatagan.Lazy tabController;
    public final TabTopBarViewProvider tabTopBarViewProvider;
    public final TabBottomBarViewProvider tabBottomBarViewProvider;
    public final DarkTheme darkTheme;
    public final ContextScope coroutineScope;
    public final RootLayoutHolder rootLayoutHolder;
    public final WebSearcher webContentsObservable;

    /**
     * True from the first add in _access$showOrHideErrorIfNeeded until hideError. It prevents
     * adding the view or listeners twice and makes hideError do nothing when nothing was added.
     */
    public boolean isErrorShown;

    /**
     * A single instance is used so that hideError can remove exactly the listener that was added.
     */
    public final AliceTabErrorController$LayoutListener layoutChangeListener = new AliceTabErrorController$LayoutListener(this);

    /**
     * Created on first use with LazyThreadSafetyMode.NONE, so there is no synchronization and it
     * must be read from one thread.
     */
    public final Object errorView$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AliceTabErrorViewFactory(this));

    public AliceTabErrorController(
            WebContents webContents,
            AliceTabErrorObserver errorObserver,
            YandexBrowserMainActivity activity,
            com.yandex.yatagan.Lazy tabController,
            TabTopBarViewProvider tabTopBarViewProvider,
            TabBottomBarViewProvider tabBottomBarViewProvider,
            DarkTheme darkTheme,
            ContextScope coroutineScope,
            PhoneRootLayout rootLayoutHolder,
            WebSearcher webContentsObservable) {
        this.webContents = webContents;
        this.errorObserver = errorObserver;
        this.activity = activity;
        this.tabController = tabController;
        this.tabTopBarViewProvider = tabTopBarViewProvider;
        this.tabBottomBarViewProvider = tabBottomBarViewProvider;
        this.darkTheme = darkTheme;
        this.coroutineScope = coroutineScope;
        this.rootLayoutHolder = rootLayoutHolder;
        this.webContentsObservable = webContentsObservable;
    }

    // Shows the error stub over the tab content while the tab has an error, hides it otherwise.
    public static final void _access$showOrHideErrorIfNeeded(AliceTabErrorController controller) {
        AliceTabErrorType errorType = (AliceTabErrorType) controller.errorObserver.errorState.getValue();
        // A hidden web contents counts like NONE, so the stub is removed even while an error
        // persists.
        if (controller.webContents.isShown() && errorType != AliceTabErrorType.NONE) {
            AliceTabErrorController$LayoutListener layoutChangeListener = controller.layoutChangeListener;
            if (Log.isEnabled()) {
                Objects.toString(errorType);
            }
            // Only the first show adds the view and listeners; every later call just refreshes
            // margins and content.
            if (!controller.isErrorShown) {
                // updateErrorMargin can apply margins only if the container turns these params
                // into MarginLayoutParams.
                controller.getContainer().addView((ComposeView) ((Lazy) controller.errorView$delegate).getValue(),
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                controller.getContainer().addOnLayoutChangeListener(layoutChangeListener);
                View topBarView = (View) ((Lazy) controller.tabTopBarViewProvider.view$delegate).getValue();
                if (topBarView != null) {
                    topBarView.addOnLayoutChangeListener(layoutChangeListener);
                }
                View bottomBarView = (View) ((Lazy) controller.tabBottomBarViewProvider.view$delegate).getValue();
                if (bottomBarView != null) {
                    bottomBarView.addOnLayoutChangeListener(layoutChangeListener);
                }
                controller.isErrorShown = true;
            }
            // Margins are recomputed on every call, because the bars may have moved since the stub
            // was added.
            controller.updateErrorMargin();
            boolean isConnectionError = errorType == AliceTabErrorType.CONNECTION;
            ComposeView errorView = (ComposeView) ((Lazy) controller.errorView$delegate).getValue();
            // Each call replaces the composition content, so a change between connection and other
            // errors updates the stub text in place.
            errorView.setContent(new ComposableLambdaImpl(-1534447117, true,
                    new AliceTabErrorController$$ExternalSyntheticLambda3(controller, isConnectionError)));
            return;
        }
        controller.hideError();
    }

    /**
     * The tab controller is resolved on each call, and its content view is the parent of the stub.
     */
    public ViewGroup getContainer() {
        return ((TabController) this.tabController.get()).getContentView();
    }

    // Sums the tops of the view and its ancestors up to the root layout.
    public int getTopInRootLayout(View view) {
        int top = view.getTop();
        ViewParent viewParent = view.getParent();
        ViewGroup ancestor = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
        while (ancestor != this.rootLayoutHolder.getViewGroup() && ancestor != null) {
            top += ancestor.getTop();
            ViewParent ancestorParent = ancestor.getParent();
            ancestor = ancestorParent instanceof ViewGroup ? (ViewGroup) ancestorParent : null;
        }
        return top;
    }

    public void hideError() {
        if (!this.isErrorShown) {
            return;
        }
        // The bar views are read through the same lazy delegates as when adding, so the same view
        // objects are unhooked.
        View bottomBarView = (View) ((Lazy) this.tabBottomBarViewProvider.view$delegate).getValue();
        AliceTabErrorController$LayoutListener layoutChangeListener = this.layoutChangeListener;
        if (bottomBarView != null) {
            bottomBarView.removeOnLayoutChangeListener(layoutChangeListener);
        }
        View topBarView = (View) ((Lazy) this.tabTopBarViewProvider.view$delegate).getValue();
        if (topBarView != null) {
            topBarView.removeOnLayoutChangeListener(layoutChangeListener);
        }
        getContainer().removeOnLayoutChangeListener(layoutChangeListener);
        getContainer().removeView((ComposeView) ((Lazy) this.errorView$delegate).getValue());
        // Cleared last, so a later show adds everything again.
        this.isErrorShown = false;
    }

    /**
     * The stub's reload button: loads the page again; the error observer sets the state anew when
     * that navigation ends.
     */
    public void onReloadClick() {
        this.webContents.getNavigationController().reload(true);
    }

    @Override
    public void onAliceTabComponentCreate() {
        // launchIn ties the collection to coroutineScope, so it ends when that scope is cancelled.
        FlowKt.launchIn(new FlowKt__MergeKt$flatMapConcat$$inlined$map$1(14, this.errorObserver.errorState, new DiskLruCache$launchCleanup$1(this, null, 6)), this.coroutineScope);
        NavigationWaiter navigationWaiter = new NavigationWaiter(this, this.webContents, 3);
        DarkThemeWebContentsDestroyListener webContentsDestroyListener = new DarkThemeWebContentsDestroyListener(this, 3);
        this.webContentsObservable.addDestroyListener(webContentsDestroyListener);
    }

    // Keeps the error view between the top bar and the bottom bar.
    public void updateErrorMargin() {
        // While the web contents are hidden, the margins keep their previous values.
        if (this.webContents.isShown()) {
            int height = getContainer().getHeight();
            View topBarView = (View) ((Lazy) this.tabTopBarViewProvider.view$delegate).getValue();
            View bottomBarView = (View) ((Lazy) this.tabBottomBarViewProvider.view$delegate).getValue();
            int topBarBottom = 0;
            if (topBarView != null) {
                int topInRootLayout = getTopInRootLayout(topBarView);
                topBarBottom = topBarView.getHeight() + topInRootLayout;
            }
            // With no bottom bar, bottomBarTop equals height, so the bottom margin becomes 0.
            int bottomBarTop = bottomBarView != null ? getTopInRootLayout(bottomBarView) : height;
            // Example: height 1000, top bar at 0 with height 120, and bottom bar at 900 give
            // margins 120 and 100. The top margin is capped at height, and the bottom margin is
            // never negative.
            int topMargin = Math.min(height, topBarBottom);
            int bottomMargin = Math.max(0, height - bottomBarTop);
            ViewGroup.LayoutParams layoutParams = ((ComposeView) ((Lazy) this.errorView$delegate).getValue()).getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            // Margins are written only when a value differs; left and right margins are kept.
            if (marginLayoutParams != null && (bottomMargin != marginLayoutParams.bottomMargin || topMargin != marginLayoutParams.topMargin)) {
                marginLayoutParams.setMargins(marginLayoutParams.leftMargin, topMargin, marginLayoutParams.rightMargin, bottomMargin);
            }
        }
    }
}
