/*
 * Gets onSuccess when a requested teaser render mode is already reached, or onCancel when a later
 * request replaces it.
 */
package com.yandex.browser.inside.view;

public interface InsideTeaserController$SwitchCallback {

    void onCancel();

    void onSuccess();

}
