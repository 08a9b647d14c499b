// Stand-in for the browser engine's ColorPickerDialogView (its native library is not available).
package org.chromium.components.embedder_support.delegate;

public class ColorPickerDialogView {
    /** Told the chosen colour when the dialog is dismissed. */
    public org.chromium.base.Callback<Integer> mDialogDismissedCallback;

    /** Shows the chosen colour as its background. */
    public android.view.View mChosenColor;
}
