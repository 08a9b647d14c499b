/*
 * Hosts stub content in a bottom sheet laid over the Alice web UI. The constructor hides the stubs
 * coordinator, makes the sheet hideable with zero peek height, starts it hidden and sizes it for
 * the current orientation. It then registers helper observers, each built with this controller, on
 * web view state, login, top offset, orientation and visibility sources. The mutable state field
 * starts as None, and tryHideContent tears the stub views down only while stubs are showing, state
 * is None and the sheet has come to rest.
 */
package com.yandex.browser.alice.webui.webview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.alice.AliceWebChatUiColors;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.alice.webui.AliceWebUiController;
import com.yandex.browser.alice.webui.auth.AliceWebUiForegroundLoginMonitor;
import com.yandex.browser.alice.webui.theme.AliceWebUiLoginVisibilityObserver;
import com.yandex.browser.alice.webui.view.AliceWebUiStubsVisibilityObservable;
import com.yandex.browser.alice.webui.view.AliceWebUiTopOffsetController;
import com.yandex.browser.alice.webui.view.AliceWebUiViewProvider;
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObservable;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.OrientationController;
import com.yandex.yazeka.R;

import kotlin.Lazy;

import ru.yandex.mt.ui.MtUiBottomDialog$1;

public final class AliceWebViewStubsController {
    public final Activity activity;
    public final AliceWebUiController uiController;
    public final AliceWebUiForegroundLoginMonitor loginObservable;
    public final AliceWebUiStubsVisibilityObservable stubsVisibilityObservable;
    public final AliceWebViewStateObservable webViewObservable;
    public final AliceWebUiTopOffsetController topOffsetController;
    public final OrientationController orientationController;

    public final MtUiBottomDialog$1 bottomSheetCallback;
    public final AliceWebUiViewProvider viewProvider;
    /**
     * Only the None state lets tryHideContent clear the stubs, so any other state keeps them in
     * place.
     */
    public AliceWebViewStubsController$StubsState state;
    public final DarkTheme darkTheme;

    public AliceWebViewStubsController(
            AliceWebUiVisibilityObservable visibilityObservable,
            YandexBrowserMainActivity activity,
            AliceWebUiController uiController,
            AliceWebUiViewProvider viewProvider,
            AliceWebUiStubsVisibilityObservable stubsVisibilityObservable,
            AliceWebViewStateObservable webViewObservable,
            AliceWebUiForegroundLoginMonitor loginObservable,
            AliceWebUiTopOffsetController topOffsetController,
            OrientationController orientationController,
            DarkTheme darkTheme) {
        super();
        this.activity = activity;
        this.uiController = uiController;
        this.viewProvider = viewProvider;
        this.stubsVisibilityObservable = stubsVisibilityObservable;
        this.webViewObservable = webViewObservable;
        this.loginObservable = loginObservable;
        this.topOffsetController = topOffsetController;
        this.orientationController = orientationController;
        this.darkTheme = darkTheme;
        this.state = AliceWebViewStubsController$StubsState$None.INSTANCE;
        // Kept in a field so the very same instance can later be passed to
        // removeBottomSheetCallback.
        this.bottomSheetCallback = new MtUiBottomDialog$1(this, 5);
        // 8 is View.GONE, so the whole stubs layer starts out taking no space.
        this.viewProvider.getStubsCoordinator().setVisibility(8);
        // Clipping is disabled here and on the container so children and their shadows may draw
        // beyond their bounds.
        this.viewProvider.getStubsCoordinator().setClipChildren(false);
        // A clickable container consumes touches, keeping them from reaching views beneath the
        // sheet.
        this.getBottomSheetContainer().setClickable(true);
        this.getBottomSheetContainer().setClipChildren(false);
        this.getBottomSheetContainer().setClipToPadding(false);
        // The shadow view is created lazily on first access; a click on it is handed to the
        // listener built with this controller.
        View stubsShadow = (View) ((Lazy) this.viewProvider.stubsShadow).getValue();
        ((View) stubsShadow).setBackgroundColor(((Number) ((Lazy) AliceWebChatUiColors.bottomSheetShadowColor$delegate).getValue()).intValue());
        ((View) stubsShadow).setOnClickListener(new AliceWebViewStubsController$ShadowClickListener(this));
        // Hideable, skip-collapsed and a zero peek height together leave the sheet moving only
        // between expanded and hidden.
        this.getBottomSheetBehavior().setHideable(true);
        this.getBottomSheetBehavior().setSkipCollapsed(true);
        this.getBottomSheetBehavior().setPeekHeight(0, false);
        // Starts hidden (5), one of the two resting states tryHideContent accepts.
        this.getBottomSheetBehavior().setState(5);
        // Width and top padding are applied once here so the sheet matches the orientation before
        // any listener fires.
        this.updateWidth();
        this.updateTopOffset();
        // Web view state and login each get their own observer instance of the same class.
        webViewObservable.addObserver(new AliceWebViewStubsController$StubsStateObserver(this));
        loginObservable.addObserver(new AliceWebViewStubsController$StubsStateObserver(this));
        AliceWebViewStubsTopOffsetObserver topOffsetObserver = new AliceWebViewStubsTopOffsetObserver(this);
        topOffsetController.observerList.addObserver(topOffsetObserver);
        this.orientationController.addOrientationChangeListener(new AliceWebViewStubsOrientationListener(this), true);
        visibilityObservable.addObserver(new AliceWebUiLoginVisibilityObserver(this, 5));
    }

