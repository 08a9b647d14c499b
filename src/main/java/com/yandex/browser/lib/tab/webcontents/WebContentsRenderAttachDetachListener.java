/*
 * Listener pair for attaching to and detaching from a render view, both without arguments.
 */
package com.yandex.browser.lib.tab.webcontents;

public interface WebContentsRenderAttachDetachListener {
    void onAttachedToRenderView();

    void onDetachedFromRenderView();
}
