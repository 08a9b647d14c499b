/*
 * Answers whether the current country is a choice-screen country. The answer is computed once,
 * through a lazy delegate built from a lambda that is given this object.
 */
package ru.yandex.searchplugin.choicescreen;

import android.content.Context;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;
import kotlin.LazyKt;
import kotlin.Lazy;

import ru.yandex.json.PaletteExternalSyntheticLambda0;

public final class ChoiceScreenFlagOverrides {
    public final Context context;
    public final OkHttpCallbackApp localeContextWrapperPreferences;
    public final Lazy isChoiceScreenCountry$delegate;

    public ChoiceScreenFlagOverrides(Context context, OkHttpCallbackApp okHttpCallback) {
        this.context = context;
        this.localeContextWrapperPreferences = okHttpCallback;
        // Kotlin's lazy runs the lambda on the first getValue call and then caches its result, so
        // later calls never recompute the answer.
        this.isChoiceScreenCountry$delegate = LazyKt.lazy(new PaletteExternalSyntheticLambda0(this, 28));
    }

    public final boolean isChoiceScreenCountry() {
        return ((Boolean) this.isChoiceScreenCountry$delegate.getValue()).booleanValue();
    }
}
