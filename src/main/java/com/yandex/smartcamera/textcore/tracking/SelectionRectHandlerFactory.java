package com.yandex.smartcamera.textcore.tracking;

import com.yandex.smartcamera.text.TextModeFacade$1;
import com.yandex.xplat.xflags.Flag;

import io.noties.markwon.RegistryImpl;

public interface SelectionRectHandlerFactory {
    /**
     * Builds the touch handler; the caller supplies separate callbacks for live updates and for
     * the finished selection.
     */
    Flag create(RegistryImpl registry, TextModeFacade$1 onSelectionUpdate, TextModeFacade$1 onSelectionFinish);
}
