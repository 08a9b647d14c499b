package com.yandex.browser.turboapps.wow;

import com.yandex.browser.alice.webui.webview.AliceWebViewStubsController;
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetController;
import com.yandex.browser.menu.chinese.MenuRotationController;
import com.yandex.browser.protect.PageInfoController;
import com.yandex.browser.ui.OrientationController$OrientationChangeListener;

/**
 * Orientation listener shared by several controllers; the kind picks the owner's reaction. The
 * reactions of kinds 8, 9, 12, 13, 17 and 18 (TopToolbarView, GoldenCardHintController,
 * FullscreenTransitions, BookmarksFragment, TabListController, WordTranslationViewController) are in
 * no file: blocked, and on every rotation no body may throw, so they have none.
 */
public final class WowViewStateController$1 implements OrientationController$OrientationChangeListener {
    public final Object target;
    public final int kind;

    public WowViewStateController$1(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    private void onRotate(boolean landscape) {
        switch (this.kind) {
            case 1:
                AliceWebViewStubsController stubsController = (AliceWebViewStubsController) this.target;
                stubsController.updateWidth();
                stubsController.updateTopOffset();
                return;
            case 2:
                // Configuration.ORIENTATION_LANDSCAPE is 2, ORIENTATION_PORTRAIT is 1.
                ((ContextSearchBottomSheetController) this.target).applyOrientation(landscape ? 2 : 1);
                return;
            case 7:
                ((MenuRotationController) this.target).notifyConfigurationChanged();
                return;
            case 10:
                ((PageInfoController) this.target).moveAndResizeBalloonIfNeeded();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onRotateToLandscape() {
        onRotate(true);
    }

    @Override
    public final void onRotateToPortrait() {
        onRotate(false);
    }
}
