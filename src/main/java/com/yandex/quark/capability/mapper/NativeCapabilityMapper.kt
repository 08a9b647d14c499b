/*
 * Defines the sealed set of errors for mapping a native feature to a capability; the mapper class
 * shown here has no fields or methods.
 */
package com.yandex.quark.capability.mapper

public class NativeCapabilityMapper() {

    public sealed interface Error {
        public data object NativeLibraryIsNotLoaded : Error

        public data object NativeFeatureIsNotCapability : Error

        public data class FailedToRecognize(public val message: String) : Error

        /**
         * Unlike FailedToRecognize, the message here may be null.
         */
        public data class FailedToCreate(public val message: String?) : Error
    }
}
