/*
 * Declares an activity class that adds nothing to AppCompatActivity.
 */
package ru.yandex.searchplugin.whocalls.promo;

import androidx.appcompat.app.AppCompatActivity;

public class WhoCallsPromoActivity extends AppCompatActivity {
}
