/*
 * Contract for handing a Logger to an implementer through setLogger.
 */
package com.yandex.quark.dependencies;

import com.yandex.quark.logger.Logger;

public abstract interface LoggerConsumer
{
  public abstract void setLogger(Logger paramLogger);
}
