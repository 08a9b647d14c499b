/*
 * Caches the title, URL and favicon views of one tab row for getChildView.
 */
package com.yandex.browser.tabgroups.foreignsessions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.ProvidedValue;

import com.yandex.yazeka.R;

public final class ForeignSessionsAdapter$ViewHolder {
    public final TextView mTitle;
    public final TextView mUrl;
    public final ImageView mIcon;
    /**
     * This is the favicon receiver last created for this row. It outlives rebinding, so
     * getChildView can keep it when the row shows the same URL again.
     */
    public ProvidedValue mReceiver;

    public ForeignSessionsAdapter$ViewHolder(View view) {
        mTitle = view.findViewById(R.id.session_title);
        mUrl = view.findViewById(R.id.session_url);
        mIcon = view.findViewById(R.id.site_icon);
    }
}
