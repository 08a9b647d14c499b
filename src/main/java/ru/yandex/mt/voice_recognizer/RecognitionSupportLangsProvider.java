package ru.yandex.mt.voice_recognizer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognitionSupport;
import android.speech.RecognitionSupportCallback;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

/**
 * From API 33: asks the recognition service NativeRecognizer uses which languages it recognizes
 * online, the way NativeRecognizer listens. An error gives null. Must run on the main thread.
 */
@RequiresApi(33)
public final class RecognitionSupportLangsProvider implements SupportedPlatformNames {

    @Override
    public void requestLangs(final RecognizerFactoryBase listener) {
        Context context = listener.context;
        ComponentName componentName = listener.componentNameProvider.provideComponentName(context);
        final SpeechRecognizer recognizer = componentName == null
                ? SpeechRecognizer.createSpeechRecognizer(context)
                : SpeechRecognizer.createSpeechRecognizer(context, componentName);
        recognizer.checkRecognitionSupport(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH),
                ContextCompat.getMainExecutor(context), new RecognitionSupportCallback() {
                    @Override
                    public void onSupportResult(RecognitionSupport recognitionSupport) {
                        recognizer.destroy();
                        listener.onLanguageDetailsResult(recognitionSupport.getOnlineLanguages());
                    }

                    @Override
                    public void onError(int error) {
                        recognizer.destroy();
                        listener.onLanguageDetailsResult(null);
                    }
                });
    }
}
