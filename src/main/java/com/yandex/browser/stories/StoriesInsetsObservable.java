/*
 * Exposes insets as an untyped LiveData that callers can observe for changes.
 */
package com.yandex.browser.stories;

import androidx.lifecycle.LiveData;

public interface StoriesInsetsObservable {
    LiveData getInsets();
}
