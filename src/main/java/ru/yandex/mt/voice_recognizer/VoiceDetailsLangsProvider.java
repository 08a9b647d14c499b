package ru.yandex.mt.voice_recognizer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;

/**
 * Before API 33: asks the recognition service's language-details receiver for its languages by
 * an ordered broadcast. With a component from the provider the broadcast goes to its package,
 * otherwise to the receiver the platform names. No receiver or a failed answer gives null.
 */
public final class VoiceDetailsLangsProvider implements SupportedPlatformNames {
    public final Context context;
    public final ComponentNameProvider componentNameProvider;

    public VoiceDetailsLangsProvider(Context context, ComponentNameProvider componentNameProvider) {
        this.context = context;
        this.componentNameProvider = componentNameProvider;
    }

    @Override
    public void requestLangs(final RecognizerFactoryBase listener) {
        ComponentName componentName = componentNameProvider.provideComponentName(context);
        Intent intent = componentName == null
                ? RecognizerIntent.getVoiceDetailsIntent(context)
                : new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS).setPackage(componentName.getPackageName());
        if (intent == null) {
            listener.onLanguageDetailsResult(null);
            return;
        }
        context.sendOrderedBroadcast(intent, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent resultIntent) {
                listener.onLanguageDetailsResult(getResultCode() != Activity.RESULT_OK ? null
                        : getResultExtras(true).getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES));
            }
        }, null, Activity.RESULT_OK, null, null);
    }
}
