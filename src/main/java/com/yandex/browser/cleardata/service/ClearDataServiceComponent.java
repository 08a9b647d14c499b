package com.yandex.browser.cleardata.service;

/**
 * The clear-data service's component, made in ClearDataService.onCreate: remainingMessages holds
 * the application component and messageQueue the service; scope and consumeMessage cache the
 * request connection and the sizes processor, each built on its first use.
 */
public final class ClearDataServiceComponent {
    public Object remainingMessages;
    public Object messageQueue;
    public Object scope;
    public Object consumeMessage;
}
