package com.yandex.smartcamera.search2.freeze.arch

import yads.cq0

internal class OpenMultimodalInput(val screenConfig: cq0) : FreezeFeature.Action {
    // The source is always Header; its ordinal takes part in the hash.
    override fun hashCode(): Int =
        screenConfig.hashCode() * 31 + 2

    /**
     * Equality ignores the source because every instance uses Header; a screenConfig hash of 1
     * gives 1*31+2 = 33.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OpenMultimodalInput) return false

        if (screenConfig != other.screenConfig) return false

        return true
    }

    override fun toString(): String =
        "OpenMultimodalInput(screenConfig=$screenConfig, source=Header)"
}
