/*
 * Layout settings handed to each holder through init.
 */
package com.yandex.suggest.adapter;

public interface SuggestsAttrsProvider {
    int getOmniboxPosition();

    int getFactTitleMaxLines();

    int getCustomStyle();

    int getFloatingViewExtraOffset();
}
