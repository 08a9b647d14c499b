package com.yandex.pay.core.widgets.plus.card;

/**
 * State of plus card.
 * @param isSelected the selection state of the plus card.
 * @param info the information about the plus card.
 */
public final class PlusCardStateView {

    /**
     * Default state of plus card.
     */
    public static final PlusCardStateView DEFAULT_STATE = new PlusCardStateView(
            false,
            PlusCardInfo.Companion.getDEFAULT_STATE()
    );

    /**
     * The selection state of the plus card.
     */
    public final boolean isSelected;

    /**
     * The information about the plus card.
     */
    public final PlusCardInfo info;

    /**
     * info must be non-null: equals and hashCode dereference it without a check, so a null info
     * makes them throw NullPointerException.
     */
    public PlusCardStateView(boolean isSelected, PlusCardInfo info) {
        this.isSelected = isSelected;
        this.info = info;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlusCardStateView)) return false;
        PlusCardStateView target = (PlusCardStateView) obj;
        // Equality is by value: both fields must match, and info is compared with its own equals.
        return this.isSelected == target.isSelected && this.info.equals(target.info);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal states always hash alike.
        int result = Boolean.hashCode(isSelected);
        result = 31 * result + info.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PlusCardStateView(isSelected=" + isSelected + ", info=" + info + ")";
    }

}
