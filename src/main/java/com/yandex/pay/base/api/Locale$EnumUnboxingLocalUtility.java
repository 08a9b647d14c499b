/*
 * Static helpers that map small integer ordinals, starting at 1, to fixed strings, plus two
 * helpers for building hash codes and descriptive strings. Each method stands alone, with no
 * shared state and no required call order. For an unknown ordinal, the constant-name mappers
 * return the literal text "null". getValue and getFlowName instead throw a NullPointerException
 * through throw null.
 */
package com.yandex.pay.base.api;

import java.math.BigDecimal;

import kotlin.jvm.internal.Reflection;

public abstract class Locale$EnumUnboxingLocalUtility {
    /**
     * One step of a hash code computation: adds the decimal's hash to the running value and multiplies.
     */
    public static int hashCodeStep(BigDecimal decimal, int addend, int multiplier) {
        // Example: a decimal hash of 7 with addend 2 and multiplier 31 gives (7 + 2) * 31 = 279;
        // overflow wraps as ordinary int arithmetic.
        return (decimal.hashCode() + addend) * multiplier;
    }

    /**
     * Ordinals 1 to 18 map to fixed identifiers; any other value, including 0 or a negative,
     * reaches default and throws NullPointerException.
     */
    public static String getValue(int i) {
        switch (i) {
            case 1:
                return "welcome";
            case 2:
                return "registration";
            case 3:
                return "phoneconfirm";
            case 4:
                return "turbo";
            case 5:
                return "phonish";
            case 6:
                return "relogin";
            case 7:
                return "upgrade";
            case 8:
                return "childishRestrict";
            case 9:
                return "authQr";
            case 10:
                return "webUrlPush";
            case 11:
                return "auth_sdk";
            case 12:
                return "authQrWithoutQr";
            case 13:
                return "authQrWithoutQrSlider";
            case 14:
                return "userMenu";
            case 15:
                return "accountDeleteForever";
            case 16:
                return "payUrl";
            case 17:
                return "managingPlusDevices";
            case 18:
                return "switchMasterMember";
            default:
                throw null;
        }
    }

    /**
     * Appends the Kotlin class of {@code c} to the builder and returns the built string.
     */
    public static String appendKotlinClass(Class c, StringBuilder builder) {
        // The builder is mutated, and the returned string includes any text it already held before
        // the class was appended.
        builder.append(Reflection.getOrCreateKotlinClass(c));
        return builder.toString();
    }

    /**
     * Anything outside 1 to 3 returns the four-character string "null", not a null reference.
     */
    public static String stringValueOf(int i) {
        if (i == 1) {
            return "Top";
        }
        if (i == 2) {
            return "Mid";
        }
        if (i == 3) {
            return "Bottom";
        }
        return "null";
    }

    public static String flowConstantName(int i) {
        // Nested ternary: 1 gives URL_FLOW, 2 gives CART_FLOW, and every other value gives the
        // text "null".
        return i != 1 ? i != 2 ? "null" : "CART_FLOW" : "URL_FLOW";
    }

    /**
     * Unlike flowConstantName, an ordinal other than 1 or 2 throws NullPointerException here
     * instead of returning text.
     */
    public static String getFlowName(int i) {
        if (i == 1) {
            return "url_flow";
        }
        if (i == 2) {
            return "cart_flow";
        }
        throw null;
    }

    /**
     * Ordinals 1 to 7 map to constant names; others yield the string "null", so a null-reference
     * check cannot detect an unknown ordinal.
     */
    public static String typeConstantName(int i) {
        switch (i) {
            case 1:
                return "EMPTY";
            case 2:
                return "PASSWORD";
            case 3:
                return "REGISTRATION";
            case 4:
                return "MAGIC_LINK";
            case 5:
                return "SMS";
            case 6:
                return "LOGIN_RESTORE";
            case 7:
                return "REG_NEO_PHONISH";
            default:
                return "null";
        }
    }
}
