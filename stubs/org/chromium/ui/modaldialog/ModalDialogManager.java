// Stand-in for the browser engine's ModalDialogManager (its native library is not available): keeps the
// dialog its presenter shows; the presenter is the engine's stand-in and draws nothing.
package org.chromium.ui.modaldialog;

public class ModalDialogManager {
    private final org.chromium.components.browser_ui.modaldialog.AppModalPresenter mPresenter;

    public ModalDialogManager(org.chromium.components.browser_ui.modaldialog.AppModalPresenter presenter) {
        mPresenter = presenter;
    }

    /** Hands the dialog to the presenter; a dialog shown now replaces the one it held. */
    public void showDialog(org.chromium.ui.modelutil.PropertyModel model, int dialogType, boolean showAsNext) {
        mPresenter.mModel = model;
    }

    /** Dismisses the dialog if it is the one shown, answering its dismiss callback once with the cause. */
    public void dismissDialog(int dismissalCause, org.chromium.ui.modelutil.PropertyModel model) {
        if (mPresenter.mModel != model) return;
        mPresenter.mModel = null;
        org.chromium.base.Callback<Integer> callback = mPresenter.mDismissCallback;
        mPresenter.mDismissCallback = null;
        if (callback != null) callback.onResult(dismissalCause);
    }
}
