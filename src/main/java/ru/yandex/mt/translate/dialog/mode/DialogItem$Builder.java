/*
 * Builds DialogItem instances from an id, type, languages, and a text and translation that can be
 * filled in later. It can also start from an existing item through fromItem. Its getters return
 * fields without transforming them: the type, the id and translationLang.
 */
package ru.yandex.mt.translate.dialog.mode;

public final class DialogItem$Builder {
    public final int kind;
    public final int id;
    public final String recognitionLang;
    public final int type;
    public String text;
    public String translation;
    public final String translationLang;

    /**
     * Sets kind to 0 and leaves text and translation null until assigned, so build before
     * assigning them yields an item with null text.
     */
    public DialogItem$Builder(int id, int type, String recognitionLang, String translationLang) {
        this.kind = 0;
        this.id = id;
        this.type = type;
        this.recognitionLang = recognitionLang;
        this.translationLang = translationLang;
    }

    /**
     * Sets every field, kind included, so the builder is complete at once.
     */
    public DialogItem$Builder(String text, String translation, String recognitionLang, String translationLang, int id, int type, int kind) {
        this.kind = kind;
        this.text = text;
        this.translation = translation;
        this.recognitionLang = recognitionLang;
        this.translationLang = translationLang;
        this.id = id;
        this.type = type;
    }

    /**
     * Copies the id, type, languages, text and translation; the mutable flags of the source item
     * are not carried over.
     */
    public static DialogItem$Builder fromItem(DialogItem dialogItem) {
        DialogItem$Builder builder = new DialogItem$Builder(dialogItem.id, dialogItem.type, dialogItem.recognitionLang, dialogItem.translationLang);
        builder.text = dialogItem.text;
        builder.translation = dialogItem.translation;
        return builder;
    }

    /**
     * Returns a new DialogItem each time, whose failed, loading and speakable flags start false.
     */
    public DialogItem build() {
        return new DialogItem(this.id, this.type, this.text, this.translation, this.recognitionLang, this.translationLang);
    }

    /**
     * Returns type whatever kind holds.
     */
    public int getOcrJpegQuality() {
        switch (this.kind) {
            case 1:
                return this.type;
            default:
                return this.type;
        }
    }

    /**
     * Returns id whatever kind holds.
     */
    public int getOcrMaxImageSide() {
        switch (this.kind) {
            case 1:
                return this.id;
            default:
                return this.id;
        }
    }

    /**
     * Returns translationLang whatever kind holds.
     */
    public String getSerpUrl() {
        switch (this.kind) {
            case 1:
                return this.translationLang;
            default:
                return this.translationLang;
        }
    }
}
