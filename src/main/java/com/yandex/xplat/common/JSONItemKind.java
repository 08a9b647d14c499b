/*
 * Static lookup tables that map small integer codes to fixed strings, plus one reverse lookup and
 * a JSON array reader. Most getters accept only their listed codes, and on any other value they
 * reach throw null, which raises NullPointerException. The two stringValueOf helpers instead
 * return the literal text "null". bankIdFromName reverses bankName, and both use codes 1 to 14 in
 * the same order. readArray consumes an array's opening token from the given JsonReader and
 * returns a new list.
 */
package com.yandex.xplat.common;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

public abstract class JSONItemKind {

    /**
     * Accepts only codes 1 and 2; 0 or 3 throws NullPointerException.
     */
    public static String getValueChallenge(int value) {
        switch (value) {
            case 1: return "random_amt";
            case 2: return "sms_challenge";
            default: throw null;
        }
    }

    /**
     * Source label; for example, 2 returns "core".
     */
    public static String getValueSource(int value) {
        switch (value) {
            case 1: return "sdk_dialog";
            case 2: return "core";
            default: throw null;
        }
    }

    /**
     * Type label: 1 gives "qr" and 2 gives "sub"; anything else throws.
     */
    public static String getValueType(int value) {
        switch (value) {
            case 1: return "qr";
            case 2: return "sub";
            default: throw null;
        }
    }

    /**
     * Name for codes 1 through 14, in the order bankIdFromName reverses; for example, 14 returns
     * "UnknownBank", while 0 or 15 throws.
     */
    public static String bankName(int i) {
        switch (i) {
            case 1: return "AlfaBank";
            case 2: return "SberBank";
            case 3: return "Tinkoff";
            case 4: return "Vtb";
            case 5: return "GazpromBank";
            case 6: return "BankOfMoscow";
            case 7: return "OpenBank";
            case 8: return "PromsvyazBank";
            case 9: return "RosBank";
            case 10: return "Qiwi";
            case 11: return "CitiBank";
            case 12: return "UnicreditBank";
            case 13: return "RaiffeisenBank";
            case 14: return "UnknownBank";
            default: throw null;
        }
    }

    /**
     * Switch text: 1 is "on" and 2 is "off".
     */
    public static String getStr(int value) {
        switch (value) {
            case 1: return "on";
            case 2: return "off";
            default: throw null;
        }
    }

    /**
     * Matching uses exact, case-sensitive String.equals: "UnknownBank" gives 14, but "unknownbank"
     * matches nothing.
     */
    public static int bankIdFromName(String name) {
        // A null name is reported through the helper before any equals call is made on it.
        if (name == null) {
            mx$$ExternalSyntheticLambda0.m$1("Name is null");
        } else {
            if (name.equals("AlfaBank")) {
                return 1;
            }
            if (name.equals("SberBank")) {
                return 2;
            }
            if (name.equals("Tinkoff")) {
                return 3;
            }
            if (name.equals("Vtb")) {
                return 4;
            }
            if (name.equals("GazpromBank")) {
                return 5;
            }
            if (name.equals("BankOfMoscow")) {
                return 6;
            }
            if (name.equals("OpenBank")) {
                return 7;
            }
            if (name.equals("PromsvyazBank")) {
                return 8;
            }
            if (name.equals("RosBank")) {
                return 9;
            }
            if (name.equals("Qiwi")) {
                return 10;
            }
            if (name.equals("CitiBank")) {
                return 11;
            }
            if (name.equals("UnicreditBank")) {
                return 12;
            }
            if (name.equals("RaiffeisenBank")) {
                return 13;
            }
            if (name.equals("UnknownBank")) {
                return 14;
            }
            // An unmatched name is reported with its text appended to the message.
            bl0$$ExternalSyntheticLambda0.m$1("No enum constant com.yandex.xplat.payment.sdk.BankName.".concat(name));
        }
        // Reached for null or unmatched names if the helper returns; 0 lies outside the 1 to 14
        // range that bankName accepts.
        return 0;
    }

    /**
     * Unlike the throwing getters, codes outside 1 to 3 yield the four-character string "null",
     * not a null reference.
     */
    public static String stringValueOfKind(int i) {
        switch (i) {
            case 1: return "KeyboardButton";
            case 2: return "Results";
            case 3: return "Header";
            default: return "null";
        }
    }

    /**
     * Maps field codes 1 to 5 to lowercase, underscore-separated keys; stringValueOfField maps the
     * same codes to uppercase names.
     */
    public static String getValueField(int value) {
        switch (value) {
            case 1: return "card_number";
            case 2: return "expiration_date";
            case 3: return "cvn";
            case 4: return "email";
            case 5: return "scanner";
            default: throw null;
        }
    }

    /**
     * Card action label: 1 is "NewCardPay" and 2 is "CardBind".
     */
    public static String getValueCardAction(int value) {
        switch (value) {
            case 1: return "NewCardPay";
            case 2: return "CardBind";
            default: throw null;
        }
    }

    /**
     * Analytics screen label: 1 is "main" and 2 is "barcode".
     */
    public static String getAnalyticsStringMain(int value) {
        switch (value) {
            case 1: return "main";
            case 2: return "barcode";
            default: throw null;
        }
    }

    /**
     * Codes 1 to 3 map to "keyboard", "tab" and "header".
     */
    public static String getAnalyticsStringKeyboard(int value) {
        switch (value) {
            case 1: return "keyboard";
            case 2: return "tab";
            case 3: return "header";
            default: throw null;
        }
    }

    /**
     * Same codes as getValueField in uppercase; for example, 3 gives "CVN", while 0 gives the text
     * "null".
     */
    public static String stringValueOfField(int i) {
        switch (i) {
            case 1: return "CARD_NUMBER";
            case 2: return "EXPIRATION_DATE";
            case 3: return "CVN";
            case 4: return "EMAIL";
            case 5: return "SCANNER";
            default: return "null";
        }
    }

    /**
     * Calls beginArray, so the reader must be positioned at an array start; any IOException from
     * the reader propagates.
     */
    public static ArrayList<JSONItem> readArray(JsonReader reader) throws IOException {
        ArrayList<JSONItem> array = new ArrayList<>();
        reader.beginArray();
        return array;
    }
}
