package ru.yandex.searchplugin.choicescreen;

import android.content.Context;

import io.ktor.client.engine.okhttp.OkHttpCallback;

import kotlin.LazyKt__LazyJVMKt;
import kotlin.SynchronizedLazyImpl;

import ru.yandex.json.Palette$$ExternalSyntheticLambda0;

public final class ChoiceScreenFlagOverrides {
    public final Context context;
    public final OkHttpCallback localeContextWrapperPreferences;
    public final SynchronizedLazyImpl isChoiceScreenCountry$delegate;

    public ChoiceScreenFlagOverrides(Context context, OkHttpCallback okHttpCallback) {
        this.context = context;
        this.localeContextWrapperPreferences = okHttpCallback;
        // Worked out on the first isChoiceScreenCountry call and cached after that. Kotlin's
        // synchronized lazy runs the computation once, even when first calls happen at the same
        // time.
        this.isChoiceScreenCountry$delegate = LazyKt__LazyJVMKt.lazy(new Palette$$ExternalSyntheticLambda0(this, 28));
    }

    /**
     * Unboxes the cached result, so a null value would throw NullPointerException.
     */
    public final boolean isChoiceScreenCountry() {
        return ((Boolean) this.isChoiceScreenCountry$delegate.getValue()).booleanValue();
    }
}
