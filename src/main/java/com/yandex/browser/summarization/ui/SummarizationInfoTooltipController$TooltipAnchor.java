package com.yandex.browser.summarization.ui;

/**
 * What keeps a shown info tooltip on its anchor: the tooltip view (workerHandler), the anchor
 * (uiHandler), the position function (cameraInfoManager) and the shown callback (context). The
 * merged com.yandex.camera.util.CameraTypeChecker's kind 17, moved here beside its creator; the
 * slot names are kept so its readers' bodies stay unchanged.
 */
public final class SummarizationInfoTooltipController$TooltipAnchor {
    public final Object workerHandler;
    public final Object uiHandler;
    public final Object cameraInfoManager;
    public final Object context;

    public SummarizationInfoTooltipController$TooltipAnchor(Object workerHandler, Object uiHandler,
            Object cameraInfoManager, Object context) {
        this.workerHandler = workerHandler;
        this.uiHandler = uiHandler;
        this.cameraInfoManager = cameraInfoManager;
        this.context = context;
    }
}
