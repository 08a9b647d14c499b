package com.yandex.xplat.xflags;

/**
 * Supplies the current value for a flag.
 */
public interface FlagsProvider {
    Object getValueForFlag(Flag flag, boolean enableLogging);
}
