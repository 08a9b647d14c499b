/*
 * Sends the platform's voice-details ordered broadcast and passes the answer to a listener held
 * only weakly, so a listener that has been collected gets no callback. When no details intent
 * exists, the error is reported at once; otherwise the result arrives later in the final receiver,
 * on the main thread.
 */
package ru.yandex.speechkit.internal;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import ru.yandex.speechkit.OnlineRecognizer;

/**
 * Asks the platform's speech recognition service for its default and supported languages.
 */
public final class GoogleRecognitionHelper {
    private GoogleRecognitionHelper() {
    }

    public static void requestLanguageSettings(@NonNull Context context,
                                               @NonNull final WeakReference<OnlineRecognizer.GetPlatformLanguagesListener> listenerRef) {
        Intent intent = RecognizerIntent.getVoiceDetailsIntent(context);
        // A null intent means no recognition service offers voice details; onError then runs
        // synchronously.
        if (intent == null) {
            OnlineRecognizer.GetPlatformLanguagesListener listener = listenerRef.get();
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        // The broadcast starts as RESULT_OK with no data or extras; the recognition service's
        // receiver fills them in, and this receiver reads them last.
        context.sendOrderedBroadcast(intent, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent resultIntent) {
                OnlineRecognizer.GetPlatformLanguagesListener listener = listenerRef.get();
                if (listener == null) {
                    return;
                }
                // Passing true makes an empty bundle when none was set, so extras is never null.
                Bundle extras = getResultExtras(true);
                ArrayList<String> languages = extras.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
                // The preferred language may still be null on the success path.
                if (getResultCode() != Activity.RESULT_OK || languages == null) {
                    listener.onError();
                } else {
                    listener.onResult(extras.getString(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE), languages);
                }
            }
        }, null, Activity.RESULT_OK, null, null);
    }
}
