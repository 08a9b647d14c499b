/*
 * Supplies a BrickLifecycleController through create, which lets callers choose the
 * implementation.
 */
package com.yandex.browser.speech.alice.cloud.second;

import com.yandex.alicekit.core.cloud2.BrickLifecycleController;

public interface BrickLifecycleControllerFactory {
    BrickLifecycleController create();
}
