/*
 * Forwards every log call to the wrapped Logger after prefixing the tag with "QuarkLog-", leaving
 * the level, message and throwable unchanged.
 */
package com.yandex.quark.core.common.internal.logger;

import com.yandex.quark.logger.Logger;

public final class QuarkProxyLogger
  implements Logger
{
  /**
   * Receives every forwarded call; it is set once, in the constructor.
   */
  public final Logger real;
  
  @Override
  public final void error(String string, String string2, Throwable throwable)
  {
    // The prefix is the receiver of concat, so a tag of "Net" becomes "QuarkLog-Net", and a null
    // tag makes concat throw NullPointerException.
    String string3 = "QuarkLog-".concat(string);
    real.error(string3, string2, throwable);
  }
  
  public QuarkProxyLogger(Logger real)
  {
    this.real = real;
  }
  
  @Override
  public final void debug(String string, String string2)
  {
    String string3 = "QuarkLog-".concat(string);
    real.debug(string3, string2);
  }
  
  @Override
  public final void error(String string, String string2)
  {
    String string3 = "QuarkLog-".concat(string);
    real.error(string3, string2);
  }
  
  @Override
  public final void info(String string, String string2)
  {
    String string3 = "QuarkLog-".concat(string);
    real.info(string3, string2);
  }
  
  @Override
  public final void verbose(String string, String string2)
  {
    String string3 = "QuarkLog-".concat(string);
    real.verbose(string3, string2);
  }
  
  @Override
  public final void warn(String string, String string2)
  {
    String string3 = "QuarkLog-".concat(string);
    real.warn(string3, string2);
  }
}
