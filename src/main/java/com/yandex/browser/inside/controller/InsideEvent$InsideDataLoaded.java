/*
 * Action that carries the loaded InsideData and its response code exactly as given, under action
 * id 1. It has no shared instance, so one is built for each result.
 */
package com.yandex.browser.inside.controller;

import com.yandex.browser.inside.model.InsideData;

/**
 * Таб получил ответ от бэкенда с данными
 */
public final class InsideEvent$InsideDataLoaded implements InsideAction {

    public final InsideData insideData;
    public final int responseCode;

    public InsideEvent$InsideDataLoaded(InsideData data, int responseCode) {
        this.insideData = data;
        this.responseCode = responseCode;
    }

    @Override
    public int getActionId() {
        return 1;
    }
}
