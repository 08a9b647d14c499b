package com.yandex.browser.base.utils;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders countries by their localized names with the collator of the current locale.
 */
public final class CountryProvider$1 implements Comparator<CountryItem> {
    public Collator mCollator;

    @Override
    public int compare(CountryItem first, CountryItem second) {
        return mCollator.compare(first.mCountryName, second.mCountryName);
    }
}
