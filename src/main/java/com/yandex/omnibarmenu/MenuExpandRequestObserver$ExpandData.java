/*
 * Immutable value pairing two things: whether an expand began before the menu view was prepared,
 * and the trigger point of the request. MenuFacade builds one per expandMenu call and passes it to
 * every expand-request observer. Equality and hashing use both fields.
 */
package com.yandex.omnibarmenu;

public final class MenuExpandRequestObserver$ExpandData {
    public final boolean isColdExpand;
    public final int triggerPoint;

    public MenuExpandRequestObserver$ExpandData(boolean isColdExpand, int triggerPoint) {
        this.isColdExpand = isColdExpand;
        this.triggerPoint = triggerPoint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuExpandRequestObserver$ExpandData)) {
            return false;
        }
        MenuExpandRequestObserver$ExpandData menuExpandData = (MenuExpandRequestObserver$ExpandData) obj;
        return this.isColdExpand == menuExpandData.isColdExpand && this.triggerPoint == menuExpandData.triggerPoint;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the boolean hash plus the trigger point; for example a cold expand
        // at point 2 gives 1231 * 31 + 2 = 38163.
        return Integer.hashCode(this.triggerPoint) + (Boolean.hashCode(this.isColdExpand) * 31);
    }

    @Override
    public final String toString() {
        return "ExpandData(isColdExpand=" + this.isColdExpand + ", triggerPoint=" + this.triggerPoint + ")";
    }
}
