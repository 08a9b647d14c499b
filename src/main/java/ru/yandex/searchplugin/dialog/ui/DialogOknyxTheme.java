package ru.yandex.searchplugin.dialog.ui;

/**
 * The oknyx part of a DialogTheme: its mode (alphabetSize), the point colours (trees) and the
 * primary colours (codes). An empty colour array gives no fill for that part.
 */
public final class DialogOknyxTheme {
    public final int alphabetSize;
    public final int[] trees;
    public final int[] codes;

    public DialogOknyxTheme(int alphabetSize, int[] trees, int[] codes) {
        this.alphabetSize = alphabetSize;
        this.trees = trees;
        this.codes = codes;
    }
}
