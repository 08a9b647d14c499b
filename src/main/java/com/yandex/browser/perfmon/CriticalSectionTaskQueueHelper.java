/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.browser.perfmon;

public final class CriticalSectionTaskQueueHelper {}
