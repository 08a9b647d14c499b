/*
 * Two progress behaviours, chosen by classId, express the video position as a fraction of the
 * duration fields held on the outer controller. Variant 1 measures only the part after the first
 * video page.
 */
package com.yandex.browser.tutorial.video;

import com.yandex.browser.base.ui.view.SausagesProgressBar;

import yads.VideoTutorialView;

public final class ProgressController$VideoModeDefaultLoop implements ProgressController$State {
    public final ProgressController outer;
    public final int classId;

    public ProgressController$VideoModeDefaultLoop(final ProgressController outer, int i) {
        this.classId = i;
        this.outer = outer;
    }


    @Override
    public final void updateProgress(final int page, final int position) {
        switch (classId) {
            case 0: {
                ProgressController outer = this.outer;
                final VideoTutorialView view = outer.view;
                // For example, position 3000 over a duration of 12000 sets the bar to 0.25.
                final float progress = (float) position / (float) outer.videoModeDurationWithoutFirstPage;

                ((SausagesProgressBar) view.progressBar).setProgress(progress);
                return;
            }
            default: {
                ProgressController outer = this.outer;
                final long durationWithoutFirstPage = outer.videoModeDurationWithoutFirstPage;
                final long durationOfFirstPage = outer.videoModeFirstVideoPageDuration;

                // For example, 12000 minus a first page of 2000 gives a span of 10000. Position
                // 7000 is then (7000 - 2000) / 10000 = 0.5.
                final long originalDuration = durationWithoutFirstPage - durationOfFirstPage;
                // A zero span skips the update, so the bar keeps its last value instead of taking
                // a float division by zero.
                if (originalDuration != 0) {
                    final float progress = ((float) position - durationOfFirstPage) / (float) originalDuration;
                    ((SausagesProgressBar) outer.view.progressBar).setProgress(progress);
                }
                return;
            }
        }
    }
}
