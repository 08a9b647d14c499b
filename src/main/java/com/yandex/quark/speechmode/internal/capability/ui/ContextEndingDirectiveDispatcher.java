/*
 * Declares an empty interface, so it gives implementers a type and adds no behaviour.
 */
package com.yandex.quark.speechmode.internal.capability.ui;

public interface ContextEndingDirectiveDispatcher {
}
