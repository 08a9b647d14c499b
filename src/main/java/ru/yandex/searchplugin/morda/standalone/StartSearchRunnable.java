/*
 * Runs a deferred search: on run it takes the SpeechKitController from the ImageRecognizer's lazy
 * provider and starts a search in that recognizer's activity with the stored query and three
 * flags. The controller is resolved only at run time, not when the runnable is built.
 */
package ru.yandex.searchplugin.morda.standalone;

import androidx.fragment.app.FragmentActivity;

import com.yandex.yatagan.Lazy;

import ru.yandex.searchplugin.voice.SpeechKitController;

import yads.ImageRecognizer;

public final class StartSearchRunnable implements Runnable {
    public final ImageRecognizer imageRecognizer;
    public final String query;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    public StartSearchRunnable(ImageRecognizer imageRecognizer, String query, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.imageRecognizer = imageRecognizer;
        this.query = query;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The provider field is cast to Lazy and the activity field to FragmentActivity, and the
        // three flags are passed to startSearch in their constructor order.
        ImageRecognizer imageRecognizer = this.imageRecognizer;
        ((SpeechKitController) ((Lazy) imageRecognizer.speechKitControllerProvider).get()).startSearch((FragmentActivity) imageRecognizer.activity, this.query, this.firstFlag, this.secondFlag, this.thirdFlag);
    }
}
