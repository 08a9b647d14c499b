/*
 * Contract for one feedback screen: it supplies a view, and it may clean up or claim back presses.
 */
package com.yandex.feedback.dialog.navigation;

import android.view.View;

public interface FeedbackScreen {
    default void destroy() {
    }

    View getView();

    default boolean handleBackPress() {
        return false;
    }
}
