// Stand-in for the browser engine's AlertDialogEditText (its native library is not available).
package org.chromium.components.browser_ui.widget.text;

public class AlertDialogEditText {
}
