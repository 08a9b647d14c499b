/*
 * Keeps the Resources passed in at construction for a set-default popup view.
 */
package ru.yandex.searchplugin.popup;

import android.content.res.Resources;

public final class SearchAppSetDefaultPopupViewDelegate {
    public final Resources resources;

    public SearchAppSetDefaultPopupViewDelegate(Resources resources) {
        this.resources = resources;
    }
}
