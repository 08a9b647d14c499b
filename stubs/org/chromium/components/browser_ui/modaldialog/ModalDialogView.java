// Stand-in for the browser engine's ModalDialogView (its native library is not available).
package org.chromium.components.browser_ui.modaldialog;

public class ModalDialogView {
}
