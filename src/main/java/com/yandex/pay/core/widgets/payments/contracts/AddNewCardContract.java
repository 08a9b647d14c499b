/*
 * Carousel item that carries a cashback value and a selection flag, compared by value: equals and
 * hashCode both combine the two fields, so items with equal cashback and the same flag match.
 */
package com.yandex.pay.core.widgets.payments.contracts;

public final class AddNewCardContract implements CarouselContract {
    public final boolean isSelected;
    public final CashbackInfo cashback;

    public AddNewCardContract(CashbackInfo cashback, boolean isSelected) {
        this.isSelected = isSelected;
        this.cashback = cashback;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AddNewCardContract) {
                AddNewCardContract contract = (AddNewCardContract) o;
                if (isSelected == contract.isSelected && cashback.equals(contract.cashback)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For isSelected true, Boolean.hashCode gives 1231, times 31 is 38161, and then the
        // cashback hash is added to that.
        int i = Boolean.hashCode(isSelected) * 31;
        return cashback.hashCode() + i;
    }

    public final String toString() {
        return "AddNewCardContract(isSelected=" + isSelected + ", cashback=" + cashback + ")";
    }
}
