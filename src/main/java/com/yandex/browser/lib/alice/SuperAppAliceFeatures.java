package com.yandex.browser.lib.alice;

import com.yandex.alice.AliceFeature;

import java.util.LinkedHashSet;

import kotlin.collections.SetsKt;

public abstract class SuperAppAliceFeatures {
  /**
   * Adds three super-app features on top of the shared Alicenger default feature set.
   */
  public static final LinkedHashSet DEFAULT =
      SetsKt.plus(
          "open_chat_directive",
          SetsKt.plus(
              "open_address_book",
              SetsKt.plus("open_yandex_auth", AliceFeature.DEFAULT_ALICENGER_FEATURES)));
}
