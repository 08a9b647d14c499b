/*
 * Contract whose setter takes the concrete AliceImpl as the action observable.
 */
package com.yandex.quark.dependencies;

import com.yandex.quark.alice.impl.AliceImpl;

public abstract interface ActionObservableConsumer
{
  public abstract void setActionObservable(AliceImpl paramAliceImpl);
}
