/*
 * A fixed table of reader text sizes in sp with their line spacing; each entry's index equals its
 * position in fonts.
 */
package com.yandex.browser.books.reader;

public final class ReaderFont {
    /**
     * Sizes grow from 12 to 24 while line spacing drops from 12 to 10.
     */
    public static final ReaderFont[] fonts = new ReaderFont[]{
        new ReaderFont(12, 12, 0),
        new ReaderFont(13, 12, 1),
        new ReaderFont(14, 12, 2),
        new ReaderFont(16, 11, 3),
        new ReaderFont(18, 10, 4),
        new ReaderFont(21, 10, 5),
        new ReaderFont(24, 10, 6)
    };
    public final int sizeSp;
    public final int lineSpace;
    public final int index;

    public ReaderFont(int sizeSp, int lineSpace, int index) {
        this.sizeSp = sizeSp;
        this.lineSpace = lineSpace;
        this.index = index;
    }
}
