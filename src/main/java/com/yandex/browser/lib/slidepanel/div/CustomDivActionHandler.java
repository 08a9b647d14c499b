/*
 * Contract for handling a div action URI together with its Div2View.
 */
package com.yandex.browser.lib.slidepanel.div;

import android.net.Uri;

import com.yandex.div.core.view2.Div2View;

public interface CustomDivActionHandler {
    boolean handle(Uri uri, Div2View div2View);
}
