/*
 * Abstracts how the Alice activity launches image search from two intents; each implementation
 * decides how to use them.
 */
package ru.yandex.searchplugin.dialog.imagesearch;

import android.content.Intent;

import com.yandex.browser.speech.alice.BroAliceActivity;

public interface ImageSearchActivityStarter {
    void startActivity(BroAliceActivity broAliceActivity, Intent intent, Intent intent2);
}
