/*
 * Holds one dialog entry: fixed id, type, text, translation and both language codes, plus the
 * mutable failed, loading and speakable flags.
 */
package ru.yandex.mt.translate.dialog.mode;

public final class DialogItem {
    /**
     * The constructor never sets failed, loading or speakable, so each starts false until changed
     * directly.
     */
    public boolean failed;
    public final int id;
    public boolean loading;
    public final String recognitionLang;
    public final String text;
    public final String translation;
    public final String translationLang;
    public final int type;
    public boolean speakable;

    public DialogItem(int id, int type, String text, String translation, String recognitionLang, String translationLang) {
        this.id = id;
        this.type = type;
        this.text = text;
        this.translation = translation;
        this.recognitionLang = recognitionLang;
        this.translationLang = translationLang;
    }
}
