/*
 * Holds the given Activity in a public final field; nothing more.
 */
package com.yandex.browser.stories;

import android.app.Activity;

public final class StoriesStubInitializer {
    public final Activity activity;

    public StoriesStubInitializer(Activity activity) {
        this.activity = activity;
    }
}
