/*
 * Value holder pairing a detected block count with the SerpRequest built for those blocks.
 */
package com.yandex.smartcamera.homework;

import com.yandex.smartcamera.textcore.serp.SerpRequest;

public final class HomeworkDetectionResultData {

    public final int blocksCount;
    public final SerpRequest request;

    public HomeworkDetectionResultData(int blocksCount, SerpRequest serpRequest) {
        this.blocksCount = blocksCount;
        this.request = serpRequest;
    }
}
