/*
 * Lists where an image came from and maps each constant to a fixed string with toBackendParam.
 * Most strings are the lowercase name, but PHOTO gives capture and SEARCH_FLOW gives fromSearch.
 */
package com.yandex.smartcam.imageutils;

import yads.bl0$$ExternalSyntheticLambda0;

public enum ImageSource {
    ANCHOR,
    PHOTO,
    GALLERY,
    CROP,
    HISTORY,
    SCREENSHOT,
    SHARE,
    LAST_FRAME,
    MULTIMODAL_SUGGEST,
    HUAWEI,
    SEARCH_FLOW;

    public final String toBackendParam() {
        switch (this) {
            case ANCHOR:
                return "anchor";
            case PHOTO:
                return "capture";
            case GALLERY:
                return "gallery";
            case SHARE:
                return "share";
            case CROP:
                return "crop";
            case HUAWEI:
                return "huawei";
            case HISTORY:
                return "history";
            case SCREENSHOT:
                return "screenshot";
            case LAST_FRAME:
                return "last_frame";
            case MULTIMODAL_SUGGEST:
                return "multimodal_suggest";
            case SEARCH_FLOW:
                return "fromSearch";
            // Every constant has its own case, so default runs only for a constant added without
            // one.
            default:
                bl0$$ExternalSyntheticLambda0.m();
                return null;
        }
    }
}
