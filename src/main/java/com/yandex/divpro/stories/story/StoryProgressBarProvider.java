/*
 * Lazily builds one StoryProgressBar for the story and caches it in progressBar, so later get()
 * calls return the same instance. Its appearance is copied field by field from the factory's
 * appearance provider, and it is created in the factory's activity with its sausage count set to
 * the story's number of content items.
 */
package com.yandex.divpro.stories.story;

import androidx.activity.ComponentActivity;

import com.yandex.divpro.stories.StoriesProgressBarAppearance;
import com.yandex.divpro.stories.view.DivStoriesAppearanceProvider;

public final class StoryProgressBarProvider {
    public final DefaultStoryProgressBarFactory factory;
    public final Story story;
    /**
     * Stays null until the first get(). Because the field is public, clearing it makes the next
     * get() build a new bar.
     */
    public StoryProgressBar progressBar;

    public StoryProgressBarProvider(Story story, DefaultStoryProgressBarFactory factory) {
        this.story = story;
        this.factory = factory;
    }

    public final StoryProgressBar get() {
        StoryProgressBar info = progressBar;
        if (info == null) {
            // Read only when the bar is built, so content added to the story afterwards does not
            // change the sausage count of a cached bar.
            int count = story.getContent().size();
            DefaultStoryProgressBarFactory factory = this.factory;
            ComponentActivity activity = factory.activity;
            DivStoriesAppearanceProvider provider = factory.appearanceProvider;
            StoriesProgressBarAppearance appearance = new StoriesProgressBarAppearance(
                    provider.progressBarCornerRadius,
                    provider.progressBarHeight,
                    provider.progressBarSpacing,
                    provider.progressBarHorizontalMargins,
                    provider.progressBarTopMargin,
                    provider.tintHeight,
                    provider.progressBarColor,
                    provider.progressBarProgressColor,
                    provider.tintDrawable);
            info = new StoryProgressBar(activity, appearance);
            info.bar.setSausageCount(count);
            // Cached here so the appearance copy and bar construction happen once per provider.
            progressBar = info;
        }
        return info;
    }
}
