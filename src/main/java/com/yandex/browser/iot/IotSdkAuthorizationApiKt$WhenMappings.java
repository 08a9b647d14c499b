/*
 * Lookup tables that turn enum constants into dense case numbers for switch statements: a switch
 * reads table[constant.ordinal()] and branches on the result. Each write is wrapped so that a
 * constant absent from the enum at run time leaves its slot at 0, the no-match case, instead of
 * failing class initialization. Every table is built once, when the class loads.
 */
package com.yandex.browser.iot;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.auth.browser.api.account.AccountEnvironment;
import com.yandex.auth.browser.api.account.PassportAccountInfoType;

public abstract class IotSdkAuthorizationApiKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        int[] mapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(5).length];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        // PRODUCTION maps to 1 and TESTING to 2; any other environment reads 0.
        int[] environmentMapping = new int[AccountEnvironment.values().length];
        try {
            environmentMapping[AccountEnvironment.PRODUCTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            environmentMapping[AccountEnvironment.TESTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = environmentMapping;
        // Nine account types get 1 through 9 in the order listed, so CHILDISH reads 2 and
        // UNDEFINED reads 9; any other type reads 0.
        int[] accountTypeMapping = new int[PassportAccountInfoType.values().length];
        try {
            accountTypeMapping[PassportAccountInfoType.MUSIC_PHONISH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            accountTypeMapping[PassportAccountInfoType.CHILDISH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            accountTypeMapping[PassportAccountInfoType.LITE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            accountTypeMapping[PassportAccountInfoType.MAILISH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            accountTypeMapping[PassportAccountInfoType.PDD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            accountTypeMapping[PassportAccountInfoType.PHONISH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            accountTypeMapping[PassportAccountInfoType.PORTAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            accountTypeMapping[PassportAccountInfoType.SOCIAL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            accountTypeMapping[PassportAccountInfoType.UNDEFINED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = accountTypeMapping;
    }
}
