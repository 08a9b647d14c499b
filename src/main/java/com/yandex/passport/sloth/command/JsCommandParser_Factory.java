/*
 * Dagger factory that builds a new parser on each get call, with no dependencies.
 */
package com.yandex.passport.sloth.command;

import dagger.internal.Factory;

public final class JsCommandParser_Factory
  implements Factory
{
  public Object get()
  {
    return new JsCommandParser();
  }
}
