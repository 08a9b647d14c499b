/*
 * Defines fixed groups of upper-case two-letter country codes and tests membership. GROUP_KUBR has
 * 5 codes, GROUP_GDPR 32, GROUP_CIS 11 and GROUP_INTERNATIONAL_PROJECT 2; the groups overlap, for
 * example KZ is in three of them. All are filled once in the static initializer and are public
 * mutable HashSets, so isFromGroup sees whatever they hold.
 */
package com.yandex.browser.base.utils;

import java.util.HashSet;

public abstract class Regions {
    public static final HashSet GROUP_KUBR;
    public static final HashSet GROUP_GDPR = new HashSet();
    public static final HashSet GROUP_CIS = new HashSet();
    public static final HashSet GROUP_INTERNATIONAL_PROJECT = new HashSet();

    static {
        // GROUP_KUBR is assigned first and then filled through the local kubr alias.
        HashSet kubr = new HashSet();
        GROUP_KUBR = kubr;
        HashSet kubrAndTurkey = new HashSet();
        HashSet kubrMobileCountryCodes = new HashSet();
        kubr.add("KZ");
        kubr.add("UA");
        kubr.add("BY");
        kubr.add("RU");
        kubr.add("UZ");
        kubrAndTurkey.addAll(kubr);
        kubrAndTurkey.add("TR");
        kubrMobileCountryCodes.add(401);
        kubrMobileCountryCodes.add(255);
        kubrMobileCountryCodes.add(257);
        kubrMobileCountryCodes.add(250);
        kubrMobileCountryCodes.add(434);
        HashSet gdpr = GROUP_GDPR;
        gdpr.add("AT");
        gdpr.add("BE");
        gdpr.add("BG");
        gdpr.add("HR");
        gdpr.add("CY");
        gdpr.add("CZ");
        gdpr.add("DK");
        gdpr.add("EE");
        gdpr.add("FI");
        gdpr.add("FR");
        gdpr.add("DE");
        gdpr.add("GR");
        gdpr.add("HU");
        gdpr.add("IS");
        gdpr.add("IE");
        gdpr.add("IT");
        gdpr.add("LV");
        gdpr.add("LI");
        gdpr.add("LT");
        gdpr.add("LU");
        gdpr.add("MT");
        gdpr.add("NL");
        gdpr.add("NO");
        gdpr.add("PL");
        gdpr.add("PT");
        gdpr.add("RO");
        gdpr.add("SK");
        gdpr.add("SI");
        gdpr.add("ES");
        gdpr.add("SE");
        gdpr.add("CH");
        gdpr.add("GB");
        HashSet cis = GROUP_CIS;
        cis.add("RU");
        cis.add("AZ");
        cis.add("AM");
        cis.add("BY");
        cis.add("KZ");
        cis.add("KG");
        cis.add("MD");
        cis.add("TJ");
        cis.add("UZ");
        cis.add("GE");
        cis.add("UA");
        HashSet international = GROUP_INTERNATIONAL_PROJECT;
        international.add("KZ");
        international.add("TR");
    }

    /**
     * Null or empty codes give false; otherwise the code is upper-cased with the default locale
     * before lookup, so ru matches GROUP_KUBR, while RUS or a code with spaces matches nothing.
     */
    public static boolean isFromGroup(String countryCode, HashSet group) {
        return countryCode != null && !countryCode.isEmpty() && group.contains(countryCode.toUpperCase());
    }
}
