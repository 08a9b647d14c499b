// Stand-in for the browser engine's SelectPopupDialog.1 (its native library is not available).
package org.chromium.content.browser.input;

public class SelectPopupDialog$1 {
}
