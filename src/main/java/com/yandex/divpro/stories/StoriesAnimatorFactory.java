/*
 * Keeps weak references to the animators created for the stories screen, and registers a lifecycle
 * observer, built around this factory, on the given owner.
 */
package com.yandex.divpro.stories;

import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.profiles.ProfileInfoLifecycleObserver;

import java.util.ArrayList;

public final class StoriesAnimatorFactory {

    public final ArrayList weakAnimators = new ArrayList();

    public StoriesAnimatorFactory(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(
                new ProfileInfoLifecycleObserver(this, 20)
        );
    }
}
