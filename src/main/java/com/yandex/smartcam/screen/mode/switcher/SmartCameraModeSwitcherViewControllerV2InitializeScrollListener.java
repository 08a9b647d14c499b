/*
 * Turns the switcher list's scroll callbacks into view-model updates. When the list goes from idle
 * to moving, it sets the list scroll state to SCROLLING. When the list goes back to idle, it sets
 * IDLE, and if the snap helper finds the centered child already in place, it reports that child's
 * position as the finished mode selection. The scrolled field keeps the previous state, so only
 * these two changes act.
 */
package com.yandex.smartcam.screen.mode.switcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class SmartCameraModeSwitcherViewControllerV2InitializeScrollListener extends RecyclerView.OnScrollListener {
    public final CenterSnapHelper snapHelper;
    public final SwitcherLinearLayoutManagerV2 switcherLayoutManager;
    public final SmartCameraModeSwitcherViewControllerV2 viewController;
    /**
     * Starts false, so the first non-idle callback counts as the start of a scroll.
     */
    public boolean scrolled = false;

    public SmartCameraModeSwitcherViewControllerV2InitializeScrollListener(SmartCameraModeSwitcherViewControllerV2 smartCameraModeSwitcherViewControllerV2, CenterSnapHelper centerSnapHelper, SwitcherLinearLayoutManagerV2 switcherLinearLayoutManagerV2) {
        this.viewController = smartCameraModeSwitcherViewControllerV2;
        this.snapHelper = centerSnapHelper;
        this.switcherLayoutManager = switcherLinearLayoutManagerV2;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        boolean scrolling;
        boolean finishSelection;
        ModeSwitcherViewModel listViewModel = this.viewController.getListViewModel();
        // 0 is SCROLL_STATE_IDLE, and dragging (1) and settling (2) both count as scrolling. A
        // drag, then settle, then idle sequence therefore gives one SCROLLING and one IDLE.
        if (newState == 0) {
            scrolling = false;
        } else {
            scrolling = true;
        }
        if (!this.scrolled && scrolling) {
            // atomically replaces the current scroll state
            MutableStateFlow scrollState = listViewModel._listScrollState;
            Object current;
            // Retries compareAndSet until no other writer has changed the value between the read
            // and the write.
            do {
                current = scrollState.getValue();
            } while (!scrollState.compareAndSet(current, ListScrollState.SCROLLING));
        }
        if (this.scrolled && !scrolling) {
            MutableStateFlow scrollState = listViewModel._listScrollState;
            Object current;
            do {
                current = scrollState.getValue();
            } while (!scrollState.compareAndSet(current, ListScrollState.IDLE));
            CenterSnapHelper centerSnapHelper = this.snapHelper;
            SwitcherLinearLayoutManagerV2 switcherLinearLayoutManagerV2 = this.switcherLayoutManager;
            View findSnapView = centerSnapHelper.findSnapView(switcherLinearLayoutManagerV2);
            if (findSnapView == null) {
                return;
            }
            int[] calculateDistanceToFinalSnap = centerSnapHelper.calculateDistanceToFinalSnap(switcherLinearLayoutManagerV2, findSnapView);
            // Selection is reported only when the snap view needs no further offset; a remaining
            // distance of [12, 0], for example, skips it.
            if (calculateDistanceToFinalSnap[0] == 0 && calculateDistanceToFinalSnap[1] == 0) {
                StateFlow<Boolean> accessibilityState = this.viewController.getAccessibilityState();
                // With accessibility on, a negative requested mode position such as -1 keeps the
                // selection from finishing.
                if (accessibilityState.getValue().booleanValue() && listViewModel.getState().getValue().getRequestedModePosition() < 0) {
                    finishSelection = false;
                } else {
                    finishSelection = true;
                }
                if (finishSelection) {
                    listViewModel.onModeSelectionFinished(switcherLinearLayoutManagerV2.getPosition(findSnapView));
                }
            }
        }
        this.scrolled = scrolling;
    }
}
