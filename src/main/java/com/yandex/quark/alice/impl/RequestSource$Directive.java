/*
 * Request-source marker shared through its single static INSTANCE; it holds no state.
 */
package com.yandex.quark.alice.impl;

public final class RequestSource$Directive implements RequestSource {
  public static final RequestSource$Directive INSTANCE = new RequestSource$Directive();
}
