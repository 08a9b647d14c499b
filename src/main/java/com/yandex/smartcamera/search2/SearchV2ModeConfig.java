/*
 * Immutable settings for search mode v2: detector, search, OCR and SERP endpoints with their image
 * limits, plus feature flags and nested configs. The constructor copies each of its twenty-four
 * arguments into the final field of the same name, and callers then read the public fields
 * directly. No argument is validated, so null URLs, zero sizes or out-of-range JPEG qualities are
 * stored exactly as given.
 */
package com.yandex.smartcamera.search2;

import yads.HomeworkRedirectToAliceConfig;

/**
 * Конфигурация режима поиска v2
 */
public final class SearchV2ModeConfig {

    /**
     * URL сервера детектора
     */
    public final String detectorUrl;

    /**
     * Макимальный размер большей стороны изображения для детектора
     */
    public final int detectorMaxImageSideSize;

    /**
     * JPEG индекс чжатия изображения для детектора
     */
    public final int detectorJpegQuality;

    /**
     * URL сервера поиска
     */
    public final String searchUrl;

    /**
     * Макимальный размер большей стороны изображения для сервера поиска
     */
    public final int searchMaxImageSideSize;

    /**
     * JPEG индекс чжатия изображения для сервера поиска
     */
    public final int searchJpegQuality;

    /**
     * URL сервера Home Work OCR
     */
    public final String homeworkOcrUrl;

    /**
     * Размер минимальной стороны изображения для сервера OCR
     */
    public final int ocrMinImageSizeSize;

    /**
     * JPEG индекс чжатия изображения для OCR
     */
    public final int ocrJpegQuality;

    /**
     * Held as a plain string and not parsed, like the other URLs above, so a malformed value is
     * only noticed by whatever code uses it.
     */
    public final String serpUrl;

    /**
     * The constructor takes these flags in a different order from this declaration order. For
     * example, tabsConfig, searchContentFiltration and homeworkEnabled come right after
     * barcodeProductSearchEnabled in the parameter list.
     */
    public final boolean multimodalEnabled;
    public final boolean productsEnabled;
    public final boolean barcodeProductSearchEnabled;
    public final boolean complimentsEnabled;
    public final boolean complimentsFrontFlowEnabled;
    public final boolean changeTld;
    public final boolean changeNeuroTitleToAlice;
    public final TabsConfig tabsConfig;
    /**
     * Stored unchanged, with no range enforced here.
     */
    public final int searchContentFiltration;
    public final boolean homeworkEnabled;
    public final boolean suggestsEnabled;
    public final boolean fullscreenDialogDesignV2Enabled;
    public final boolean searchMultimodalFlowEnabled;
    public final HomeworkRedirectToAliceConfig homeworkRedirectToAliceConfig;

    /**
     * Arguments are positional, and many are adjacent booleans. Swapping two of them, such as
     * changeNeuroTitleToAlice and changeTld (taken in that order), still compiles and stores each
     * value in the other's field. Match each argument to its parameter name.
     */
    public SearchV2ModeConfig(
        String detectorUrl,
        int detectorMaxImageSideSize,
        int detectorJpegQuality,
        String searchUrl,
        int searchMaxImageSideSize,
        int searchJpegQuality,
        String homeworkOcrUrl,
        int ocrMinImageSizeSize,
        int ocrJpegQuality,
        String serpUrl,
        boolean multimodalEnabled,
        boolean productsEnabled,
        boolean barcodeProductSearchEnabled,
        TabsConfig tabsConfig,
        int searchContentFiltration,
        boolean homeworkEnabled,
        boolean complimentsEnabled,
        boolean complimentsFrontFlowEnabled,
        boolean changeNeuroTitleToAlice,
        boolean changeTld,
        boolean suggestsEnabled,
        boolean fullscreenDialogDesignV2Enabled,
        boolean searchMultimodalFlowEnabled,
        HomeworkRedirectToAliceConfig homeworkRedirectToAliceConfig
    ) {
        // Each line assigns one parameter to its same-named field. Object arguments such as
        // tabsConfig and homeworkRedirectToAliceConfig are kept as the references passed in.
        this.detectorUrl = detectorUrl;
        this.detectorMaxImageSideSize = detectorMaxImageSideSize;
        this.detectorJpegQuality = detectorJpegQuality;
        this.searchUrl = searchUrl;
        this.searchMaxImageSideSize = searchMaxImageSideSize;
        this.searchJpegQuality = searchJpegQuality;
        this.homeworkOcrUrl = homeworkOcrUrl;
        this.ocrMinImageSizeSize = ocrMinImageSizeSize;
        this.ocrJpegQuality = ocrJpegQuality;
        this.serpUrl = serpUrl;
        this.multimodalEnabled = multimodalEnabled;
        this.productsEnabled = productsEnabled;
        this.barcodeProductSearchEnabled = barcodeProductSearchEnabled;
        this.tabsConfig = tabsConfig;
        this.searchContentFiltration = searchContentFiltration;
        this.homeworkEnabled = homeworkEnabled;
        this.complimentsEnabled = complimentsEnabled;
        this.complimentsFrontFlowEnabled = complimentsFrontFlowEnabled;
        this.changeNeuroTitleToAlice = changeNeuroTitleToAlice;
        this.changeTld = changeTld;
        this.suggestsEnabled = suggestsEnabled;
        this.fullscreenDialogDesignV2Enabled = fullscreenDialogDesignV2Enabled;
        this.searchMultimodalFlowEnabled = searchMultimodalFlowEnabled;
        this.homeworkRedirectToAliceConfig = homeworkRedirectToAliceConfig;
    }
}
