/*
 * Translates small integer codes, numbered from 1, into strings and flags, and parses two sets of
 * names back into such codes; it also has one helper for string building and one for reading a
 * Parcelable from a Bundle. Two failure styles coexist: the get... and ...Name methods end unknown
 * codes with throw null, which raises a NullPointerException, while the ...String and
 * ...StringValue methods return the four-letter text "null". Several tables share one numbering,
 * so a code from parseLoginAction or parseNecessityState can be passed to the matching name method
 * to get the same text back. There are no fields, and every method is static and independent of
 * the others.
 */
package com.yandex.iot.qr.core;

import android.os.Bundle;
import android.os.Parcelable;

import yads.EnumNameErrors$$ExternalSyntheticLambda0;
import yads.NullNameErrors$$ExternalSyntheticLambda0;

/**
 * Being abstract with no fields, it cannot be instantiated directly and holds no state; all use
 * goes through its static methods.
 */
public abstract class QrValueType$EnumUnboxingLocalUtility {
    /**
     * Mutates the caller's builder: the throwable is appended through its string form (the text
     * "null" if th is null), then the char. The returned string also holds whatever the builder
     * already contained, e.g. a builder holding "err: " yields "err: " plus the throwable text
     * plus c.
     */
    public static String appendThrowableAndChar(StringBuilder sb, Throwable th, char c) {
        sb.append(th);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Codes 1 to 11 give short lowercase strings and share their numbering with
     * socialProviderString, so code 11 yields "other" here and "OTHER" there. Any other code, 0
     * included, reaches throw null and fails with a NullPointerException.
     */
    public static String getCodeString(int i) {
        switch (i) {
            case 1:
                return "vk";
            case 2:
                return "fb";
            case 3:
                return "tw";
            case 4:
                return "mr";
            case 5:
                return "gg";
            case 6:
                return "ok";
            case 7:
                return "ms";
            case 8:
                return "yh";
            case 9:
                return "ra";
            case 10:
                return "esia";
            case 11:
                return "other";
            default:
                throw null;
        }
    }

    /**
     * Codes 1 and 2 yield false and 3 yields true. Tracing 2: the outer test fails, so the block
     * is skipped and false is returned; tracing 4: the block is entered, i == 3 fails and it
     * throws.
     */
    public static boolean getFade(int i) {
        if (i != 1 && i != 2) {
            if (i == 3) {
                return true;
            }
            throw null;
        }
        return false;
    }

    /**
     * Codes run 1 to 33 with no gaps, and code 1 alone maps to the empty string. Renumbering
     * existing cases would change what any stored code maps to, so new names need new case
     * numbers.
     */
    public static String getMethodName(int i) {
        switch (i) {
            case 1:
                return "";
            case 2:
                return "ready";
            case 3:
                return "getSms";
            case 4:
                return "debugOnly_getAppVerificationHashForSms";
            case 5:
                return "requestLoginCredentials";
            case 6:
                return "saveLoginCredentials";
            case 7:
                return "socialAuth";
            case 8:
                return "samlSsoAuth";
            case 9:
                return "requestMagicLinkParams";
            case 10:
                return "getPhoneRegionCode";
            case 11:
                return "requestSavedExperiments";
            case 12:
                return "sendMetrics";
            case 13:
                return "showDebugInfo";
            case 14:
                return "requestPhoneNumberHint";
            case 15:
                return "storePhoneNumber";
            case 16:
                return "getCustomEulaStrings";
            case 17:
                return "setPopupSize";
            case 18:
                return "close";
            case 19:
                return "chooseAccount";
            case 20:
                return "beginChangePasswordFlow";
            case 21:
                return "primaryActionTriggered";
            case 22:
                return "getXTokenClientId";
            case 23:
                return "getOtp";
            case 24:
                return "finishWithUrlOpeningByHost";
            case 25:
                return "finishWithItemClickHandler";
            case 26:
                return "deletedAccountAuth";
            case 27:
                return "openExternalUrl";
            case 28:
                return "webauthnAuth";
            case 29:
                return "webauthnReg";
            case 30:
                return "getWebAuthNAvailability";
            case 31:
                return "deviceUnbinded";
            case 32:
                return "itemClickHandler";
            case 33:
                return "performVibration";
            default:
                throw null;
        }
    }

    /**
     * Returns the standard Android manifest permission names for codes 1 to 13; out-of-range codes
     * throw a NullPointerException.
     */
    public static String getPermissionString(int i) {
        switch (i) {
            case 1:
                return "android.permission.ACCESS_COARSE_LOCATION";
            case 2:
                return "android.permission.ACCESS_FINE_LOCATION";
            case 3:
                return "android.permission.ACCESS_BACKGROUND_LOCATION";
            case 4:
                return "android.permission.ACCESS_NETWORK_STATE";
            case 5:
                return "android.permission.RECORD_AUDIO";
            case 6:
                return "android.permission.READ_CONTACTS";
            case 7:
                return "android.permission.CALL_PHONE";
            case 8:
                return "android.permission.READ_EXTERNAL_STORAGE";
            case 9:
                return "android.permission.WRITE_EXTERNAL_STORAGE";
            case 10:
                return "android.permission.CAMERA";
            case 11:
                return "android.permission.BLUETOOTH_CONNECT";
            case 12:
                return "android.permission.READ_PHONE_STATE";
            case 13:
                return "android.permission.WAKE_LOCK";
            default:
                throw null;
        }
    }

    /**
     * Returns a long for codes 1 to 6. Codes 1 to 5 give 3600000 times 1, 3, 6, 12 and 24, but
     * code 6 gives 5000, so the codes are not ordered by size and comparing codes does not compare
     * the values.
     */
    public static long getTimeIntervalMillis(int i) {
        switch (i) {
            case 1:
                return 3600000L;
            case 2:
                return 10800000L;
            case 3:
                return 21600000L;
            case 4:
                return 43200000L;
            case 5:
                return 86400000L;
            case 6:
                return 5000L;
            default:
                throw null;
        }
    }

    /**
     * Only code 2 yields true; codes 1 and 3 yield false and any other code throws. Against
     * getFade, codes 2 and 3 swap roles: getFade(3) is true while getTranslate(3) is false, and
     * getTranslate(2) is true while getFade(2) is false.
     */
    public static boolean getTranslate(int i) {
        if (i != 1) {
            if (i == 2) {
                return true;
            }
            if (i == 3) {
                return false;
            }
            throw null;
        }
        return false;
    }

    /**
     * Maps codes 1 to 11 to snake_case key strings; codes 8 and 9 differ only by a "_v2" suffix,
     * so they are distinct keys. Unknown codes throw.
     */
    public static String getValue(int i) {
        switch (i) {
            case 1:
                return "alice_smart_devices_pin_code";
            case 2:
                return "market_partner_pin_code";
            case 3:
                return "yango_pay_pin_code";
            case 4:
                return "disk_pin_code";
            case 5:
                return "mail_pin_code";
            case 6:
                return "direct_pin_code";
            case 7:
                return "invest_pin_code";
            case 8:
                return "bank_pin_code";
            case 9:
                return "bank_pin_code_v2";
            case 10:
                return "generic_imap_settings";
            case 11:
                return "mailish_social_code";
            default:
                throw null;
        }
    }

    /**
     * The class loader of cls is set on the bundle before reading, so the bundle can find that
     * class when it unparcels the value; without it, a Parcelable class from app code may fail to
     * load. The loader change stays on the bundle after return, a missing key gives null, and a
     * null cls throws before the read.
     */
    public static Parcelable getParcelableFromBundle(Bundle bundle, Class cls, String str) {
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.getParcelable(str);
    }

    /**
     * Code 1 gives "EXACTLY_ONE_ACCOUNT", 2 gives "ONE_OR_MORE_ACCOUNT", and others throw.
     * accountCountStringValue has the same mapping but returns "null" for unknown codes.
     */
    public static String accountCountName(int i) {
        if (i != 1) {
            if (i == 2) {
                return "ONE_OR_MORE_ACCOUNT";
            }
            throw null;
        }
        return "EXACTLY_ONE_ACCOUNT";
    }

    /**
     * Same 1 to 15 table as loginActionStringValue and the inverse of parseLoginAction, e.g.
     * parseLoginAction("TOTP") is 4 and loginActionName(4) is "TOTP". This version throws on
     * unknown codes, including the 0 that parseLoginAction returns after reporting a bad name.
     */
    public static String loginActionName(int i) {
        switch (i) {
            case 1:
                return "CAROUSEL";
            case 2:
                return "SOCIAL";
            case 3:
                return "PASSWORD";
            case 4:
                return "TOTP";
            case 5:
                return "REGISTRATION";
            case 6:
                return "PHONISH";
            case 7:
                return "AUTOLOGIN";
            case 8:
                return "EMPTY";
            case 9:
                return "MAILISH_GIMAP";
            case 10:
                return "MAGIC_LINK";
            case 11:
                return "TRACK_ID";
            case 12:
                return "QR_ON_TV";
            case 13:
                return "SMS";
            case 14:
                return "LOGIN_RESTORE";
            case 15:
                return "REG_NEO_PHONISH";
            default:
                throw null;
        }
    }

    /**
     * Code 1 gives "ONE_TIME_LIMIT" and 2 gives "DAILY_LIMIT"; any other code throws.
     */
    public static String limitTypeName(int i) {
        if (i != 1) {
            if (i == 2) {
                return "DAILY_LIMIT";
            }
            throw null;
        }
        return "ONE_TIME_LIMIT";
    }

    /**
     * Inverse of parseNecessityState over codes 1 to 3, e.g. "OPTIONAL" parses to 2 and 2 maps
     * back to "OPTIONAL". The 0 returned for a bad name makes this method throw.
     */
    public static String necessityName(int i) {
        if (i == 1) {
            return "NOT_USED";
        }
        if (i != 2) {
            if (i == 3) {
                return "REQUIRED";
            }
            throw null;
        }
        return "OPTIONAL";
    }

    /**
     * Unknown codes, 0 included, return the text "null" rather than a null reference, so a null
     * check on the result never detects an unknown code.
     */
    public static String lifecycleEventString(int i) {
        switch (i) {
            case 1:
                return "ON_ATTACH";
            case 2:
                return "ON_DETACH";
            case 3:
                return "ON_CREATE";
            case 4:
                return "ON_DESTROY";
            case 5:
                return "ON_DESTROY_VIEW";
            case 6:
                return "ON_VIEW_CREATED";
            case 7:
                return "ON_START";
            case 8:
                return "ON_STOP";
            case 9:
                return "ON_PAUSE";
            case 10:
                return "ON_RESUME";
            default:
                return "null";
        }
    }

    /**
     * Code 1 gives "QR", 2 gives "MANUAL", and every other code the text "null".
     */
    public static String inputSourceString(int i) {
        if (i != 1) {
            return i != 2 ? "null" : "MANUAL";
        }
        return "QR";
    }

    public static String accountCountStringValue(int i) {
        if (i != 1) {
            return i != 2 ? "null" : "ONE_OR_MORE_ACCOUNT";
        }
        return "EXACTLY_ONE_ACCOUNT";
    }

    /**
     * The table matches loginActionName, but unknown codes yield the text "null" instead of
     * throwing. That makes it the variant that tolerates 0 or out-of-range codes.
     */
    public static String loginActionStringValue(int i) {
        switch (i) {
            case 1:
                return "CAROUSEL";
            case 2:
                return "SOCIAL";
            case 3:
                return "PASSWORD";
            case 4:
                return "TOTP";
            case 5:
                return "REGISTRATION";
            case 6:
                return "PHONISH";
            case 7:
                return "AUTOLOGIN";
            case 8:
                return "EMPTY";
            case 9:
                return "MAILISH_GIMAP";
            case 10:
                return "MAGIC_LINK";
            case 11:
                return "TRACK_ID";
            case 12:
                return "QR_ON_TV";
            case 13:
                return "SMS";
            case 14:
                return "LOGIN_RESTORE";
            case 15:
                return "REG_NEO_PHONISH";
            default:
                return "null";
        }
    }

    /**
     * Same numbering as getCodeString; unknown codes, 0 included, give the text "null".
     */
    public static String socialProviderString(int i) {
        switch (i) {
            case 1:
                return "VKONTAKTE";
            case 2:
                return "FACEBOOK";
            case 3:
                return "TWITTER";
            case 4:
                return "MAILRU";
            case 5:
                return "GOOGLE";
            case 6:
                return "ODNOKLASSNIKI";
            case 7:
                return "MICROSOFT";
            case 8:
                return "YAHOO";
            case 9:
                return "RAMBLER";
            case 10:
                return "ESIA";
            case 11:
                return "OTHER";
            default:
                return "null";
        }
    }

    /**
     * Code 5 here and code 4 in blackoutEventString both give "DEBUG", so equal text does not
     * imply equal codes across these tables. Unknown codes give "null".
     */
    public static String stateChangeReasonString(int i) {
        switch (i) {
            case 1:
                return "STARTUP";
            case 2:
                return "RELOAD";
            case 3:
                return "LOGIN";
            case 4:
                return "LOGOUT";
            case 5:
                return "DEBUG";
            case 6:
                return "BLACKOUT";
            case 7:
                return "LOCKED";
            default:
                return "null";
        }
    }

    /**
     * Codes 1 to 6; unknown codes give the text "null" rather than throwing.
     */
    public static String blackoutEventString(int i) {
        switch (i) {
            case 1:
                return "JS_API";
            case 2:
                return "LOGIN_FAIL";
            case 3:
                return "LOGOUT_FAIL";
            case 4:
                return "DEBUG";
            case 5:
                return "STOP_BLACKOUT";
            case 6:
                return "STOP_LOCKED";
            default:
                return "null";
        }
    }

    /**
     * Each constant is tested in turn with equals, so matching is exact and case-sensitive: "totp"
     * or " TOTP" does not match. A null name goes to reportNullName and an unmatched one to
     * reportUnknownConstant, whose message has the name appended.
     */
    public static int parseLoginAction(String str) {
        if (str != null) {
            if (str.equals("CAROUSEL")) {
                return 1;
            }
            if (str.equals("SOCIAL")) {
                return 2;
            }
            if (str.equals("PASSWORD")) {
                return 3;
            }
            if (str.equals("TOTP")) {
                return 4;
            }
            if (str.equals("REGISTRATION")) {
                return 5;
            }
            if (str.equals("PHONISH")) {
                return 6;
            }
            if (str.equals("AUTOLOGIN")) {
                return 7;
            }
            if (str.equals("EMPTY")) {
                return 8;
            }
            if (str.equals("MAILISH_GIMAP")) {
                return 9;
            }
            if (str.equals("MAGIC_LINK")) {
                return 10;
            }
            if (str.equals("TRACK_ID")) {
                return 11;
            }
            if (str.equals("QR_ON_TV")) {
                return 12;
            }
            if (str.equals("SMS")) {
                return 13;
            }
            if (str.equals("LOGIN_RESTORE")) {
                return 14;
            }
            if (str.equals("REG_NEO_PHONISH")) {
                return 15;
            }
            // str is known to be non-null in this branch, so concat cannot fail on it.
            EnumNameErrors$$ExternalSyntheticLambda0.reportUnknownConstant("No enum constant com.yandex.passport.api.PassportLoginAction.".concat(str));
        } else {
            NullNameErrors$$ExternalSyntheticLambda0.reportNullName("Name is null");
        }
        // Reached only after one of the report calls returns. 0 lies outside the 1-based code
        // range, so the name methods throw on it and the string methods give "null".
        return 0;
    }

    /**
     * Same exact, case-sensitive lookup as parseLoginAction over three names; results 1 to 3 match
     * necessityName, and null or unknown names are reported, then 0 is returned.
     */
    public static int parseNecessityState(String str) {
        if (str != null) {
            if (str.equals("NOT_USED")) {
                return 1;
            }
            if (str.equals("OPTIONAL")) {
                return 2;
            }
            if (str.equals("REQUIRED")) {
                return 3;
            }
            EnumNameErrors$$ExternalSyntheticLambda0.reportUnknownConstant("No enum constant com.yandex.passport.data.models.LiteDataNecessityState.".concat(str));
        } else {
            NullNameErrors$$ExternalSyntheticLambda0.reportNullName("Name is null");
        }
        return 0;
    }
}
