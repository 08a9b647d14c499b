/*
 * Applies one of three actions, picked by classId, to a TexturedWebContentsController passed in as
 * an Object: it clears its navigation history, goes back one entry, or passes the controller to
 * the tab component's getScrollProvider.
 */
package com.yandex.browser.webview;

import androidx.core.util.Consumer;

import com.yandex.browser.content.TexturedWebContentsController;

import yads.AliceTabComponent;

public final class TexturedWebContentsControllerAction implements Consumer {
    public final int classId;
    public final AliceTabComponent tabComponent;

    public TexturedWebContentsControllerAction(AliceTabComponent aliceTabComponent, int classId) {
        this.classId = classId;
        this.tabComponent = aliceTabComponent;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // 0 clears history and 1 goes back; any other value takes the default branch. In every
        // branch the argument must be a TexturedWebContentsController, or the cast throws.
        switch (this.classId) {
            case 0:
                TexturedWebContentsController controller = (TexturedWebContentsController) obj;
                this.tabComponent.getClass();
                controller.mWebContentsStateHolder.webContents.getNavigationController().clearHistory();
                return;
            case 1:
                TexturedWebContentsController controller2 = (TexturedWebContentsController) obj;
                this.tabComponent.getClass();
                controller2.mWebContentsStateHolder.webContents.getNavigationController().goBack();
                return;
            default:
                this.tabComponent.getScrollProvider((TexturedWebContentsController) obj);
                return;
        }
    }
}
