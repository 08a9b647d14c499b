/*
 * Supplies the infobar layout for the Alice web UI by returning the infobar view stub held in the
 * view provider's lazy property, which is resolved on the first request.
 */
package com.yandex.browser.alice.webui.infobars;

import android.view.ViewStub;

import com.yandex.browser.alice.webui.view.AliceWebUiViewProvider;

import kotlin.Lazy;

import org.commonmark.node.NodeApp;
public final class AliceWebUiInfoBarLayoutViewHolder extends NodeApp {

    public final AliceWebUiViewProvider viewProvider;

    public AliceWebUiInfoBarLayoutViewHolder(AliceWebUiViewProvider viewProvider) {
        super(1);
        this.viewProvider = viewProvider;
    }

    @Override
    public final ViewStub getViewStub() {
        return (ViewStub) ((Lazy) viewProvider.infobarsViewStub).getValue();
    }
}
