/*
 * Contract for resolving a flag's value as an untyped Object, optionally with logging.
 */
package com.yandex.xplat.xflags;

public interface FlagsProvider {
    Object getValueForFlag(Flag flag, boolean enableLogging);
}
