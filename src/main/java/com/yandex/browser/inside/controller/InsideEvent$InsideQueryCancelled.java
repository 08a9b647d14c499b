package com.yandex.browser.inside.controller;

/**
 * Таб отменил таск на загрузку данных с бэкенда
 */
public final class InsideEvent$InsideQueryCancelled implements InsideEvent {

    /**
     * Carries nothing about the cancelled task, so one instance is shared.
     */
    public static final InsideEvent$InsideQueryCancelled EVENT = new InsideEvent$InsideQueryCancelled();
}
