package ru.yandex.searchplugin.widgets;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Opens the preferences file that WidgetOwnersController keeps its widget owners in, on the first
 * read of its lazy preferences (the role that WidgetOwnersController built as
 * YandexSnackbar$$ExternalSyntheticLambda0 kind 13, a class in no file). The file name is in no
 * file: "widget_owners" is chosen, after the other widget preference files.
 */
public final class WidgetOwnersController$PreferencesInitializer implements Function0 {
    public final WidgetOwnersController owner;

    public WidgetOwnersController$PreferencesInitializer(WidgetOwnersController owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner.context.getSharedPreferences("widget_owners", Context.MODE_PRIVATE);
    }
}
