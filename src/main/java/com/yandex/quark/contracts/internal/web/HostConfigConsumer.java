/*
 * Contract for receiving a HostConfig through a single consume method.
 */
package com.yandex.quark.contracts.internal.web;

import com.yandex.quark.configuration.HostConfig;

public abstract interface HostConfigConsumer
{
  public abstract void consumeHostConfig(HostConfig paramHostConfig);
}
