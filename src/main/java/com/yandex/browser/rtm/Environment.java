package com.yandex.browser.rtm;

/**
 * The environment a realtime-monitoring message is reported from. Only the constant that the
 * reporters name is held.
 */
public enum Environment {
    PRODUCTION
}
