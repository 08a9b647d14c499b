/*
 * Contract for receiving a StreamingHandler through a single setter.
 */
package com.yandex.quark.contracts.internal.streaming;

import com.yandex.quark.streaming.StreamingHandler;

public abstract interface StreamingHandlerConsumer
{
  public abstract void setStreamingHandler(StreamingHandler paramStreamingHandler);
}
