package com.yandex.browser.loader;

import com.yandex.alice.storage.DateFormatter;

import java.util.List;

/**
 * Built once per activity by BaseActivityWithLoader.create().
 */
public interface BaseActivityWithLoaderComponent {
    List getBeforeFragmentsRestoredDelegates();

    DateFormatter getLifecycleDispatcherWithNative();
}
