/*
 * Keeps the AlertDialogBuilder it is given in a final field and has no behavior of its own.
 */
package com.yandex.browser.standalonecloud;

import androidx.annotation.NonNull;

import com.yandex.browser.utils.AlertDialogBuilder;

public final class OverrideSendAlarmDirectiveAfterResumeImpl {
  public final @NonNull AlertDialogBuilder dispatcher;

  public OverrideSendAlarmDirectiveAfterResumeImpl(@NonNull AlertDialogBuilder dispatcher) {
    this.dispatcher = dispatcher;
  }
}
