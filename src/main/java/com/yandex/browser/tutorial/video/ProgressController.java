/*
 * Holds the view, video controller and parameters, along with the duration fields and page list
 * that the state objects read. The current state starts as an initial state. The state objects
 * replace it themselves: the first-loop state does so when the video ends, and a stories state
 * does so on a page switch.
 */
package com.yandex.browser.tutorial.video;

import java.util.List;

import ru.rustore.sdk.appupdate.e0;

import yads.VideoTutorialView;

public final class ProgressController {
    public final VideoTutorialView view;
    public final e0 videoController;
    public final VideoTutorialParameters parameters;
    public final ProgressController$StoriesModeVideoPageState storiesVideoPage;
    public final ProgressController$VideoModeFirstLoop videoFirstLoop;
    public final ProgressController$VideoModeDefaultLoop videoWithoutStaticPageDefaultLoop;
    public final List<PageInfo> pages;

    /**
     * State objects assign this field directly to move the controller to the next phase.
     */
    public ProgressController$State state;

    public long videoModeFirstVideoPageDuration;

    /**
     * The video-mode states use these durations as the denominators of their progress fractions,
     * in the same units as positions.
     */
    public long videoModeDurationWithoutFirstPage;
    public long videoModeFullDuration;

    public ProgressController(final VideoTutorialView view, final e0 videoController, final VideoTutorialParameters parameters) {
        this.view = view;
        this.videoController = videoController;
        this.parameters = parameters;
        new ProgressController$StoriesModeVideoPageState(this, 1);
        // Variant 0 is the state that maps positions into page-relative progress.
        this.storiesVideoPage = new ProgressController$StoriesModeVideoPageState(this, 0);
        this.videoFirstLoop = new ProgressController$VideoModeFirstLoop(this);
        new ProgressController$VideoModeDefaultLoop(this, 0);
        this.videoWithoutStaticPageDefaultLoop = new ProgressController$VideoModeDefaultLoop(this, 1);
        this.state = new ProgressController$InitialState(this);
        // Read once here, and the stories state uses it to look up each page's offset in the
        // video.
        this.pages = parameters.getPages();
    }
}
