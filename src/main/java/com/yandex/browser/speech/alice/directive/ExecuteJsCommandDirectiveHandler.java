/*
 * Holds what a JavaScript command directive handler works with: a controller, a lazily resolved
 * cloud engine component holder and a mutable callback slot. The shown code only stores these and
 * defines no behaviour.
 */
package com.yandex.browser.speech.alice.directive;

import androidx.annotation.NonNull;

import com.yandex.browser.speech.alice.cloud.AliceCloudEngineComponentHolder;
import com.yandex.yatagan.Lazy;

public final class ExecuteJsCommandDirectiveHandler {

  @NonNull public final ExecuteJsController executeJsController;
  @NonNull public final Lazy<AliceCloudEngineComponentHolder> aliceCloudEngineComponentHolder;
  /**
   * The constructor does not set this, so it stays null until other code assigns it.
   */
  public ExecuteJsCommandCallback currentJSCallback;

  public ExecuteJsCommandDirectiveHandler(
          @NonNull final ExecuteJsController executeJsController,
          @NonNull final Lazy<AliceCloudEngineComponentHolder> aliceCloudEngineComponentHolder) {

    this.executeJsController = executeJsController;
    this.aliceCloudEngineComponentHolder = aliceCloudEngineComponentHolder;
  }
}
