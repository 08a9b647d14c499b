/*
 * Starts only the first intent, for a result under request code 2561, and ignores the second. The
 * activity receives the outcome under that code.
 */
package ru.yandex.searchplugin.dialog.imagesearch;

import android.content.Intent;

import com.yandex.browser.speech.alice.BroAliceActivity;

public final class ImageSearchActivityStarterDefault implements ImageSearchActivityStarter {
    @Override
    public final void startActivity(BroAliceActivity broAliceActivity, Intent intent, Intent intent2) {
        broAliceActivity.startActivityForResult(intent, 2561);
    }
}
