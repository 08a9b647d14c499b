/*
 * Catch-all initialization error that holds no data of its own.
 */
package com.yandex.quark.errors;

public final class InitializationError$Undefined
  extends InitializationError
{
  public InitializationError$Undefined()
  {
    super();
  }
}
