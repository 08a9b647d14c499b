/*
 * Turns small integer codes into fixed name strings, turns one kind of name into a code, and
 * builds a few strings, sums and map entries. Each lookup depends only on its argument.
 * errorCodeName, getValue and operationName throw NullPointerException through throw null for
 * codes out of range, while statusName and typeName return the literal text "null" instead. No
 * state is shared, so calls may come in any order.
 */
package com.yandex.quark.card;

import com.yandex.xplat.common.TypeSupport;

import com.yandex.xplat.common.StringJSONItem;
import com.yandex.xplat.eventus.common.ValueMapBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

public abstract class CardOrigin$EnumUnboxingLocalUtility {
    /**
     * StringBuilder.append prints a null Boolean as "null", so a null value yields the prefix
     * followed by that text; the raw list receives a String.
     */
    public static void addBooleanEntry(String prefix, Boolean value, ArrayList list) {
        StringBuilder sb1 = new StringBuilder(prefix);
        sb1.append(value);
        list.add(sb1.toString());
    }

    /**
     * For prefix "x=" and 1.5 the list gains "x=1.5"; a null value gives "x=null".
     */
    public static void addDoubleEntry(String prefix, Double value, ArrayList list) {
        StringBuilder sb1 = new StringBuilder(prefix);
        sb1.append(value);
        list.add(sb1.toString());
    }

    /**
     * Returns offset plus whatever TypeSupport.int64 yields for value. Reassigning the offset
     * parameter does not touch the caller's variable, so callers must use the returned sum.
     */
    public static long addInt64State(int value, long offset) {
        long i1 = TypeSupport.int64(value);
        offset = i1 + offset;
        return offset;
    }

    /**
     * Codes 1 through 27 each map to one name. str1 starts as "restrictedCard", and case 18
     * returns str1 untouched, so code 18 yields that name. Any other code, including 0 or a
     * negative one, reaches throw null and raises NullPointerException.
     */
    public static String errorCodeName(int value) {
        String str1 = "restrictedCard";
        String str2 = "googlePay";
        String str3 = "paymentTimeout";
        String str4 = "limitExceeded";
        String str5 = "userCancelled";
        String str6 = "unknown";
        String str7 = "expiredCard";
        String str8 = "internalError";
        String str9 = "paymentCancelled";
        String str10 = "noEmail";
        String str11 = "fail3DS";
        String str12 = "tooManyCards";
        String str13 = "promocodeAlreadyUsed";
        String str14 = "paymentMethodNotFound";
        String str15 = "transactionNotPermitted";
        String str16 = "invalidProcessingRequest";
        String str17 = "passportAccountNotAuthorized";
        String str18 = "bindingInvalidArgument";
        String str19 = "notEnoughFunds";
        String str20 = "sbpBanksNotFound";
        String str21 = "sbpBankListLoadFailed";
        String str22 = "startBankError";
        String str23 = "paymentAuthorizationReject";
        String str24 = "creditRejected";
        String str25 = "paymentGatewayTechnicalError";
        switch (value) {
            case 1:
                str1 = str6;
                return str1;
            case 2:
                str1 = str8;
                return str1;
            case 3:
                str1 = "authorization";
                return str1;
            case 4:
                str1 = "network";
                return str1;
            case 5:
                str1 = str18;
                return str1;
            case 6:
                str1 = str12;
                return str1;
            case 7:
                str1 = str2;
                return str1;
            case 8:
                str1 = str11;
                return str1;
            case 9:
                str1 = str7;
                return str1;
            case 10:
                str1 = str16;
                return str1;
            case 11:
                str1 = str4;
                return str1;
            case 12:
                str1 = str19;
                return str1;
            case 13:
                str1 = str23;
                return str1;
            case 14:
                str1 = str9;
                return str1;
            case 15:
                str1 = str25;
                return str1;
            case 16:
                str1 = str3;
                return str1;
            case 17:
                str1 = str13;
                return str1;
            case 18:
                return str1;
            case 19:
                str1 = str15;
                return str1;
            case 20:
                str1 = str5;
                return str1;
            case 21:
                str1 = str24;
                return str1;
            case 22:
                str1 = str10;
                return str1;
            case 23:
                str1 = str20;
                return str1;
            case 24:
                str1 = str14;
                return str1;
            case 25:
                str1 = str22;
                return str1;
            case 26:
                str1 = str21;
                return str1;
            case 27:
                str1 = str17;
                return str1;
            default:
                throw null;
        }
    }

