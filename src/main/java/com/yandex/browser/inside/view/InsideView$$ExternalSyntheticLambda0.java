/*
 * Runnable bound to an InsideView, whose classId picks the job: id 0 asks the view for an update,
 * and any other id scrolls the focused editable node of the view's web contents into view.
 */
package com.yandex.browser.inside.view;

import org.chromium.content_public.browser.WebContents;

public final class InsideView$$ExternalSyntheticLambda0 implements Runnable {
    public final int classId;
    public final InsideView view;

    public InsideView$$ExternalSyntheticLambda0(InsideView insideView, int i) {
        this.classId = i;
        this.view = insideView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                this.view.requestUpdate();
                return;
            default:
                WebContents webContents = this.view.mWebContents;
                // With no web contents attached, the run does nothing.
                if (webContents != null) {
                    webContents.scrollFocusedEditableNodeIntoView();
                    return;
                }
                return;
        }
    }
}
