package com.yandex.browser.ui.insets;

import android.graphics.Rect;

import androidx.lifecycle.MutableLiveData;

import com.yandex.browser.RootLayoutDimensions$DimensionsChangeObserver;
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetController;
import com.yandex.browser.passman.unlock.DialogContentPositionController;
import com.yandex.browser.startup.BarrierHolder;

import ru.yandex.searchplugin.stories.DivWelcomeInsetsObservable;

/**
 * One observer class shared by several owners. $r8$classId fixes which type this$0 holds and which
 * callbacks react: 0 is StatusBarView, 1 is ContextSearchBottomSheetController, 2 is
 * DialogContentPositionController, 3 was PopupWindow (moved), 4 is BarrierHolder (its stories
 * insets), and 5 is DivWelcomeInsetsObservable.
 */
public final class StatusBarView$1 extends RootLayoutDimensions$DimensionsChangeObserver {
    public final int $r8$classId;
    public final Object this$0;

    public StatusBarView$1(Object target, int classId) {
        $r8$classId = classId;
        this$0 = target;
    }

    @Override
    public void onHeightChanged() {
        // Height changes matter only for ids 1 and 2; every other id ignores them.
        switch ($r8$classId) {
            case 1:
                ContextSearchBottomSheetController contextSearchBottomSheetController = (ContextSearchBottomSheetController) this.this$0;
                contextSearchBottomSheetController.applyScreenHeight();
                return;

            case 2:
                DialogContentPositionController dialogContentPositionController = (DialogContentPositionController) this.this$0;
                DialogContentPositionController.updateDialogWindow(dialogContentPositionController);
                return;

            // Id 3 (the popup's remeasure) moved to PopupWindow$ScreenHeightChangeObserver; no file
            // creates it here.
            default:
                return;
        }
    }

    @Override
    public void onMarginsChanged(Rect rect) {
        // Margin changes matter only for ids 0, 2, 4 and 5; ids 1 and 3 ignore them.
        switch ($r8$classId) {
            case 0:
                StatusBarView statusBarView = (StatusBarView) this.this$0;
                int left = rect.left;
                int right = rect.right;
                // The root's top margin becomes the status bar size at gravity 48 (TOP), and the
                // left and right margins are passed through unchanged.
                SystemBarView.setSize(statusBarView, 48, rect.top, left, right);
                return;

            case 2:
                DialogContentPositionController dialogContentPositionController = (DialogContentPositionController) this.this$0;
                DialogContentPositionController.updateDialogWindow(dialogContentPositionController);
                return;

            case 4:
                BarrierHolder insetsObservable = (BarrierHolder) this.this$0;
                ((MutableLiveData) insetsObservable.holder).setValue(insetsObservable.calculateInsets());
                return;

            case 5:
                DivWelcomeInsetsObservable divWelcomeInsetsObservable = (DivWelcomeInsetsObservable) this.this$0;
                divWelcomeInsetsObservable.insetsLiveData.setValue(divWelcomeInsetsObservable.calculateInsets());
                return;
            default:
                return;
        }
    }
}
