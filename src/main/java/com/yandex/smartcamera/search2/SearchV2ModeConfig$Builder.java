/*
 * Mutable holder for most of the settings that SearchV2ModeConfig keeps, written through public
 * fields with no checks. Each field starts as Java's default (null, 0 or false) until a caller
 * assigns it.
 */
package com.yandex.smartcamera.search2;

import yads.HomeworkRedirectToAliceConfig;

public final class SearchV2ModeConfig$Builder {

    /**
     * Any field left unset stays at its default. This holder has no fields for the OCR image size
     * or the OCR JPEG quality.
     */
    public String detectorUrl;
    public int detectorMaxImageSideSize;
    public int detectorJpegQuality;
    public String searchUrl;
    public int searchMaxImageSideSize;
    public int searchJpegQuality;
    public String homeworkOcrUrl;
    public String serpUrl;

    public boolean multimodalEnabled;
    public boolean productsEnabled;
    public boolean barcodeProductSearchEnabled;
    public boolean complimentsEnabled;
    public boolean complimentsFrontFlowEnabled;
    public boolean changeTld;
    public boolean changeNeuroTitleToAlice;
    public TabsConfig tabsConfig;
    public int searchContentFiltration;
    public boolean homeworkEnabled;
    public boolean suggestsEnabled;
    public boolean fullscreenDialogDesignV2Enabled;
    public boolean searchMultimodalFlowEnabled;
    public HomeworkRedirectToAliceConfig homeworkRedirectToAliceConfig;
}
