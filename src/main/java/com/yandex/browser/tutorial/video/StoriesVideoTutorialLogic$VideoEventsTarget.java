package com.yandex.browser.tutorial.video;

/**
 * The video controller's link back to the stories tutorial whose state takes its playback events
 * (the merged com.yandex.pay.NucErrorHandlerImpl's kind 7, moved here beside its one creator).
 */
public final class StoriesVideoTutorialLogic$VideoEventsTarget {
    public final StoriesVideoTutorialLogic logic;

    public StoriesVideoTutorialLogic$VideoEventsTarget(StoriesVideoTutorialLogic logic) {
        this.logic = logic;
    }
}
