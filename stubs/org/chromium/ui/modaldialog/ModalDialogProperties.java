// Stand-in for the browser engine's ModalDialogProperties (its native library is not available).
package org.chromium.ui.modaldialog;

/**
 * Keys are bare Objects and ALL_KEYS holds six, whereas Chromium's are typed property keys with
 * many more.
 */
public class ModalDialogProperties {
    public static Object DIALOG_STYLES;

    public static org.chromium.ui.modelutil.PropertyModel$WritableIntPropertyKey HORIZONTAL_MARGIN;

    public static Object PADDING;

    public static org.chromium.ui.modelutil.PropertyModel$WritableIntPropertyKey VERTICAL_MARGIN;

    public static final Object CONTROLLER = new Object();

    public static final Object TITLE = new Object();

    public static final Object MESSAGE_PARAGRAPH_1 = new Object();

    public static final Object POSITIVE_BUTTON_TEXT = new Object();

    public static final Object NEGATIVE_BUTTON_TEXT = new Object();

    public static final Object CANCEL_ON_TOUCH_OUTSIDE = new Object();

    public static final Object[] ALL_KEYS = {
        CONTROLLER, TITLE, MESSAGE_PARAGRAPH_1, POSITIVE_BUTTON_TEXT, NEGATIVE_BUTTON_TEXT, CANCEL_ON_TOUCH_OUTSIDE
    };
}
