/*
 * Immutable value object for one dictionary entry, holding a header, transcription, forms and a
 * list of sub-items. Two entries are equal when all four match. Its hash code is built from the
 * same four fields.
 */
package ru.yandex.mt.translate.components.models.dictionary;

import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

import kotlinx.collections.immutable.ImmutableList;

public final class DictionaryItemUiModel {
    public final String headerOriginal;
    public final String transcription;
    public final String forms;
    public final ImmutableList subItems;

    /**
     * Every argument is stored as given; a null here makes equals and hashCode throw later, since
     * both dereference each field.
     */
    public DictionaryItemUiModel(String headerOriginal, String transcription, String forms, ImmutableList subItems) {
        this.headerOriginal = headerOriginal;
        this.transcription = transcription;
        this.forms = forms;
        this.subItems = subItems;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DictionaryItemUiModel) {
                DictionaryItemUiModel dictionaryItemUiModel = (DictionaryItemUiModel) obj;
                // A mismatch in any one of the four fields makes the entries unequal; the list
                // comparison uses the list's own equals.
                if (!this.headerOriginal.equals(dictionaryItemUiModel.headerOriginal) || !this.transcription.equals(dictionaryItemUiModel.transcription) || !this.forms.equals(dictionaryItemUiModel.forms) || !this.subItems.equals(dictionaryItemUiModel.subItems)) {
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
        // Starts from the header hash times 31, then folds in transcription and forms with factor
        // 31 and adds the sub-item list hash, drawing on exactly the fields that equals compares.
        return this.subItems.hashCode() + Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(this.headerOriginal.hashCode() * 31, 31, this.transcription), 31, this.forms);
    }
}
