/*
 * Converts payment data from the xplat types into the SDK's public data types. toMethodList walks
 * every xplat PaymentMethod, converts each one through toPublic(PaymentMethod), then appends
 * entries driven by flags and the new-card option. toPublic(PaymentMethod) yields one of three
 * shapes: a YB card when partner info marks it so, an SBP token, or a plain card. For a card it
 * also maps the system name through toPublic(CardPaymentSystem) and the bank through a 1-based
 * index into BankName. Any ordinal outside the handled ones ends in
 * bl0$$ExternalSyntheticLambda0.m() and a null return.
 */
package com.yandex.payment.sdk.core.utils;

import android.net.Uri;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;


import com.yandex.payment.sdk.core.data.CardId;
import com.yandex.payment.sdk.core.data.CardPaymentSystem;
import com.yandex.xplat.payment.sdk.AvailableMethods;
import com.yandex.xplat.payment.sdk.FamilyInfo;
import com.yandex.xplat.payment.sdk.IconURLs;
import com.yandex.xplat.payment.sdk.PartnerInfo;
import com.yandex.xplat.payment.sdk.PaymentMethod;
import com.yandex.xplat.payment.sdk.YBCardType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import yads.bl0$$ExternalSyntheticLambda0;

public abstract class ConvertKt {
    /**
     * Maps the xplat card system to the public enum purely by ordinal, so both enums must keep
     * their constants in this order. Ordinal 12 yields Unknown, and any ordinal above 12 reaches
     * the default branch.
     */
    public static final CardPaymentSystem toPublic(com.yandex.xplat.payment.sdk.CardPaymentSystem cardPaymentSystem) {
        switch (cardPaymentSystem.ordinal()) {
            case 0:
                return CardPaymentSystem.AmericanExpress;
            case 1:
                return CardPaymentSystem.DinersClub;
            case 2:
                return CardPaymentSystem.DiscoverCard;
            case 3:
                return CardPaymentSystem.JCB;
            case 4:
                return CardPaymentSystem.HUMO;
            case 5:
                return CardPaymentSystem.Maestro;
            case 6:
                return CardPaymentSystem.MasterCard;
            case 7:
                return CardPaymentSystem.MIR;
            case 8:
                return CardPaymentSystem.UnionPay;
            case 9:
                return CardPaymentSystem.Uzcard;
            case 10:
                return CardPaymentSystem.Visa;
            case 11:
                return CardPaymentSystem.VisaElectron;
            case 12:
                return CardPaymentSystem.Unknown;
            // Taken for any ordinal above 12. The caller then receives null, so callers must be
            // ready to handle it.
            default:
                bl0$$ExternalSyntheticLambda0.m();
                return null;
        }
    }

    /**
     * Builds the method list: converted saved methods first in source order, then GooglePay, Cash,
     * Sbp and NewSbpToken when their flags are set, and NewCard last. With no saved methods and
     * every flag false, the result is just [NewCard]. With two saved cards and only cash allowed,
     * it is [card, card, Cash, NewCard].
     */
    public static final ArrayList toMethodList(AvailableMethods availableMethods) {
        Iterable paymentMethods = (Iterable) availableMethods.paymentMethods;
        ArrayList arrayList = new ArrayList();
        Iterator it = paymentMethods.iterator();
        while (it.hasNext()) {
            // Each element is cast to PaymentMethod, so the collection must hold only that type. A
            // null returned by toPublic is added to the list as is.
            arrayList.add(toPublic((PaymentMethod) it.next()));
        }
        if (availableMethods.isGooglePayAvailable) {
            arrayList.add(com.yandex.payment.sdk.core.data.PaymentMethod.GooglePay.INSTANCE);
        }
        if (availableMethods.isCashAvailable) {
            arrayList.add(com.yandex.payment.sdk.core.data.PaymentMethod.Cash.INSTANCE);
        }
        if (availableMethods.isSpbQrAvailable) {
            arrayList.add(com.yandex.payment.sdk.core.data.PaymentMethod.Sbp.INSTANCE);
        }
        if (availableMethods.isNewSbpTokenAvailable) {
            arrayList.add(com.yandex.payment.sdk.core.data.PaymentMethod.NewSbpToken.INSTANCE);
        }
        // NewCard is added unconditionally, so the returned list is never empty.
        arrayList.add(com.yandex.payment.sdk.core.data.PaymentMethod.NewCard.INSTANCE);
        return arrayList;
    }

