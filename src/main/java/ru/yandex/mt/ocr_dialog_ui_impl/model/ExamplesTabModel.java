/*
 * Immutable value pairing a tab index with its text, with equality and hashing over both fields.
 */
package ru.yandex.mt.ocr_dialog_ui_impl.model;

public final class ExamplesTabModel {
    public final int index;

    public final String text;

    public ExamplesTabModel(int index, String text) {
        this.index = index;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExamplesTabModel)) {
            return false;
        }
        ExamplesTabModel examplesTabModel = (ExamplesTabModel) obj;
        // A null text throws NullPointerException here instead of comparing.
        return this.index == examplesTabModel.index && this.text.equals(examplesTabModel.text);
    }

    @Override
    public final int hashCode() {
        // The hash is the text hash plus 31 times the index; index 2 with text hash 100 gives 162.
        return this.text.hashCode() + (Integer.hashCode(this.index) * 31);
    }
}
