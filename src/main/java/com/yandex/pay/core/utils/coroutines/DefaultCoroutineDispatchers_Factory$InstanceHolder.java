/*
 * Exposes one BoltTypeHolder_Factory through a static field; it is built with argument 26 when the
 * class loads.
 */
package com.yandex.pay.core.utils.coroutines;

import com.yandex.pay.data.metrica.BoltTypeHolder_Factory;

public abstract class DefaultCoroutineDispatchers_Factory$InstanceHolder {
  public static final BoltTypeHolder_Factory INSTANCE = new BoltTypeHolder_Factory(26);
}
