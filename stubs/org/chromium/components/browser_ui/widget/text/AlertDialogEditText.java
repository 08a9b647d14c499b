// Stand-in for the browser engine's AlertDialogEditText (its native library is not available).
package org.chromium.components.browser_ui.widget.text;

public class AlertDialogEditText extends android.widget.EditText {
    public AlertDialogEditText(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
