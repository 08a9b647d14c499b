/*
 * Supplies the stories to show as an untyped List.
 */
package com.yandex.browser.stories;

import java.util.List;

public interface StoriesProvider {
    List getStories();
}
