/*
 * Reads the vertical pixel step between stacked fabs once, at construction.
 * FabContainerViewController moves the child at index i up by i times this value.
 */
package com.yandex.browser.tabs.fab.container;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yazeka.R;

public final class FabRightContainerDimensionsProvider {

  public final int mItemTranslationY;

  public FabRightContainerDimensionsProvider(@NonNull final YandexBrowserMainActivity activity) {
    final Resources resources = activity.getResources();
    mItemTranslationY = resources.getDimensionPixelSize(R.dimen.bro_fab_container_vertical_item_size);
  }

}
