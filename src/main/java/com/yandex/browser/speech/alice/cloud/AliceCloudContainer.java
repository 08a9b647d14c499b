/*
 * Contract for supplying a ViewGroup; implementations return the container view group.
 */
package com.yandex.browser.speech.alice.cloud;

import android.view.ViewGroup;

public interface AliceCloudContainer {
    ViewGroup getContainer();
}
