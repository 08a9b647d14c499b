/*
 * Contract for a sink that receives each EventusEvent through a single report call.
 */
package com.yandex.xplat.eventus.common;

public interface EventReporter {

    void report(EventusEvent event);
}
