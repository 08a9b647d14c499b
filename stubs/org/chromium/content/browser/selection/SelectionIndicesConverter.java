// Stand-in for the browser engine's SelectionIndicesConverter (its native library is not available): turns
// character offsets of a growing selection into word offsets from where the selection first started.
package org.chromium.content.browser.selection;

import java.text.BreakIterator;

public class SelectionIndicesConverter {
    /** The text known so far, starting at mTextStart in the page's text. */
    private String mText;
    private int mTextStart;
    /** Where the first selection started; word offsets count from here. */
    private int mInitialStart;

    /**
     * Adds the selected text at its offset to the known text. False when it neither overlaps nor
     * touches the known text (the two can't be joined).
     */
    public boolean updateSelectionState(int start, String selectionText) {
        if (mText == null) {
            mText = selectionText;
            mTextStart = start;
            mInitialStart = start;
            return true;
        }
        int end = start + selectionText.length();
        int knownEnd = mTextStart + mText.length();
        if (end < mTextStart || start > knownEnd) return false;
        String before = start < mTextStart ? selectionText.substring(0, mTextStart - start) : "";
        String after = end > knownEnd ? selectionText.substring(knownEnd - start) : "";
        mText = before + mText + after;
        mTextStart = Math.min(start, mTextStart);
        return true;
    }

    /**
     * Writes the word offsets of start and end, counted from the first selection's start (negative
     * before it), into wordIndices[0] and [1]. False when either lies outside the known text.
     */
    public boolean getWordDelta(int start, int end, int[] wordIndices) {
        if (mText == null || start < mTextStart || end > mTextStart + mText.length() || start > end) return false;
        wordIndices[0] = wordsBetween(mInitialStart, start);
        wordIndices[1] = wordsBetween(mInitialStart, end);
        return true;
    }

    /** Words that start in [from, to) of the known text, negative when to is before from. */
    private int wordsBetween(int from, int to) {
        if (to < from) return -wordsBetween(to, from);
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(mText);
        int count = 0;
        for (int boundary = words.first(); boundary != BreakIterator.DONE && boundary < mText.length();
                boundary = words.next()) {
            int offset = boundary + mTextStart;
            if (offset >= from && offset < to && Character.isLetterOrDigit(mText.codePointAt(boundary))) {
                count++;
            }
        }
        return count;
    }
}