    /**
     * Codes 1 through 11 each select one bank identifier, with 4 giving "unknown". Code 11 breaks
     * out of the switch to reach the final return, and any other code throws NullPointerException.
     */
    public static String getValue(int value) {
        String openBank = "open_bank";
        String rosBank = "ros_bank";
        String alphaBank = "alpha_bank";
        String raiffeisenBank = "raiffeisen_bank";
        String unknownBank = "unknown";
        String tinkoff = "tinkoff";
        String promsvyaz = "promsvyaz";
        String gazprom = "gazprom";
        String vtb = "vtb";
        String unicredit = "unicredit";
        String sberbank = "sberbank";
        switch (value) {
            case 1:
                return sberbank;
            case 2:
                return vtb;
            case 3:
                return gazprom;
            case 4:
                return unknownBank;
            case 5:
                return tinkoff;
            case 6:
                return alphaBank;
            case 7:
                return openBank;
            case 8:
                return promsvyaz;
            case 9:
                return rosBank;
            case 10:
                return unicredit;
            case 11:
                break;
            default:
                throw null;
        }
        return raiffeisenBank;
    }

    /**
     * str1 defaults to "delete", so code 3 passes every test and returns it. Code 1 gives
     * "create", code 2 gives "update", and any other code throws NullPointerException.
     */
    public static String operationName(int value) {
        String str1 = "delete";
        if (value == 1) {
            str1 = "create";
        } else if (value == 2) {
            str1 = "update";
        } else if (value != 3) {
            throw null;
        }
        return str1;
    }

    /**
     * Maps a name to a code: the two accepted names give 1 and 2. A null name or any other name
     * instead hands a message to a helper. If that helper returns, the method falls through to 0,
     * a code no accepted name produces.
     */
    public static int parseAcquirer(String name) {
        if (name != null) {
            if (name.equals("kassa")) {
                return 1;
            }
            if (name.equals("tinkoff")) {
                return 2;
            }
            // concat is reached only after the null check above, so name is non-null here.
            bl0$$ExternalSyntheticLambda0.m$1("No enum constant com.yandex.payment.sdk.core.data.Acquirer.".concat(name));
        } else {
            mx$$ExternalSyntheticLambda0.m$1("Name is null");
        }
        return 0;
    }

    /**
     * Codes 1 to 4 map in order to NONE, INCOMPLETE, COMPLETED and EXPIRED. Every other code
     * returns the four-letter text "null", not a null reference, so callers must compare against
     * that text to spot an unknown code.
     */
    public static String statusName(int value) {
        String str1 = "EXPIRED";
        String str2 = "COMPLETED";
        String str3 = "INCOMPLETE";
        String str4 = "NONE";
        if (value == 1) {
            return str4;
        } else {
            if (value == 2) {
                return str3;
            } else {
                if (value == 3) {
                    return str2;
                } else {
                    if (value != 4) {
                        return "null";
                    } else {
                        return str1;
                    }
                }
            }
        }
    }

    /**
     * Codes 1 to 6 map to TOKEN, CHECKOUT, PAYMENT, SUBSCRIPTION, BY_TOKEN and CHECKOUT_OLD. Code
     * 5 returns str1 unchanged, which still holds "BY_TOKEN", and code 6 breaks to the final
     * return. Any other code yields the text "null".
     */
    public static String typeName(int value) {
        String str1 = "BY_TOKEN";
        String str2 = "PAYMENT";
        String str3 = "SUBSCRIPTION";
        String str4 = "CHECKOUT_OLD";
        String str5 = "TOKEN";
        String str6 = "CHECKOUT";
        switch (value) {
            case 1:
                str1 = str5;
                return str1;
            case 2:
                str1 = str6;
                return str1;
            case 3:
                str1 = str2;
                return str1;
            case 4:
                str1 = str3;
                return str1;
            case 5:
                return str1;
            case 6:
                break;
            default:
                return "null";
        }
        return str4;
    }

    // putStringItem moved to ValueMapBuilder, its only caller.

    public static ValueMapBuilder putStringItemAndBuild(String value, LinkedHashMap map, String key, LinkedHashMap builderMap) {
        // The entry goes into map, while the returned builder wraps builderMap. The new entry
        // reaches the builder only when the caller passes the same map for both arguments.
        map.put(key, new StringJSONItem(value));
        return new ValueMapBuilder(builderMap);
    }
}
