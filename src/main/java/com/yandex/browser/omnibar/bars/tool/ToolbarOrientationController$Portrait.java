/*
 * One orientation state class whose behavior is chosen by classId. With 0 it handles rotation to
 * landscape; with 1 it handles rotation to portrait and view creation; every other combination is
 * a no-op. The rotation handlers set the controller's currentState before calling its
 * layoutUpdater, so the state already matches the new orientation when the updater runs.
 */
package com.yandex.browser.omnibar.bars.tool;

public final class ToolbarOrientationController$Portrait implements ToolbarOrientationState {
    /**
     * Only 0 and 1 enable any handler; other values make every method do nothing.
     */
    public final int classId;
    public final ToolbarOrientationController formatter;

    public ToolbarOrientationController$Portrait(ToolbarOrientationController formatter, int classId) {
        super();
        this.classId = classId;
        this.formatter = formatter;
    }

    @Override
    public void onRotateToLandscape() {
        switch (classId) {
            case 0:
                ToolbarOrientationController formatter = this.formatter;
                // The current state is replaced with the landscape state before
                // the rotation is forwarded.
                formatter.currentState = formatter.landscapeState;
                formatter.layoutUpdater.onRotateToLandscape();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRotateToPortrait() {
        switch (classId) {
            case 1:
                ToolbarOrientationController formatter = this.formatter;
                // This is the portrait counterpart: the portrait state becomes the current one.
                formatter.currentState = formatter.portraitState;
                formatter.layoutUpdater.onRotateToPortrait();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated() {
        switch (classId) {
            case 1:
                // With classId 1, view creation applies the landscape layout directly and leaves
                // currentState unchanged.
                formatter.layoutUpdater.onRotateToLandscape();
                break;
            default:
                break;
        }
    }
}
