package com.yandex.pay.core.widgets.view;

/**
 * Plus information to display about it.
 * @param viewState the plus state displayed to user.
 * @param points available number of points.
 * @param trialEditable whether the trial is editable.
 */
public final class PlusStateView {

    /**
     * Default plus state view.
     */
    public static final PlusStateView DEFAULT_STATE = new PlusStateView(
            4,
            0,
            false
    );

    /**
     * Plus state with points limit reached.
     */
    public static final PlusStateView LIMIT_REACHED = new PlusStateView(
            3,
            0,
            false
    );

    /**
     * Plus state to display to the user.
     */
    public final int viewState;

    /**
     * Available number of points.
     */
    public final int points;

    /**
     * Whether the trial is editable.
     */
    public final boolean trialEditable;

    /**
     * viewState uses codes 1 to 5 (see toString); no value is checked, so other codes are stored
     * as given.
     */
    public PlusStateView(int viewState, int points, boolean trialEditable) {
        this.viewState = viewState;
        this.points = points;
        this.trialEditable = trialEditable;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlusStateView)) return false;
        PlusStateView target = (PlusStateView) obj;
        return this.viewState == target.viewState &&
                this.points == target.points &&
                this.trialEditable == target.trialEditable;
    }

    @Override
    public int hashCode() {
        // viewState values start at 1, the hash uses the zero-based ordinal
        int result = viewState - 1;
        // Example for DEFAULT_STATE: 4 - 1 = 3, then 31 * 3 + 0 = 93, then 31 * 93 + 1237 (hash of
        // false) = 4120.
        result = 31 * result + points;
        result = 31 * result + Boolean.hashCode(trialEditable);
        return result;
    }

    @Override
    public String toString() {
        // Any code outside 1 to 5 prints as "null" rather than throwing.
        return "PlusStateView(viewState=" + (switch (viewState) {
            case 1 -> "PLUS_POINTS";
            case 2 -> "ALMOST_LIMIT";
            case 3 -> "LIMIT_REACHED";
            case 4 -> "NO_LIMIT";
            case 5 -> "PLUS_AFTER_TRIAL";
            default -> "null";
        }) + ", points=" + points + ", trialEditable=" + trialEditable + ")";
    }
}
