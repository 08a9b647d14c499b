package com.yandex.iot.common.service;

public interface BlockingService {

    /**
     * Non-suspending form of start; AsyncService offers the suspending one.
     */
    void start(ServiceParams serviceParams);

    String getName();
}
