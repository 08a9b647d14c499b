/*
 * Creates the story screen's view: a FrameLayout holding a StoryContentView that fills it and the
 * progress bar view on top, full width and as tall as its content. doCreate records the content
 * view in the content field, which StoryViewController reads after forcing creation through
 * getView.
 */
package com.yandex.divpro.stories.story;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import com.yandex.div.core.Div2Context;
import com.yandex.yazeka.R;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;

public final class StoryViewProvider extends BaseViewProvider {
    public final ComponentActivity activity;
    /**
     * Null until doCreate has run; it is set inside doCreate, before the created layout is
     * returned.
     */
    public StoryContentView content;
    public final Div2Context divContext;
    public final StoryProgressBarProvider progressBarProvider;

    public StoryViewProvider(ComponentActivity activity, Div2Context divContext, StoryProgressBarProvider progressBarProvider) {
        this.activity = activity;
        this.divContext = divContext;
        this.progressBarProvider = progressBarProvider;
    }

    @Override
    public final View doCreate() {
        ViewGroup frameLayout = new FrameLayout(this.activity);
        StoryContentView storyContentView = new StoryContentView(this.divContext);
        storyContentView.setId(R.id.div_stories_content_view);
        this.content = storyContentView;
        frameLayout.addView(storyContentView, -1, -1);
        // Added after the content view, so FrameLayout draws the progress bar above the slides; -1
        // and -2 are MATCH_PARENT and WRAP_CONTENT.
        frameLayout.addView(this.progressBarProvider.get().view, -1, -2);
        return frameLayout;
    }
}
