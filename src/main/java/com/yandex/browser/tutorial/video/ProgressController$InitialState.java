/*
 * Starting progress state: it ignores progress updates until the tutorial mode is given. It then
 * hands control to the stories state (true) or the first video loop state (false).
 */
package com.yandex.browser.tutorial.video;

public final class ProgressController$InitialState implements ProgressController$State {
    public final ProgressController outer;

    public ProgressController$InitialState(final ProgressController outer) {
        this.outer = outer;
    }

    @Override
    public final void updateProgress(final int page, final int position) {
    }

    @Override
    public final void updateTutorialMode(final boolean isOnboardingMode) {
        outer.state = isOnboardingMode ? outer.storiesVideoPage : outer.videoFirstLoop;
    }
}
