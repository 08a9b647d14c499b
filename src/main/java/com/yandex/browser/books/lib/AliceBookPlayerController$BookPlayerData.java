/*
 * Holds a book's title, authors and preview URI, stored unchanged from the constructor's three
 * arguments.
 */
package com.yandex.browser.books.lib;

public final class AliceBookPlayerController$BookPlayerData {
    
    public final String title;
    
    public final String authors;
    
    public final String previewUri;

    public AliceBookPlayerController$BookPlayerData(String bookTitle, String bookAuthors, String previewUri) {
        this.title = bookTitle;
        this.authors = bookAuthors;
        this.previewUri = previewUri;
    }
}
