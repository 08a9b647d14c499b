// Stand-in for the browser engine's SelectionPopupControllerImpl (its native library is not available).
package org.chromium.content.browser.selection;

public class SelectionPopupControllerImpl {
}
