/*
 * Immutable value that locates a suggest by its index in a container plus row and column, with
 * optional view coordinates. Identity, hashing and the string form all use only the index, row and
 * column, so the view coordinates are carried along but never distinguish two positions.
 */
package com.yandex.suggest.mvp;

public class SuggestPosition {

    /**
     * Shared sentinel with every coordinate, including both view coordinates, set to -1.
     */
    public static final SuggestPosition NO_SUGGEST_POSITION = new SuggestPosition(-1, -1, -1);

    public final int mPositionInContainer;
    public final int mRow;
    public final int mColumn;
    public final int mViewX;
    public final int mViewY;

    /**
     * View coordinates default to -1 when only the grid position is known.
     */
    public SuggestPosition(final int positionInContainer, final int row, final int column) {
        this(positionInContainer, row, column, -1, -1);
    }

    public SuggestPosition(final int positionInContainer, final int row, final int column,
                           final int viewX, final int viewY) {
        mPositionInContainer = positionInContainer;
        mRow = row;
        mColumn = column;
        mViewX = viewX;
        mViewY = viewY;
    }

    /**
     * Two positions that differ only in mViewX or mViewY are equal; the getClass check also makes
     * an instance of a subclass unequal to a plain SuggestPosition.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final SuggestPosition that = (SuggestPosition) o;

        if (mPositionInContainer != that.mPositionInContainer) {
            return false;
        }
        if (mRow != that.mRow) {
            return false;
        }
        if (mColumn != that.mColumn) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only the fields compared in equals take part
        int result = mPositionInContainer;
        // Example: for position 1, row 2, column 3 the hash is (1 * 31 + 2) * 31 + 3 = 1026.
        result = 31 * result + mRow;
        result = 31 * result + mColumn;
        return result;
    }

    @Override
    public final String toString() {
        // View coordinates are left out of the text.
        return "SuggestPosition{" +
                "PositionInContainer=" + mPositionInContainer +
                ", Row=" + mRow +
                ", Column=" + mColumn +
                '}';
    }
}
