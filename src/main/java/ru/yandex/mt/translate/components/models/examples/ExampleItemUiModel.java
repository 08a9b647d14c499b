/*
 * Immutable value object for one usage example: an id, an icon number, a title, the original text
 * and its translation, and the source and destination words. It supports value equality over all
 * seven fields, and its hash code is built from the same fields.
 */
package ru.yandex.mt.translate.components.models.examples;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

public final class ExampleItemUiModel {
    public final String id;
    public final int icon;
    public final String title;
    public final String original;
    public final String translation;
    public final String srcWord;
    public final String dstWord;

    /**
     * The parameter order differs from the field order: icon comes before id, so callers must pass
     * the int first.
     */
    public ExampleItemUiModel(int icon, String id, String title, String original, String translation, String srcWord, String dstWord) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.original = original;
        this.translation = translation;
        this.srcWord = srcWord;
        this.dstWord = dstWord;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExampleItemUiModel) {
                ExampleItemUiModel exampleItemUiModel = (ExampleItemUiModel) obj;
                // Every field must match; icon is compared by value, and the strings are
                // dereferenced directly, so a null string field throws here.
                if (!this.id.equals(exampleItemUiModel.id) || this.icon != exampleItemUiModel.icon || !this.title.equals(exampleItemUiModel.title) || !this.original.equals(exampleItemUiModel.original) || !this.translation.equals(exampleItemUiModel.translation) || !this.srcWord.equals(exampleItemUiModel.srcWord) || !this.dstWord.equals(exampleItemUiModel.dstWord)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Begins with the id hash times 31, folds in icon, then title, original, translation and
        // srcWord with factor 31 each, and finally adds the dstWord hash, covering the same seven
        // fields as equals.
        return this.dstWord.hashCode() + Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(this.icon, this.id.hashCode() * 31, 31), 31, this.title), 31, this.original), 31, this.translation), 31, this.srcWord);
    }
}
