/*
 * Builds the provider's view from a layout resource, either by inflating it standalone or by
 * inflating a ViewStub found in the activity, as mClassId selects.
 */
package com.yandex.browser.base.utils.viewprovider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

public abstract class InflateViewProvider extends BaseViewProvider {
    // 0 inflates the layout without attaching it to a root, any other value inflates it through a ViewStub.
    public final int mClassId;

    public final Activity mActivity;

    public abstract int getLayoutResource();

    public abstract int getViewStubResource();

    public ViewGroup getRoot(Activity activity) {
        return new FrameLayout(activity);
    }

    public InflateViewProvider(Activity activity, int classId) {
        mClassId = classId;
        mActivity = activity;
    }

    @Override
    public View doCreate() {
        if (mClassId == 0) {
            // The root from getRoot only supplies layout params; because attach is false, the
            // inflated view is returned unattached.
            return mActivity.getLayoutInflater().inflate(getLayoutResource(), getRoot(mActivity), false);
        }
        ViewStub stub = (ViewStub) mActivity.findViewById(getViewStubResource());
        int layoutResId = getLayoutResource();
        // A zero layout id keeps whatever layout the stub already declares.
        if (layoutResId != 0) {
            stub.setLayoutResource(layoutResId);
        }
        // The stub replaces itself with the inflated view, so this path works once per stub.
        return stub.inflate();
    }
}
