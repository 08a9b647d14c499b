/*
 * Confirmation dialog whose positive click stores false into the cached sendStatistics preference,
 * which it reaches through the application component; the result string is ignored.
 */
package com.yandex.browser.preferences;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.ui.ConfirmationDialog;
import com.yandex.browser.ui.Translucent;

public class SendStatisticPreference$SwitchPreferenceConfirmationDialog extends ConfirmationDialog
        implements Translucent {

    @Override
    public void onPositiveClick(String result) {
        ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cachePreferencesManager()
                .sendStatistics
                .store(Boolean.FALSE);
    }
}