    public final BottomSheetBehavior getBottomSheetBehavior() {
        // The container must sit in a CoordinatorLayout whose behavior is a BottomSheetBehavior,
        // or these casts throw ClassCastException.
        ViewGroup.LayoutParams bottomSheetContainer = this.getBottomSheetContainer().getLayoutParams();
        return (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) bottomSheetContainer).getBehavior();
    }

    public final ViewGroup getBottomSheetContainer() {
        // The Lazy returns the same view on every call, so repeated lookups are cheap.
        return (ViewGroup) ((Lazy) this.viewProvider.stubsContainer).getValue();
    }

    public final void tryHideContent() {
        // While the sheet is dragging or settling nothing happens, so the call has to be repeated
        // after it settles.
        if (this.stubsVisibilityObservable.isShowing() && (this.state instanceof AliceWebViewStubsController$StubsState$None)) {
            int state = this.getBottomSheetBehavior().getState();
            // Only clear the stubs once the sheet has settled expanded (3) or hidden (5)
            if ((state == 3) || (state == 5)) {
                // The callback is detached before the views are removed and the showing flag is
                // cleared.
                this.getBottomSheetBehavior().removeBottomSheetCallback(this.bottomSheetCallback);
                this.getBottomSheetContainer().removeAllViews();
                this.stubsVisibilityObservable.setShowing(false);
            }
        }
    }

    public final void updateTopOffset() {
        View bottomSheetContainer = this.getBottomSheetContainer();
        int paddingLeft = bottomSheetContainer.getPaddingLeft();
        // Only the top padding changes; in portrait it becomes portraitTopOffsetPx, and left,
        // right and bottom padding are kept as they were.
        int topOffset = this.orientationController.isPortrait() ? this.topOffsetController.portraitTopOffsetPx : this.topOffsetController.landscapeTopOffsetPx;
        bottomSheetContainer.setPadding(paddingLeft, topOffset, bottomSheetContainer.getPaddingRight(), bottomSheetContainer.getPaddingBottom());
    }

    public final void updateWidth() {
        // -1 is MATCH_PARENT, so portrait fills the parent width, while landscape uses the fixed
        // alice_webui_landscape_width dimension.
        this.getBottomSheetContainer().getLayoutParams().width = this.orientationController.isPortrait() ? -1 : this.activity.getResources().getDimensionPixelSize(R.dimen.alice_webui_landscape_width);
    }
}
