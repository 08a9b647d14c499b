/*
 * Contract for one step of the fullscreen transition machine: init starts it, interrupt aborts it,
 * and the query defaults classify a step by its class. By default the control policy is 1 and
 * isStable is false; subclasses override whatever differs.
 */
package com.yandex.browser.render.fullscreen;

public interface FullscreenTransitions$InnerState {
    default int getBrowserControlPolicy() {
        return 1;
    }

    void init();

    void interrupt();

    default boolean isBeforeExiting() {
        return this instanceof FullscreenTransitions$AnimatePanelsExitingState;
    }

    default boolean isEntering() {
        return this instanceof FullscreenTransitions$AnimatePanelEnteringState;
    }

    default boolean isExiting() {
        return this instanceof FullscreenTransitions$AnimatePanelsExitingState;
    }

    default boolean isStable() {
        return false;
    }

    default boolean shouldFreezeCompositor() {
        return this instanceof FullscreenTransitions$AnimatePanelEnteringState;
    }
}
