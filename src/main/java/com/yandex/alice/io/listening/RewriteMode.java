/*
 * Enum of three rewrite modes, with no fields or methods attached.
 */
package com.yandex.alice.io.listening;

public enum RewriteMode {
    REWRITE, NO_REWRITE, COMPLEMENT
}
