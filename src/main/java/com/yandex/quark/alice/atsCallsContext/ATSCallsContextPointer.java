/*
 * Marker interface with no methods; ATSCallsContextPointerImpl is the shown implementation.
 */
package com.yandex.quark.alice.atsCallsContext;

public interface ATSCallsContextPointer {
}
