/*
 * Declares a final SlabHooks subclass with no members, like the finish-flow wrapper.
 */
package com.yandex.pay.feature.bdui.impl.internal.actions;

import com.galraro.slab.SlabHooks;

public final class ShowNativeScreenActionHandlerWrapper extends SlabHooks {

}
