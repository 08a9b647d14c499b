/*
 * Holds lookup tables that turn enum ordinals into small 1-based case numbers, which a switch
 * elsewhere branches on in place of the ordinal itself. The static initializer fills every table
 * once, when the class is first initialized, and keeps two of them in public fields. A slot left
 * at zero means the constant has no case of its own, so the reader takes its fallback branch;
 * ConvertKt reads the YB card table this way when it picks a card kind.
 */
package com.yandex.payment.sdk.core.utils;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.payment.sdk.core.data.SbpChallengeInfo;
import com.yandex.xplat.payment.sdk.CardPaymentSystem;
import com.yandex.xplat.payment.sdk.PaymentPollingResult;
import com.yandex.xplat.payment.sdk.YBCardType;

public abstract class ConvertKt$WhenMappings {
    /**
     * Indexed by xplat YBCardType ordinal: ordinal 1 holds 1, ordinal 2 holds 2, and all others
     * hold 0. ConvertKt reads it to choose ProCard, SplitCard or the PlusCard fallback.
     */
    public static final int[] $EnumSwitchMapping$4;
    /**
     * Holds 1 at index 0 of an array sized by
     * ZoomStateImpl$$ExternalSyntheticOutline0.values(1).length; any slots past index 0 stay 0.
     */
    public static final int[] $EnumSwitchMapping$7;

    static {
        // Each table is sized by its enum's constant count, so every ordinal of that enum is a
        // valid index, and all slots start at zero until the assignments below fill them.
        int[] cardPaymentSystemMapping = new int[CardPaymentSystem.values().length];
        try {
            cardPaymentSystemMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cardPaymentSystemMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cardPaymentSystemMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cardPaymentSystemMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cardPaymentSystemMapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cardPaymentSystemMapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cardPaymentSystemMapping[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            cardPaymentSystemMapping[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            cardPaymentSystemMapping[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            cardPaymentSystemMapping[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            cardPaymentSystemMapping[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            cardPaymentSystemMapping[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            cardPaymentSystemMapping[12] = 13;
        } catch (NoSuchFieldError e) {}
        int[] sbpChallengeMethodMapping = new int[SbpChallengeInfo.SbpChallengeMethod.values().length];
        try {
            sbpChallengeMethodMapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sbpChallengeMethodMapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        int[] firstBinaryMapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(2).length];
        try {
            firstBinaryMapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            firstBinaryMapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        int[] secondBinaryMapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(2).length];
        try {
            secondBinaryMapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            secondBinaryMapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        // Only ordinals 1 and 2 get entries, so ordinal 0 and any later ordinals stay 0 and reach
        // the reader's fallback branch.
        int[] ybCardTypeMapping = new int[YBCardType.values().length];
        try {
            ybCardTypeMapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ybCardTypeMapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after both entries are written, so once class initialization
        // completes, readers see the finished table.
        $EnumSwitchMapping$4 = ybCardTypeMapping;
        int[] bankMapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(14).length];
        try {
            bankMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bankMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bankMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            bankMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            bankMapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            bankMapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            bankMapping[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            bankMapping[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            bankMapping[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            bankMapping[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            bankMapping[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            bankMapping[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            bankMapping[12] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            bankMapping[13] = 14;
        } catch (NoSuchFieldError e) {}
        int[] thirdBinaryMapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(2).length];
        try {
            thirdBinaryMapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            thirdBinaryMapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        int[] singleValueMapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(1).length];
        try {
            singleValueMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        // The field is published after its single entry has been set.
        $EnumSwitchMapping$7 = singleValueMapping;
        int[] pollingResultMapping = new int[PaymentPollingResult.values().length];
        try {
            pollingResultMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pollingResultMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
