/*
 * Base view provider for fabs. It inflates a layout and, on API 30 or higher when the tab-fab
 * anti-aliasing fix is enabled, switches the created view to a software layer.
 */
package com.yandex.browser.tabs.fab;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.base.utils.viewprovider.InflateViewProvider;
import com.yandex.browser.utils.AntiAliasingHelper;

public abstract class BaseFabViewProvider extends InflateViewProvider {
    // The ViewStub the fab is inflated through; 0 inflates the layout without a stub.
    public final int mViewStubId;

    public BaseFabViewProvider(@NonNull Activity activity, @LayoutRes int layout) {
        super(activity, layout);
        // The layout id is also stored as the stub resource that getViewStubResource returns.
        mViewStubId = layout;
    }

    @Override
    public int getViewStubResource() {
        return mViewStubId;
    }

    @Override
    public View doCreate() {
        View view = super.doCreate();
        // Below API 30, or with the flag off, the inflated view is returned unchanged.
        if (Build.VERSION.SDK_INT < 30 || !AntiAliasingHelper.ViewToApplyFix.TAB_FABS.featureEnabled) {
            return view;
        }
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return view;
    }

    /**
     * Returns null by default. Subclasses override this to expose a label.
     */
    @Nullable
    public TextView getTextView() {
        return null;
    }
}
