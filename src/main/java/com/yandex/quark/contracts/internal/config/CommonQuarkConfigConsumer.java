/*
 * Empty interface, used only to tag implementing types.
 */
package com.yandex.quark.contracts.internal.config;

public interface CommonQuarkConfigConsumer {
}
