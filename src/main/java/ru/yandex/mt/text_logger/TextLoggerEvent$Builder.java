/*
 * Mutable holder whose public fields mirror those of TextLoggerEvent and start at zero or false.
 */
package ru.yandex.mt.text_logger;

public final class TextLoggerEvent$Builder {
    public long timestamp;
    public int wordCount;
    public int textLength;
    public int selectionStart;
    public int selectionEnd;
    public int levenshteinDistance;
    public boolean isLetterOrDigitBeforeCursor;
}
