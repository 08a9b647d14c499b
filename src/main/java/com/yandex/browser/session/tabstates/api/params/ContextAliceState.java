/*
 * Parameter object holding a URL and whether a sheet is open.
 */
package com.yandex.browser.session.tabstates.api.params;

public interface ContextAliceState {

    String getUrl();
    boolean isSheetOpen();
}
