/*
 * Trampoline activity with no layout that opens voice assistant settings through
 * SettingsOpenHelper, choosing arguments by build type, and then finishes itself within onCreate.
 */
package com.yandex.browser.preferences.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.preferences.SettingsOpenHelper;
import com.yandex.browser.preferences.fragments.VoiceAssistantsFragments;

public class AliceSettingsTrampolineActivity extends AppCompatActivity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    ComponentsUsage.setComponentsUsed();
    super.onCreate(savedInstanceState);
    String otherSettings = SettingsOpenHelper.OTHER_SETTINGS;
    // In the browser build, the voice assistants fragment class is passed by name with 0, 1.
    // Otherwise no fragment is named and 19, 0 are passed.
    if (SuperAppFeatureHelperKt.isBrowser) {
      SettingsOpenHelper.openSettings(this, "voice assistant system settings",
          VoiceAssistantsFragments.obtainVoiceAssistantsFragmentClass().getName(), 0, 1, false, null);
    } else {
      SettingsOpenHelper.openSettings(this, "voice assistant system settings", null, 19, 0, false, null);
    }
    // Called in onCreate right after the open request, so the trampoline closes in the same call.
    finish();
  }
}
