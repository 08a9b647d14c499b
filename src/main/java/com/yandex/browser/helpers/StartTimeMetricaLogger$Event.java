/*
 * Startup milestones timed by the metrica logger. The Impl sends its data only after every
 * constant here has been recorded exactly once.
 */
package com.yandex.browser.helpers;

public enum StartTimeMetricaLogger$Event {
    APPLICATION_CREATION_START,
    APPLICATION_CREATION_END,
    FAKE_ACTIVITY_CREATE_START,
    FAKE_ACTIVITY_CREATE_END,
    MAIN_ACTIVITY_CREATE_START,
    MAIN_ACTIVITY_CREATE_END,
    MAIN_ACTIVITY_START_START,
    MAIN_ACTIVITY_START_END,
    MAIN_ACTIVITY_RESUME_START,
    MAIN_ACTIVITY_RESUME_END,
    MAIN_ACTIVITY_PRE_DRAW,
    ON_BROWSER_READY,
    MAIN_ACTIVITY_CREATE_WITH_NATIVE
}
