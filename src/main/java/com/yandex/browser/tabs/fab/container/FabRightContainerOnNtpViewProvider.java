/*
 * Creates the fab container view by inflating one of two ViewStubs from the root layout, chosen by
 * mClassId. It also supplies the layout params each added fab receives.
 */
package com.yandex.browser.tabs.fab.container;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.yandex.browser.progress.ProgressBarViewProvider;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout;
import com.yandex.yazeka.R;

public final class FabRightContainerOnNtpViewProvider extends ProgressBarViewProvider {

  @NonNull
  public final ViewGroup mParent;
  // 0 inflates the container on the NTP, any other value the container on tabs.
  public final int mClassId;

  public FabRightContainerOnNtpViewProvider(@NonNull PhoneRootLayout rootLayout, int classId) {
    super(1);

    mClassId = classId;
    mParent = rootLayout.getViewGroup();
  }

  @NonNull
  @Override
  public View doCreate() {
    // Inflating a ViewStub replaces the stub in its parent, so the lookup succeeds only on the
    // first doCreate for a given layout.
    switch (mClassId) {
      case 0:
        return mParent.<ViewStub>findViewById(R.id.bro_tab_fab_right_container_on_ntp_stub).inflate();
      default:
        return mParent.<ViewStub>findViewById(R.id.bro_tab_fab_right_container_stub).inflate();
    }
  }

  @NonNull
  @Override
  public FrameLayout.LayoutParams getDefaultFabLayoutParams() {
    // Both cases give wrap-content width and height with gravity 85, which is Gravity.BOTTOM |
    // Gravity.RIGHT (80 | 5). This pins each fab to the container's bottom-right corner.
    switch (mClassId) {
      case 0: {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 85;
        return layoutParams;
      }

      default: {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 85;
        return layoutParams;
      }
    }
  }
}
