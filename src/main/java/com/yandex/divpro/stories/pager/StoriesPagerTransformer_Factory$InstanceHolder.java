/*
 * Holds one ScreenEventNotifier_Factory, created once with the argument 4 and shared by every
 * caller.
 */
package com.yandex.divpro.stories.pager;

import com.yandex.divpro.core.ScreenEventNotifier_Factory;

public abstract class StoriesPagerTransformer_Factory$InstanceHolder {
    public static final ScreenEventNotifier_Factory INSTANCE = new ScreenEventNotifier_Factory(4);
}
