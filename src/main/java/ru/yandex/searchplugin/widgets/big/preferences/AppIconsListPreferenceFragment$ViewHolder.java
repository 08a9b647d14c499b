/*
 * Caches one list row's title and icon views plus the key of the entry it shows; the key is
 * mutable because rows are recycled and the icon handler reads it when it runs.
 */
package ru.yandex.searchplugin.widgets.big.preferences;

import android.widget.ImageView;
import android.widget.TextView;

public final class AppIconsListPreferenceFragment$ViewHolder {
    public final ImageView icon;
    public final TextView text;
    public String appActivityInfoKey;

    public AppIconsListPreferenceFragment$ViewHolder(TextView text, ImageView icon, String appActivityInfoKey) {
        this.text = text;
        this.icon = icon;
        this.appActivityInfoKey = appActivityInfoKey;
    }
}
