/*
 * Tags a URL passed to addUrl as general or incognito.
 */
package com.yandex.browser.dashboard.dashboardservice.common;

public enum UrlSourceType {
    GENERAL_URL,
    INCOGNITO_URL
}
