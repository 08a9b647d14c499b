// Stand-in for the browser engine's SelectFileDialog (its native library is not available).
package org.chromium.ui.base;

public class SelectFileDialog {
}
