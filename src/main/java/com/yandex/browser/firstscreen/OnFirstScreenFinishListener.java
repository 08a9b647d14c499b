/*
 * Callback told which screen finished and with what result code.
 */
package com.yandex.browser.firstscreen;

import androidx.fragment.app.Fragment;

public interface OnFirstScreenFinishListener {
    void onScreenFinished(Fragment screen, int resultCode);
}
