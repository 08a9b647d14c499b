/*
 * Request-source marker shared through its single static INSTANCE; it holds no state.
 */
package com.yandex.quark.alice.impl;

public final class RequestSource$Text implements RequestSource {
  public static final RequestSource$Text INSTANCE = new RequestSource$Text();
}
