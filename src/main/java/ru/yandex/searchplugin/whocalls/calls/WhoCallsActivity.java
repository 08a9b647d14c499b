/*
 * Declares an activity class that adds nothing to AppCompatActivity.
 */
package ru.yandex.searchplugin.whocalls.calls;

import androidx.appcompat.app.AppCompatActivity;

public class WhoCallsActivity extends AppCompatActivity {
}
