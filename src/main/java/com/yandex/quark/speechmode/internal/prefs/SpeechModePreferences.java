package com.yandex.quark.speechmode.internal.prefs;

import android.content.Context;

import androidx.pdf.view.SelectionRendererLambda0;

import kotlin.Lazy;
import kotlin.LazyKt;

import ru.yandex.searchplugin.menu.AvatarManager$$ExternalSyntheticLambda0;

public final class SpeechModePreferences {
    /**
     * Built on first access only; the synchronized lazy makes concurrent first reads share the one
     * instance.
     */
    public final Lazy prefs$delegate;

    public SpeechModePreferences() {
        this.prefs$delegate = LazyKt.lazy(new AvatarManager$$ExternalSyntheticLambda0(this, 27));
    }

    public SpeechModePreferences(Context context) {
        this.prefs$delegate = LazyKt.lazy(new SelectionRendererLambda0(context, 26));
    }
}
