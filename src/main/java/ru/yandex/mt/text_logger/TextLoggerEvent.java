/*
 * Immutable record of one text-editing event. It holds a timestamp, a word count, the text length,
 * the selection bounds, a Levenshtein distance, and whether a letter or digit comes before the
 * cursor. The constructor only assigns its seven arguments and checks no ranges, so callers must
 * supply consistent values.
 */
package ru.yandex.mt.text_logger;

public final class TextLoggerEvent {

    public final long timestamp;
    public final int wordCount;
    public final int textLength;
    public final int selectionStart;
    public final int selectionEnd;
    public final int levenshteinDistance;
    public final boolean isLetterOrDigitBeforeCursor;

    public TextLoggerEvent(
            long timestamp, int wordCount, int textLength,
            int selectionStart, int selectionEnd,
            int levenshteinDistance,
            boolean isLetterOrDigitBeforeCursor) {
        this.timestamp = timestamp;
        this.wordCount = wordCount;
        this.textLength = textLength;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.levenshteinDistance = levenshteinDistance;
        this.isLetterOrDigitBeforeCursor = isLetterOrDigitBeforeCursor;
    }
}
