/*
 * Finds the sync widget's icon, title and description views inside the given root by id, and clips
 * the root to its outline. The root and the value 10 are passed to AbstractJsHandler. SimpleWidget
 * reads these three fields, along with the inherited parser field, whenever it binds or updates.
 */
package com.yandex.browser.commonmenu.widgets.simple;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.iot.js.AbstractJsHandler;
import com.yandex.yazeka.R;

public final class SimpleWidgetViewHolder extends AbstractJsHandler {
    public final TextView desc;
    public final ImageView icon;
    public final TextView title;

    public SimpleWidgetViewHolder(ViewGroup itemView) {
        super(itemView, 10);
        // Each cast throws ClassCastException if the id belongs to a view of another type.
        this.icon = (ImageView) ViewUtils.findViewById(R.id.bro_sync_icon, itemView);
        this.title = (TextView) ViewUtils.findViewById(R.id.bro_sync_title, itemView);
        this.desc = (TextView) ViewUtils.findViewById(R.id.bro_sync_desc, itemView);
        itemView.setClipToOutline(true);
    }
}
