/*
 * Declares an activity class that adds nothing to AppCompatActivity.
 */
package ru.yandex.searchplugin.whocalls.preferences;

import androidx.appcompat.app.AppCompatActivity;

public class WhoCallsPreferencesActivity extends AppCompatActivity {
}
