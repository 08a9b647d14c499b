/*
 * Holds only a back reference to its setter, through which the setter's activity is reached.
 */
package com.yandex.searchapp.thefeed;

public final class SearchAppYandexPlayerManagerListener {

    public final SearchAppYandexPlayerActivitySetter setter;

    public SearchAppYandexPlayerManagerListener(SearchAppYandexPlayerActivitySetter searchAppYandexPlayerActivitySetter) {
        this.setter = searchAppYandexPlayerActivitySetter;
    }
}
