package com.yandex.browser.base.utils;

/**
 * One country of the country list: its code and its localized name.
 */
public final class CountryItem {
    public String mCountryCode;
    public String mCountryName;
}
