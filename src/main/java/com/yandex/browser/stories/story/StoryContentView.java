package com.yandex.browser.stories.story;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

import ru.yandex.searchplugin.stories.DivStoriesProviderFactory$viewCreator$1;

/**
 * The slides of one story. Only the current slide's view is in the layout; it is made by that
 * slide's creator when the slide is shown. {@link #content} holds the creators in slide order.
 */
public final class StoryContentView extends FrameLayout {
    public List content = Collections.emptyList();
    public int currentSlide;

    public StoryContentView(Context context) {
        super(context);
    }

    public final int getCurrentSlide() {
        return currentSlide;
    }

    /** Shows the slide at startSlidePosition and returns its view; null when there are no slides. */
    public final View initWithContent(int startSlidePosition, List viewCreators) {
        content = viewCreators;
        currentSlide = startSlidePosition;
        removeAllViews();
        return viewCreators.isEmpty() ? null : addSlide(startSlidePosition);
    }

    /** Adds the view of the slide at position above the views already shown. */
    public final View addSlide(int position) {
        View view = ((DivStoriesProviderFactory$viewCreator$1) content.get(position)).createView();
        addView(view, -1, -1);
        return view;
    }

    /** Moves to the next slide, dropping the current one's view; false on the last slide. */
    public final boolean nextSlide() {
        if (currentSlide >= content.size() - 1) {
            return false;
        }
        currentSlide++;
        addSlide(currentSlide);
        removeViewAt(0);
        return true;
    }
}
