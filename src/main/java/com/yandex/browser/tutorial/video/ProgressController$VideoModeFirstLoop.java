/*
 * This state covers the first pass through the video in video mode. Progress is the position over
 * the full video-mode duration. When the video ends, the outer controller moves to its
 * default-loop state.
 */
package com.yandex.browser.tutorial.video;

import com.yandex.browser.base.ui.view.SausagesProgressBar;

import yads.VideoTutorialView;

public final class ProgressController$VideoModeFirstLoop implements ProgressController$State {
    public final ProgressController outer;

    public ProgressController$VideoModeFirstLoop(final ProgressController outer) {
        this.outer = outer;
    }

    @Override
    public final void updateProgress(final int page, final int position) {
        // For example, position 4500 of a full duration of 9000 gives 0.5.
        final float progress = page == 0 ? (float) position / (float) this.outer.videoModeFullDuration : (float) (position) / (float) (this.outer.videoModeFullDuration);
        final VideoTutorialView view = this.outer.view;
        ((SausagesProgressBar) view.progressBar).setProgress(progress);
    }

    @Override
    public final void onVideoEnded() {
        outer.parameters.getClass();
        // After this switch, updates go to the variant 1 default loop, which measures only the
        // part after the first page.
        outer.state = outer.videoWithoutStaticPageDefaultLoop;
    }
}
