/*
 * Activity DI component contract: delegates run before fragment restore, and the lifecycle
 * dispatcher that holds the observer lists.
 */
package com.yandex.browser.loader;

import com.yandex.browser.activity.StrictLifecycleDispatcherWithNative;

import java.util.List;

public interface BaseActivityWithLoaderComponent {
    List getBeforeFragmentsRestoredDelegates();

    StrictLifecycleDispatcherWithNative getLifecycleDispatcherWithNative();
}
