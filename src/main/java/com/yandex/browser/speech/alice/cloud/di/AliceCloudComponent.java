/*
 * Exposes two getters, both typed AliceCloudSecondViewController: one for the collapsing view and
 * one for the cloud view controller.
 */
package com.yandex.browser.speech.alice.cloud.di;

import com.yandex.browser.speech.alice.cloud.second.AliceCloudSecondViewController;

public interface AliceCloudComponent {

    AliceCloudSecondViewController getCollapsingView();

    AliceCloudSecondViewController getAliceCloudViewController();
}
