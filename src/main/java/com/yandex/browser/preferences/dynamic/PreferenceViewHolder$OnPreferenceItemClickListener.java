/*
 * Callback that receives the item of a clicked row, delivered by PreferenceViewHolder.click.
 */
package com.yandex.browser.preferences.dynamic;

public interface PreferenceViewHolder$OnPreferenceItemClickListener {
    void onPreferenceClick(PreferenceItem item);
}
