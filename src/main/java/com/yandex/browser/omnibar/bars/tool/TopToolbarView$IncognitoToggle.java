package com.yandex.browser.omnibar.bars.tool;

import android.view.View;
import android.widget.ImageButton;

import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.yazeka.R;

/**
 * The top toolbar's incognito toggle: scaffold is the list switch listener, shared the toggle
 * button, refreshing whether the incognito image is shown.
 * Moved, body unchanged, out of flex.engine.ui.scaffold.ScaffoldUpdate (kind 2).
 */
public final class TopToolbarView$IncognitoToggle {
    public Object scaffold;
    public Object shared;
    public boolean refreshing;

    public TopToolbarView$IncognitoToggle(View view, TabGroupId id, WebViewLambda5 scaffold) {
        this.scaffold = scaffold;
        ImageButton button = view.findViewById(R.id.bro_top_toolbar_toggle_incognito);
        this.shared = button;
        boolean i = id.isIncognito();
        // refreshing starts false, so the image is set explicitly only for an incognito group.
        if (refreshing != i) {
            refreshing = i;
            button.setImageResource(i ? R.drawable.bro_top_toolbar_toggle_incognito_active : R.drawable.bro_top_toolbar_toggle_incognito);
        }
        button.setVisibility(0);
        button.setOnClickListener(AsmOnClick.wrapClickListener(new TopToolbarView$IncognitoToggle$ClickListener(this)));
    }
}
