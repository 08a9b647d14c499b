package com.yandex.browser.autofill.passwordgenerator.ui.util;

import kotlin.jvm.functions.Function0;

/**
 * The product type LocalProductType supplies when none is provided; moved out of
 * com.yandex.browser.books.base.AnimationUtilsFunction (id 6).
 */
public final class LocalProductTypeKt$DefaultProductType implements Function0 {
  @Override
  public final Object invoke() {
      return new ProductType(false);
  }
}
