/*
 * Bundles the stories pager's adapter, view provider and view controller with the stories view
 * provider, a list of close callbacks and an open flag.
 */
package com.yandex.divpro.stories;

import com.yandex.divpro.DismissSource;
import com.yandex.divpro.stories.pager.StoriesPagerAdapter;
import com.yandex.divpro.stories.pager.StoriesPagerViewController;
import com.yandex.divpro.stories.pager.StoriesPagerViewProvider;
import com.yandex.divpro.stories.view.DivStoriesViewProvider;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class StoriesViewController {

    /**
     * Callbacks run in list order when the stories close. The swipe listener casts each one to
     * Function1 and passes it the swipe dismiss source.
     */
    public final ArrayList closeListeners;

    public final StoriesPagerAdapter pagerAdapter;

    public final StoriesPagerViewProvider pagerViewProvider;

    public final StoriesPagerViewController pagerViewController;

    public final DivStoriesViewProvider storiesViewProvider;

    public boolean isOpened;

    public StoriesViewController(StoriesPagerAdapter storiesPagerAdapter, StoriesPagerViewProvider storiesPagerViewProvider, StoriesPagerViewController storiesPagerViewController, DivStoriesViewProvider storiesViewProvider) {
        this.pagerAdapter = storiesPagerAdapter;
        this.pagerViewProvider = storiesPagerViewProvider;
        this.pagerViewController = storiesPagerViewController;
        this.storiesViewProvider = storiesViewProvider;
        this.closeListeners = new ArrayList();
    }

    /** Runs the close callbacks in list order with the source that closed the stories. */
    public final void notifyClosed(DismissSource dismissSource) {
        int size = closeListeners.size();
        for (int index = 0; index < size; index++) {
            ((Function1) closeListeners.get(index)).invoke(dismissSource);
        }
    }
}
