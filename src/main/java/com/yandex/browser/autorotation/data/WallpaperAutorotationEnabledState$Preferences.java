package com.yandex.browser.autorotation.data;

import com.yandex.browser.base.utils.preferences.PersistentPreferences$Holder;

import kotlin.jvm.functions.Function0;

/**
 * The persistent preferences the autorotation state is read from; moved out of
 * com.yandex.browser.books.base.AnimationUtilsFunction (id 9).
 */
public final class WallpaperAutorotationEnabledState$Preferences implements Function0 {
  @Override
  public final Object invoke() {
      return PersistentPreferences$Holder.sSharedPreferences;
  }
}
