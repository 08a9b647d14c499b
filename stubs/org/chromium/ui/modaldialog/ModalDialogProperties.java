// Stand-in for the browser engine's ModalDialogProperties (its native library is not available).
package org.chromium.ui.modaldialog;

public class ModalDialogProperties {
}
