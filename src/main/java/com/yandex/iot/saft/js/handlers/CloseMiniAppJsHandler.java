package com.yandex.iot.saft.js.handlers;

import com.yandex.iot.js.AbstractUnitJsHandler;
import com.yandex.iot.web.interfaces.EmptyJsApiHandlers;

public final class CloseMiniAppJsHandler extends AbstractUnitJsHandler {

    /**
     * Selects a branch in handleUnit. Both branches return at once, so every value behaves the same.
     */
    public final int classId;
    public final EmptyJsApiHandlers jsApiHandlers;

    public CloseMiniAppJsHandler(EmptyJsApiHandlers emptyJsApiHandlers, int i) {
        super();
        this.classId = i;
        this.jsApiHandlers = emptyJsApiHandlers;
    }

    @Override
    public final void handleUnit() {
        // The empty JS API handlers do nothing for either variant.
        switch (this.classId) {
            case 0:
                return;
            default:
                return;
        }
    }
}
