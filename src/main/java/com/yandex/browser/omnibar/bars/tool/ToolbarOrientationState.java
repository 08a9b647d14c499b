package com.yandex.browser.omnibar.bars.tool;

/**
 * A toolbar orientation state of ToolbarOrientationController: told of each rotation and of the
 * toolbar view's creation.
 */
public interface ToolbarOrientationState {

    void onRotateToLandscape();

    void onRotateToPortrait();

    void onViewCreated();
}