    /**
     * Chooses the public form in a fixed priority: a YB card first, then by type ordinal an SBP
     * token (0) or a card (1); any other type gives null. In both the YB and card results, family
     * info is copied field by field, and it stays null when absent.
     */
    public static final com.yandex.payment.sdk.core.data.PaymentMethod toPublic(PaymentMethod paymentMethod) {
        IconURLs iconURLs = paymentMethod.iconURLs;
        FamilyInfo familyInfo = paymentMethod.familyInfo;
        PartnerInfo partnerInfo = paymentMethod.partnerInfo;
        boolean isYBCard = Utils.orFalse(partnerInfo != null ? Boolean.valueOf(partnerInfo.isYBCard) : null);
        // This is the default for the card branch. Bank ordinal 1 has no case body below, so it
        // keeps this value.
        int bank = 2;
        // The YB branch needs a partnerInfo with a non-null ybCardType and a true result from
        // Utils.orFalse. When partnerInfo is missing, the branch is skipped whatever orFalse
        // returns.
        if (isYBCard && (partnerInfo != null ? partnerInfo.ybCardType : null) != null) {
            String identifier = paymentMethod.identifier;
            boolean orTrue = Utils.orTrue(partnerInfo != null ? Boolean.valueOf(partnerInfo.isYBCardOwner) : null);
            YBCardType yBCardType;
            if (partnerInfo != null) {
                yBCardType = partnerInfo.ybCardType;
            } else {
                yBCardType = null;
            }
            int mappedType;
            if (yBCardType == null) {
                mappedType = -1;
            } else {
                // Looks up the 1-based case number: ybCardType ordinal 1 gives 1, ordinal 2 gives
                // 2, and every other ordinal gives 0.
                mappedType = ConvertKt$WhenMappings.$EnumSwitchMapping$4[yBCardType.ordinal()];
            }
            // Case 1 becomes ProCard and case 2 becomes SplitCard. Anything else, including 0 for
            // an unmapped ordinal, falls back to PlusCard.
            com.yandex.payment.sdk.core.data.YBCardType yBCardType2 = mappedType != 1
                    ? mappedType != 2 ? com.yandex.payment.sdk.core.data.YBCardType.PlusCard
                    : com.yandex.payment.sdk.core.data.YBCardType.SplitCard
                    : com.yandex.payment.sdk.core.data.YBCardType.ProCard;
            com.yandex.payment.sdk.core.data.FamilyInfo publicFamilyInfo;
            if (familyInfo != null) {
                publicFamilyInfo = new com.yandex.payment.sdk.core.data.FamilyInfo(familyInfo.getExpenses(), familyInfo.getLimit(),
                        familyInfo.getFamilyAdminUid(), familyInfo.getFamilyId(), familyInfo.getCurrency(), familyInfo.getFrame(),
                        familyInfo.isUnlimited());
            } else {
                publicFamilyInfo = null;
            }
            // The last constructor argument is always null on this path.
            return new com.yandex.payment.sdk.core.data.PaymentMethod.YBMethod(identifier, orTrue, yBCardType2,
                    publicFamilyInfo, paymentMethod.errorRespCode, paymentMethod.aliases, null);
        }
        // Type ordinal 0 produces an SbpToken and ordinal 1 a Card; the card system and bank below
        // matter only for cards.
        final int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(paymentMethod.type);
        if (ordinal == 0) {
            String identifier = paymentMethod.identifier;
            String memberId = paymentMethod.memberId;
            // A missing memberId becomes an empty string, while memberName and memberNameRus pass
            // through unchanged and may be null.
            if (memberId == null) {
                memberId = "";
            }
            String memberName = paymentMethod.memberName;
            String memberNameRus = paymentMethod.memberNameRus;
            Uri uri;
            String light = iconURLs != null ? iconURLs.light : null;
            if (light != null) {
                // Any failure while parsing an icon URL yields a null Uri instead of aborting the
                // whole conversion. The dark icon below follows the same rule on its own.
                try {
                    uri = Uri.parse(light);
                } catch (Throwable th) {
                    uri = null;
                }
            } else {
                uri = null;
            }
            Uri darkUri;
            String dark = iconURLs != null ? iconURLs.dark : null;
            if (dark != null) {
                try {
                    darkUri = Uri.parse(dark);
                } catch (Throwable th2) {
                    darkUri = null;
                }
            } else {
                darkUri = null;
            }
            String str = paymentMethod.errorRespCode;
            List list = paymentMethod.aliases;
            String str2 = paymentMethod.payload;
            return new com.yandex.payment.sdk.core.data.PaymentMethod.SbpToken(identifier, memberId, memberName, memberNameRus, uri, darkUri, str, list, str2);
        }
        // Types other than 0 and 1 have no public form and give null after m().
        if (ordinal != 1) {
            bl0$$ExternalSyntheticLambda0.m();
            return null;
        }
        String str3 = paymentMethod.identifier;
        String str5 = paymentMethod.account;
        com.yandex.xplat.payment.sdk.CardPaymentSystem cardPaymentSystem;
        // Switching on a String throws NullPointerException when system is null, so card methods
        // need a system name. Only these exact spellings match; any other string, for example
        // lowercase "visa", becomes UNKNOWN.
        switch (paymentMethod.system) {
            case "DinersClubCarteBlanche":
                cardPaymentSystem = com.yandex.xplat.payment.sdk.CardPaymentSystem.DinersClub;
                break;
            case "Maestro":
                cardPaymentSystem = com.yandex.xplat.payment.sdk.CardPaymentSystem.Maestro;
                break;
            case "Uzcard":
                cardPaymentSystem = com.yandex.xplat.payment.sdk.CardPaymentSystem.Uzcard;
                break;
            case "VISA_ELECTRON":
                cardPaymentSystem = com.yandex.xplat.payment.sdk.CardPaymentSystem.VISA_ELECTRON;
                break;
            case "UnionPay":
                cardPaymentSystem = com.yandex.xplat.payment.sdk.CardPaymentSystem.UnionPay;
                break;
            case "AmericanExpress":
                cardPaymentSystem = com.yandex.xplat.payment.sdk.CardPaymentSystem.AmericanExpress;
                break;
            case "MasterCard":
                cardPaymentSystem = com.yandex.xplat.payment.sdk.CardPaymentSystem.MasterCard;
                break;
            case "JCB":
                cardPaymentSystem = com.yandex.xplat.payment.sdk.CardPaymentSystem.JCB;
                break;
            case "MIR":
                cardPaymentSystem = com.yandex.xplat.payment.sdk.CardPaymentSystem.MIR;
                break;
            case "HUMO":
                cardPaymentSystem = com.yandex.xplat.payment.sdk.CardPaymentSystem.HUMO;
                break;
            case "VISA":
                cardPaymentSystem = com.yandex.xplat.payment.sdk.CardPaymentSystem.VISA;
                break;
            case "DiscoverCard":
                cardPaymentSystem = com.yandex.xplat.payment.sdk.CardPaymentSystem.DiscoverCard;
                break;
            default:
                cardPaymentSystem = com.yandex.xplat.payment.sdk.CardPaymentSystem.UNKNOWN;
                break;
        }
        CardPaymentSystem publicSystem = toPublic(cardPaymentSystem);
        // Bank ordinal mapped to a 1-based index
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(paymentMethod.bank)) {
            case 0:
                bank = 1;
                break;
            // Ordinal 1 keeps the initial value 2 set above, so every handled ordinal n ends as
            // bank n + 1.
            case 1:
                break;
            case 2:
                bank = 3;
                break;
            case 3:
                bank = 4;
                break;
            case 4:
                bank = 5;
                break;
            case 5:
                bank = 6;
                break;
            case 6:
                bank = 7;
                break;
            case 7:
                bank = 8;
                break;
            case 8:
                bank = 9;
                break;
            case 9:
                bank = 10;
                break;
            case 10:
                bank = 11;
                break;
            case 11:
                bank = 12;
                break;
            case 12:
                bank = 13;
                break;
            case 13:
                bank = 14;
                break;
            // A bank ordinal above 13 ends the conversion with null.
            default:
                bl0$$ExternalSyntheticLambda0.m();
                return null;
        }
        com.yandex.payment.sdk.core.data.FamilyInfo publicFamilyInfo;
        if (familyInfo != null) {
            publicFamilyInfo = new com.yandex.payment.sdk.core.data.FamilyInfo(familyInfo.getExpenses(), familyInfo.getLimit(),
                    familyInfo.getFamilyAdminUid(), familyInfo.getFamilyId(), familyInfo.getCurrency(), familyInfo.getFrame(),
                    familyInfo.isUnlimited());
        } else {
            publicFamilyInfo = null;
        }
        // Subtracting 1 turns the 1-based bank back into a BankName index: bank ordinal 5 gives
        // bank 6 and BankName.values()[5]. BankName needs at least 14 constants to cover ordinal
        // 13.
        return new com.yandex.payment.sdk.core.data.PaymentMethod.Card(new CardId(str3), publicSystem, str5, com.yandex.payment.sdk.core.data.BankName.values()[bank - 1], publicFamilyInfo, paymentMethod.restrictions, paymentMethod.errorRespCode, paymentMethod.aliases, paymentMethod.payload);
    }
}
