// Stand-in for the browser engine's SelectFileDialogDelegate (its native library is not available).
package org.chromium.ui.base;

public interface SelectFileDialogDelegate {
}
