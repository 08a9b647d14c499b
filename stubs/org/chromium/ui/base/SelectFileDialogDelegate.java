// Stand-in for the browser engine's SelectFileDialogDelegate (its native library is not available): the app's
// side of a page's file picker, which the engine would call.
package org.chromium.ui.base;

public interface SelectFileDialogDelegate {
    /** The intent that lets the user pick (or capture) files of the accepted types. */
    android.content.Intent createIntent(android.content.Context context, java.util.ArrayList<String> acceptMimeTypes,
            boolean capture, boolean multiple);

    /** Whether a file of the app's own storage may be handed to the page. */
    boolean isAllowedInternalPath(android.content.Context context, String path);

    /** The picked files, read from the picker's result. */
    Object onResult(android.content.Context context, android.content.Intent data);
}
