/*
 * Two progress behaviours share this class, and classId picks one of them. Variant 0 turns a video
 * position into a fractional page index for the progress bar. Page offsets come from the outer
 * pages list, and the end of the last page comes from the video controller's duration. The other
 * variant hands control to the outer storiesVideoPage state once a later page is reached.
 */
package com.yandex.browser.tutorial.video;

import com.yandex.browser.base.ui.view.SausagesProgressBar;

import java.util.List;

import yads.VideoTutorialView;

public final class ProgressController$StoriesModeVideoPageState implements ProgressController$State {
    public final ProgressController outer;
    public final int classId;

    public ProgressController$StoriesModeVideoPageState(final ProgressController outer, int i) {
        this.classId = i;
        this.outer = outer;
    }

    @Override
    public final void updateProgress(final int page, final int position) {
        switch (classId) {
            case 0: {
                final List<PageInfo> pages = outer.pages;

                // Pages past the end of the list are ignored, so the get calls below stay in
                // range.
                if (page >= pages.size()) {
                    return;
                }

                // A page ends where the next page starts, and the last page ends at the video's
                // duration.
                final int endOfThisPage = page == pages.size() - 1 ? ((VideoControllerImpl$State) outer.videoController.f).duration() : pages.get(page + 1).offsetInVideo;
                final int startOfThisPage = pages.get(page).offsetInVideo;
                // For example, a page starting at 4000 with the next at 10000 and position 7000
                // gives 3000/6000 = 0.5, so the bar shows page + 0.5. The max keeps the value at
                // zero or above when the position is before the page start.
                final float progress = Math.max(0f, (float) (position - startOfThisPage) / (endOfThisPage - startOfThisPage));

                ((SausagesProgressBar) outer.view.progressBar).setProgress(page + progress);
                return;
            }
            default: {
                ProgressController outer = this.outer;
                final VideoTutorialView view = outer.view;
                outer.parameters.getClass();
                ((SausagesProgressBar) view.progressBar).setProgress((float) position / (float) 0);

                return;
            }
        }
    }

    @Override
    public final void onPageSwitched(final int page) {
        switch (classId) {
            case 0: {
                if (page == 0) {
                    outer.parameters.getClass();
                }
                return;
            }
            default: {
                // Moving past page 0 makes later calls go to the outer storiesVideoPage object.
                if (page > 0) {
                    outer.state = outer.storiesVideoPage;
                }
                return;
            }
        }
    }
}
