/*
 * Marker type for popup states; Visible and Hidden implement it, and callers tell them apart with
 * instanceof.
 */
package com.yandex.browser.lib.slidepanel.divpopup;

public interface DivPopupViewState {
}
