/*
 * Holds the views of a cashback info item with a Plus card, where the root and the second points
 * layout are both PlusCardPlusPointsView. The constructor keeps the references unchanged, and
 * getRoot exposes the root.
 */
package com.yandex.pay.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.view.PlusCardPlusPointsView;

public final class YpayItemCashbackInfoWithPlusBinding implements ViewBinding {
  @NonNull
  public final PlusCardPlusPointsView rootView;

  /**
   * The root and this layout have the same type, so a caller can reach PlusCardPlusPointsView
   * methods through either field without casting.
   */
  @NonNull
  public final PlusCardPlusPointsView yandexPlusPointsLayoutV2;

  public YpayItemCashbackInfoWithPlusBinding(@NonNull PlusCardPlusPointsView rootView,
      @NonNull PlusCardPlusPointsView yandexPlusPointsLayoutV2) {
    this.rootView = rootView;
    this.yandexPlusPointsLayoutV2 = yandexPlusPointsLayoutV2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
