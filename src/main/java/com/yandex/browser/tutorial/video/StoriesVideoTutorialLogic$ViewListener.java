package com.yandex.browser.tutorial.video;

/**
 * The tutorial view's listener: the start button skips the tutorial (the merged
 * com.yandex.iot.js.JsParsers' kind 5, moved here beside its one creator).
 */
public final class StoriesVideoTutorialLogic$ViewListener {
    public final StoriesVideoTutorialLogic logic;

    public StoriesVideoTutorialLogic$ViewListener(StoriesVideoTutorialLogic logic) {
        this.logic = logic;
    }

    public final void onStartButtonClicked() {
        StoriesVideoTutorialLogic logic = this.logic;
        logic.getReporter().logSkipped("button", null, null);
        logic.finish();
    }
}
