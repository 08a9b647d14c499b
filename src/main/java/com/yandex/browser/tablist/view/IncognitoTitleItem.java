/*
 * Data type bound to the incognito title row; it declares no members.
 */
package com.yandex.browser.tablist.view;

public abstract class IncognitoTitleItem {
}
