package com.yandex.smartcam.resultview;

import com.yandex.div.DivPaddingModifier;
import com.yandex.smartcamera.search.multimodal.MultimodalResultsView$MultimodalResultsLoader$loadNativeNeuroView$1;

/**
 * The loader behind a results view: it can load, step back or reset.
 */
public interface ResultLoader {
    boolean goBack();

    Object load_gIAlu_s(DivPaddingModifier divPaddingModifier, MultimodalResultsView$MultimodalResultsLoader$loadNativeNeuroView$1 multimodalResultsView$MultimodalResultsLoader$loadNativeNeuroView$1);

    void reset();
}
