// Stand-in for the browser engine's DropdownPopupWindowImpl.1 (its native library is not available).
package org.chromium.ui;

public class DropdownPopupWindowImpl$1 {
}
