/*
 * Request-source marker shared through its single static INSTANCE; it holds no state.
 */
package com.yandex.quark.alice.impl;

public final class RequestSource$Voice implements RequestSource {
  public static final RequestSource$Voice INSTANCE = new RequestSource$Voice();
}
