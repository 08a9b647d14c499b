// Stand-in for the browser engine's SelectPopupDropdown.1 (its native library is not available).
package org.chromium.content.browser.input;

public class SelectPopupDropdown$1 {
}
