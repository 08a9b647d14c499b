/*
 * Abstract base for initialization errors, declaring no state or methods.
 */
package com.yandex.quark.errors;

public abstract class InitializationError
{
  public InitializationError()
  {
  }
}
