/*
 * Builds the default feature-name set by appending three extra string entries to the library's
 * default set; the LinkedHashSet keeps insertion order.
 */
package com.yandex.browser.lib.alice;

import com.yandex.alice.AliceFeature;

import java.util.LinkedHashSet;

import kotlin.collections.SetsKt;

public abstract class SuperAppAliceFeatures {
  public static final LinkedHashSet DEFAULT =
      (LinkedHashSet) SetsKt.plus(
          SetsKt.plus(
              SetsKt.plus(AliceFeature.DEFAULT_ALICENGER_FEATURES, "open_yandex_auth"),
              "open_address_book"),
          "open_chat_directive");
}
