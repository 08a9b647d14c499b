/*
 * Names the four weights that FontProviderImpl.getFont turns into typefaces.
 */
package com.yandex.android.utils;

public enum FontProvider$Type {
    REGULAR,
    MEDIUM,
    LIGHT,
    BOLD
}
