// Stand-in for the browser engine's AppModalPresenter (its native library is not available).
package org.chromium.components.browser_ui.modaldialog;

public class AppModalPresenter {
    public AppModalPresenter() {
    }

    public AppModalPresenter(android.app.Activity p0) {
    }

    public android.content.Context mContext;

    public boolean mDialog;

    /** Answers the shown dialog's dismissal once, with the dismissal cause. */
    public org.chromium.base.Callback<Integer> mDismissCallback;

    public Object mDialogView;

    public boolean mFixedMargin;

    public boolean mIsFullscreenDialog;

    public org.chromium.ui.modelutil.PropertyModel mModel;
}
