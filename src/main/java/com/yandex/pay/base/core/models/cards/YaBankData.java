/*
 * A value object of five boolean flags with field-by-field equality, a 31-based hash and a
 * readable description. The constructor takes the flags in the order isYaBank, isSplit, isPlus,
 * isOwner, isPro. That differs from the field declaration order, so callers must pass arguments by
 * the parameter list.
 */
package com.yandex.pay.base.core.models.cards;

public final class YaBankData {

    public final boolean isOwner;
    public final boolean isPlus;
    public final boolean isPro;
    public final boolean isSplit;
    public final boolean isYaBank;

    public YaBankData(boolean isYaBank, boolean isSplit, boolean isPlus, boolean isOwner,
        boolean isPro) {
        this.isYaBank = isYaBank;
        this.isSplit = isSplit;
        this.isPlus = isPlus;
        this.isOwner = isOwner;
        this.isPro = isPro;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof YaBankData)) {
            return false;
        }
        YaBankData yaBankData = (YaBankData) o;
        return this.isYaBank == yaBankData.isYaBank
            && this.isSplit == yaBankData.isSplit
            && this.isPlus == yaBankData.isPlus
            && this.isOwner == yaBankData.isOwner
            && this.isPro == yaBankData.isPro;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in constructor order, starting from isYaBank and multiplying by 31
        // before each next flag, then adds isPro last without a multiplier. Boolean.hashCode gives
        // 1231 for true and 1237 for false, so swapping any two differing flags changes the
        // result.
        return Boolean.hashCode(this.isPro) + (((((((Boolean.hashCode(this.isYaBank) * 31)
            + Boolean.hashCode(this.isSplit)) * 31) + Boolean.hashCode(
            this.isPlus)) * 31) + Boolean.hashCode(this.isOwner)) * 31);
    }

    @Override
    public final String toString() {
        // Prints the flags in constructor order, not in field declaration order.
        StringBuilder builder = new StringBuilder("YaBankData(isYaBank=");
        builder.append(this.isYaBank);
        builder.append(", isSplit=");
        builder.append(this.isSplit);
        builder.append(", isPlus=");
        builder.append(this.isPlus);
        builder.append(", isOwner=");
        builder.append(this.isOwner);
        builder.append(", isPro=");
        builder.append(this.isPro);
        builder.append(")");
        return builder.toString();
    }
}
