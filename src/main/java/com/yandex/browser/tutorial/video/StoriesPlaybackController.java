/*
 * Builds an ActivitiesInit around itself when created and stores it in the view's n field, but
 * only when the view's o flag is true; otherwise that object is not kept.
 */
package com.yandex.browser.tutorial.video;

import com.yandex.browser.root.ActivitiesInit;
import com.yandex.morda.div2.Div2CardSpec;

import yads.qv2;

public final class StoriesPlaybackController {
    public Div2CardSpec eventsListener;
    public float touchedX;
    public long touchTime;
    public final qv2 view;

    public StoriesPlaybackController(final qv2 view) {
        this.view = view;
        final ActivitiesInit storiesPlaybackController = new ActivitiesInit(this);
        if (view.o) {
            view.n = storiesPlaybackController;
        }
    }
}
