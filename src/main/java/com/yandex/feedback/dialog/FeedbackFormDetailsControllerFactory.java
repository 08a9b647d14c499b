/*
 * Factory contract that takes a NestedScrollView and returns a Yatagan$StoriesComponent built
 * around it.
 */
package com.yandex.feedback.dialog;

import androidx.core.widget.NestedScrollView;

import com.yandex.browser.stories.Yatagan$StoriesComponent;

public interface FeedbackFormDetailsControllerFactory {
    Yatagan$StoriesComponent create(NestedScrollView nestedScrollView);
}
