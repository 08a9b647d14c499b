// Stand-in for the browser engine's SelectionPopupControllerImpl (its native library is not available).
package org.chromium.content.browser.selection;

public class SelectionPopupControllerImpl {
    public boolean mPreserveSelectionOnNextLossOfFocus;

    public Object mActionMode;

    public Object mCallback;

    public Object mClassificationResult;

    public android.content.Context mContext;

    public Object mEditable;

    public boolean mHasSelection;

    public final org.chromium.base.supplier.ObservableSupplierImpl<Boolean> mIsActionBarShowingSupplier = new org.chromium.base.supplier.ObservableSupplierImpl<>();

    public String mLastSelectedText;

    public Object mSelectionClient;

    public Object mSelectionPopupReportClient;

    public Object mSmartSelectionEventProcessor;

    public boolean mUnselectAllOnDismiss;

    public org.chromium.content.browser.webcontents.WebContentsImpl mWebContents;

    public org.chromium.ui.base.WindowAndroid mWindowAndroid;

    public static Object sShouldGetReadbackViewFromWindowAndroid;

    /** Where the last selected text starts. */
    public int mLastSelectionOffset;

    public void clearSelection() {
    }

    /** No action mode can be shown without the engine's selection, so this takes the failure path. */
    public void showActionModeOrClearOnFailure() {
        clearSelection();
    }

    public void destroyActionModeAndKeepSelection() {
    }

    public void finishActionMode() {
    }

    public static org.chromium.content.browser.selection.SelectionPopupControllerImpl fromWebContents(org.chromium.content_public.browser.WebContents p0) {
        return null;
    }

    public boolean isActionModeValid() {
        return false;
    }

    public void onActionItemClicked(android.view.ActionMode p0, android.view.MenuItem p1) {
    }

    public void onGetContentRect(android.graphics.Rect p0) {
    }

    public void onPrepareActionMode(android.view.Menu p0) {
    }

    public static String sanitizeQuery(int p0, Object p1) {
        return null;
    }
}
