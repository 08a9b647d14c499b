/*
 * Category header item with no members of its own; its mTitle is inherited from
 * SimplePreferenceItem.
 */
package com.yandex.browser.preferences.dynamic;

public final class CategoryPreferenceItem extends SimplePreferenceItem {
}
