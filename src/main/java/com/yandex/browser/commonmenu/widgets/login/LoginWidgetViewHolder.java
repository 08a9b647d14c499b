/*
 * Looks up the login widget's icon and title inside the given root by id, and clips the root to
 * its outline so the background shape also bounds the children. The root and the value 10 are
 * passed to the AbstractJsHandler constructor.
 */
package com.yandex.browser.commonmenu.widgets.login;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.iot.js.AbstractJsHandler;
import com.yandex.yazeka.R;

public final class LoginWidgetViewHolder extends AbstractJsHandler {
    public final ImageView icon;
    public final TextView title;

    public LoginWidgetViewHolder(ViewGroup itemView) {
        super(itemView, 10);
        // Each lookup's cast throws ClassCastException if the id belongs to a view of another
        // type.
        this.icon = (ImageView) ViewUtils.findViewById(R.id.bro_login_icon, itemView);
        this.title = (TextView) ViewUtils.findViewById(R.id.bro_login_title, itemView);
        itemView.setClipToOutline(true);
    }
}
