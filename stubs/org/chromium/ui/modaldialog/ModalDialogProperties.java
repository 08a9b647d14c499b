// Stand-in for the browser engine's ModalDialogProperties (its native library is not available).
package org.chromium.ui.modaldialog;

public class ModalDialogProperties {
    public static Object DIALOG_STYLES;

    public static org.chromium.ui.modelutil.PropertyModel$WritableIntPropertyKey HORIZONTAL_MARGIN;

    public static Object PADDING;

    public static org.chromium.ui.modelutil.PropertyModel$WritableIntPropertyKey VERTICAL_MARGIN;
}
