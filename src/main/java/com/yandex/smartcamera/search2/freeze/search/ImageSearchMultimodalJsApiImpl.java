/*
 * Forwards instruct-prompt changes from the web page to a store as SearchFeature actions.
 */
package com.yandex.smartcamera.search2.freeze.search;

import com.galraro.slab.SlabSlot$attachToWrapper$2;
import com.yandex.div.legacy.viewpool.AdvanceViewPool;
import com.yandex.smartcamera.multiplatform.arch.Store;

public final class ImageSearchMultimodalJsApiImpl {
    /**
     * Assigned from outside after construction; while null, every action routed through it is
     * dropped.
     */
    public AdvanceViewPool handler;
    public SlabSlot$attachToWrapper$2 jsApiCaller;

    public final void onChangeInstructPrompt(final String prompt) {
        final AdvanceViewPool handler = this.handler;
        // A null prompt is passed on inside the action unchanged.
        if (handler != null) {
            ((Store) handler.viewCreator).send(new SearchFeature.Action.OnChangeInstructPrompt(prompt));
        }
    }
}
