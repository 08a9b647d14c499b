/*
 * Describes one slide: the view creator that builds its content, how long it stays on screen in
 * milliseconds, and callbacks for when it is shown and when it is held. Equality, hashing and the
 * string form cover all four fields.
 */
package com.yandex.browser.stories;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.yandex.searchplugin.stories.DivStoriesProviderFactory$viewCreator$1;

public final class StoriesSlide {
    public final Function1 holdCallback;
    public final Function0 shownCallback;
    public final int storyDurationMs;
    public final DivStoriesProviderFactory$viewCreator$1 viewCreator;

    /**
     * No argument is checked, but all four must be non-null, because equals and hashCode call
     * methods on each field directly and would throw NullPointerException otherwise.
     */
    public StoriesSlide(DivStoriesProviderFactory$viewCreator$1 viewCreator, int storyDurationMs, Function0 shownCallback, Function1 holdCallback) {
        this.viewCreator = viewCreator;
        this.storyDurationMs = storyDurationMs;
        this.shownCallback = shownCallback;
        this.holdCallback = holdCallback;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StoriesSlide) {
                StoriesSlide storiesSlide = (StoriesSlide) obj;
                // Slides are equal only when their durations match and each of the other three
                // fields reports equals, so slide equality follows whatever equality the creator
                // and callback objects define.
                if (this.viewCreator.equals(storiesSlide.viewCreator) && this.storyDurationMs == storiesSlide.storyDurationMs && this.shownCallback.equals(storiesSlide.shownCallback) && this.holdCallback.equals(storiesSlide.holdCallback)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.holdCallback.hashCode() + Key$$ExternalSyntheticOutline0.m(this.shownCallback, TLocalIoTSource$$ExternalSyntheticOutline0.m(this.storyDurationMs, this.viewCreator.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StoriesSlide(viewCreator=");
        sb.append(this.viewCreator);
        sb.append(", storyDurationMs=");
        sb.append(this.storyDurationMs);
        sb.append(", shownCallback=");
        sb.append(this.shownCallback);
        sb.append(", holdCallback=");
        sb.append(this.holdCallback);
        sb.append(")");
        return sb.toString();
    }
}
