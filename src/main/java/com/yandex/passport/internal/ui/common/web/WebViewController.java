/*
 * Controls a WebViewUi. It installs an outline provider on the web view at construction, and
 * showError swaps the visible part for an error message.
 */
package com.yandex.passport.internal.ui.common.web;

import android.widget.TextView;

import androidx.compose.ui.window.PopupLayout$2;

import com.yandex.passport.R;

public final class WebViewController {
    public final WebViewUi ui;

    public WebViewController(WebViewUi ui) {
        this.ui = ui;
        ui.webView.setOutlineProvider(new PopupLayout$2(this, 6));
    }

    /**
     * messageId is a string resource id. The error layout becomes VISIBLE (0), while progress and
     * the web view become GONE (8).
     */
    public final void showError(int messageId) {
        this.ui.errorLayout.setVisibility(0);
        ((TextView) this.ui.errorLayout.findViewById(R.id.text_error_message)).setText(messageId);
        this.ui.progress.setVisibility(8);
        this.ui.webView.setVisibility(8);
    }
}
