/*
 * Starts image search by storing the search intent on a shared AliceIntentProvider and then
 * launching the browser's main activity with a VIEW intent on the image-search URI, tagged with a
 * boolean extra. The three-argument form, called with the Alice activity, also stores the intent
 * to return to and sets the resume-on-close flag before delegating to the two-argument form. Data
 * moves only through the provider's fields, and every field is written before startActivity is
 * called.
 */
package com.yandex.browser.speech.alice.wrapper.alicelib;

import android.app.Activity;
import android.content.Intent;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.lib.alice.AliceIntentProvider;
import com.yandex.browser.speech.alice.BroAliceActivity;
import com.yandex.browser.speech.alice.cloud.ImageRecognizerDirectiveHandlerKt;

import ru.yandex.searchplugin.dialog.imagesearch.ImageSearchActivityStarter;

public final class ImageSearchActivityStarterImpl implements ImageSearchActivityStarter {

    public final AliceIntentProvider aliceIntentProvider;

    public ImageSearchActivityStarterImpl(AliceIntentProvider aliceIntentProvider) {
        this.aliceIntentProvider = aliceIntentProvider;
    }

    @Override // ru.yandex.searchplugin.dialog.imagesearch.ImageSearchActivityStarter
    public final void startActivity(BroAliceActivity broAliceActivity, Intent imageSearchIntent, Intent alicesReturnIntent) {
        AliceIntentProvider aliceIntentProvider = this.aliceIntentProvider;
        // Both values are written before delegating, so they are already on the provider when the
        // main activity is launched.
        aliceIntentProvider.mAliceReturnIntent = alicesReturnIntent;
        aliceIntentProvider.mShouldResumeOnCloseButtonPressed = true;
        startActivity(broAliceActivity, imageSearchIntent);
    }

    public final void startActivity(Activity senderActivity, Intent imageSearchIntent) {
        // The search intent itself is not attached to the launched intent, which carries only the
        // URI and the boolean extra.
        this.aliceIntentProvider.mImageSearchIntent = imageSearchIntent;
        Intent changeTabIntent = new Intent(senderActivity, (Class<?>) YandexBrowserMainActivity.class);
        changeTabIntent.setAction("android.intent.action.VIEW");
        changeTabIntent.setData(ImageRecognizerDirectiveHandlerKt.IMAGE_SEARCH_URI);
        // Marks the intent as one built internally for switching tabs, not as an external VIEW
        // request.
        changeTabIntent.putExtra("com.yandex.browser.speech.alice.wrapper.alicelib.EXTRA_FAKE_INTENT", true);
        senderActivity.startActivity(changeTabIntent);
    }
}
