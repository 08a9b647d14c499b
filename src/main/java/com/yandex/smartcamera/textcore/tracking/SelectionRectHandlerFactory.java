/*
 * Declares a factory that builds a Flag-based selection handler from a registry and two selection
 * callbacks, one for updates and one for finish.
 */
package com.yandex.smartcamera.textcore.tracking;

import com.yandex.smartcamera.text.CheckSelectionFunctionRef;
import com.yandex.xplat.xflags.Flag;

import io.noties.markwon.RegistryImpl;

public interface SelectionRectHandlerFactory {
    Flag create(RegistryImpl registry, CheckSelectionFunctionRef onSelectionUpdate, CheckSelectionFunctionRef onSelectionFinish);
}
