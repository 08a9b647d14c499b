/*
 * Holds the activity and the appearance provider that StoryProgressBarProvider reads when it
 * builds a story's progress bar. It has no logic of its own.
 */
package com.yandex.divpro.stories.story;

import androidx.activity.ComponentActivity;

import com.yandex.divpro.stories.view.DivStoriesAppearanceProvider;

public final class DefaultStoryProgressBarFactory {
    public final ComponentActivity activity;

    public final DivStoriesAppearanceProvider appearanceProvider;

    public DefaultStoryProgressBarFactory(ComponentActivity activity, DivStoriesAppearanceProvider appearanceProvider) {
        this.activity = activity;
        this.appearanceProvider = appearanceProvider;
    }
}
