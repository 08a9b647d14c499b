package com.yandex.browser.lib.alice.prerender;

/**
 * Controller states for a sequence of a prerender session (prerender-navigation)
 */
public enum AlicePreloadController$PrerenderState {
    /**
     * Starting value, and also restored on activity start when no live preloaded page remains.
     */
    Initial,

    /* Is applied when preloading has started.
     */
    Started,

    /**
     * Is applied if the page being preloaded is claimed.
     */
    Claimed,

    /**
     * Is applied on cancellation, loading errors or expiry.
     */
    Terminated;

    AlicePreloadController$PrerenderState() {
    }
}
