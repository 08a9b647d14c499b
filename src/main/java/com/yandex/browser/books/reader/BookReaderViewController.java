/*
 * Adapts the text book controller to the reader view. Hyperlink visits are not tracked, and only
 * hidden bookmarks are kept, in memory. One fixed highlighting style is offered. The reading
 * position is persisted per book as a config string option. storePosition and position form a
 * pair: the first writes the position as "paragraph;element;char", and the second reads the same
 * option back through Util.from.
 */
package com.yandex.browser.books.reader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.zenvovel.book.Book;
import org.zenvovel.book.Bookmark;
import org.zenvovel.book.HighlightingStyle;
import org.zenvovel.config.ConfigInterface;
import org.zenvovel.text.Position;
import org.zenvovel.text.widget.TextBookController;
import com.yandex.browser.books.base.Util;

public final class BookReaderViewController extends TextBookController {
    /**
     * Lives only as long as this controller. saveBookmark fills it and deleteBookmark removes from
     * it.
     */
    public final ArrayList<Bookmark> hiddenBookmarks = new ArrayList<>();
    /**
     * This is the only style offered. defaultHighlightingStyleId returns its Id, and
     * highlightingStyles lists just this one.
     */
    public final HighlightingStyle style = new HighlightingStyle(
        1,
        0,
        "default",
        0x00FF0000,
        0x000000FF
    );

    public BookReaderViewController(@NonNull BookReaderView view, @NonNull Book book) {
        super(view.getContext(), book);
    }

    @Override
    public boolean isHyperlinkVisited(@NonNull String id) {
        // Every link counts as unvisited, because markHyperlinkAsVisited keeps nothing.
        return false;
    }

    @Override
    public void markHyperlinkAsVisited(@NonNull String id) {}

    @NonNull
    @Override
    public List<Bookmark> hiddenBookmarks() {
        // Kotlin's toList returns a new list, so callers get a snapshot that later saves and
        // deletes do not change.
        return CollectionsKt.toList(hiddenBookmarks);
    }

    @Override
    public void saveBookmark(@NonNull Bookmark bookmark) {
        // Visible bookmarks are dropped here and not stored anywhere.
        if (!bookmark.isVisible) {
            hiddenBookmarks.add(bookmark);
        }
    }

    @Override
    public void deleteBookmark(@NonNull Bookmark bookmark) {
        // Removal matches by equals and drops only the first equal entry.
        hiddenBookmarks.remove(bookmark);
    }

    @Override
    public void storePosition(@Nullable Position position) {
        // A null position leaves the previously stored value in place.
        if (position != null) {
            // The option is keyed by the group "book-position" and the book id. For example,
            // paragraph 12, element 3, char 0 is stored as "12;3;0".
            ConfigInterface.instance(applicationContext)
                .stringOption("book-position", String.valueOf(book.getId()), "")
                .setValue(position.getParagraphIndex() + ";" + position.getElementIndex() + ";" + position.getCharIndex());
        }
    }

    @Nullable
    @Override
    public Position position() {
        // Reads the same option storePosition writes. When nothing was stored, the default value
        // is handed to Util.from.
        return Util.from(ConfigInterface.instance(applicationContext)
            .stringOption("book-position", String.valueOf(book.getId()), "").getValue());
    }

    @Override
    public int defaultHighlightingStyleId() {
        return style.Id;
    }

    @Override
    public void iterateVisibleBookmarks(@NonNull BookmarksConsumer consumer) {
        // no visible bookmarks are reported
    }

    @NonNull
    @Override
    public List<HighlightingStyle> highlightingStyles() {
        return Collections.<HighlightingStyle>singletonList(style);
    }
}
