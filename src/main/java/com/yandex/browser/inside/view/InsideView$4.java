/*
 * Listener for omnibox collapse offset changes, with classId picking the reaction. For id 0 the
 * InsideView recomputes its per-state panel positions and then brings whatever is moving the panel
 * into line with them: a running animation gets new start and end values, otherwise the teaser is
 * re-rendered. Any other id makes a Search2BroTabUiViewsManager update its views for the
 * bottom-following exact-size component type.
 */
package com.yandex.browser.inside.view;

import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController$CollapseListener;
import com.yandex.browser.tabs.search2bro.Search2BroTabUiViewsManager;
import com.yandex.browser.tabui.ComponentType;
import org.chromium.chrome.browser.layouts.animation.CompositorAnimator;
import org.chromium.chrome.browser.layouts.animation.CompositorAnimator$$ExternalSyntheticLambda0;

public final class InsideView$4 implements OmniboxCollapseController$CollapseListener {
    public final int classId;
    public final Object target;

    public InsideView$4(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController.CollapseListener
    public final void onOffsetChange(int i) {
        switch (this.classId) {
            case 0:
                InsideView insideView = (InsideView) this.target;
                insideView.recalculatePositionsForStates();
                // While mIsDragging is set, positions are recalculated but neither the animator
                // nor the teaser is touched.
                if (insideView.mIsDragging) {
                    return;
                }
                CompositorAnimator compositorAnimator = insideView.mAnimator;
                if (compositorAnimator != null) {
                    // Keep a running animation in step with the recalculated positions.
                    float startPosition = insideView.getPanelPositionForState(insideView.mState);
                    float endPosition = insideView.getPanelPositionForState(insideView.mTargetState);
                    compositorAnimator.mStartValue = new CompositorAnimator$$ExternalSyntheticLambda0(0, startPosition);
                    compositorAnimator.mEndValue = new CompositorAnimator$$ExternalSyntheticLambda0(1, endPosition);
                    return;
                } else if (insideView.mTeaser != null && insideView.mState != InsidePanelState.NONE) {
                    InsidePanelState state = insideView.mState;
                    // LINE and TEASER use render mode 4 and every other non-NONE state uses mode
                    // 3; the panel's set-position callback is passed along in both cases.
                    insideView.mTeaser.switchRenderMode(state != InsidePanelState.LINE && state != InsidePanelState.TEASER ? 3 : 4, insideView.mSetPositionCallback);
                    return;
                } else {
                    return;
                }
            default:
                Search2BroTabUiViewsManager search2BroTabUiViewsManager = (Search2BroTabUiViewsManager) this.target;
                search2BroTabUiViewsManager.updateViews(ComponentType.BOTTOM_FOLLOW_EXACT_SIZE);
                return;
        }
    }
}
