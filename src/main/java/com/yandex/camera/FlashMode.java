/*
 * Each constant writes its auto-exposure mode, and for three of them a flash mode, into a camera2
 * CaptureRequest.Builder. Callers apply the chosen constant to a request before it is built.
 */
package com.yandex.camera;

import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;

public enum FlashMode {
    ON {
        @Override
        public void apply(final CaptureRequest.Builder builder) {
            // Firing comes from the always-flash auto-exposure mode, with FLASH_MODE kept off.
            builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
            builder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
        }
    },
    OFF {
        @Override
        public void apply(final CaptureRequest.Builder builder) {
            builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
            builder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
        }
    },
    TORCH {
        @Override
        public void apply(final CaptureRequest.Builder builder) {
            builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
            // Auto-exposure stays on while FLASH_MODE_TORCH keeps the flash lit.
            builder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
        }
    },
    AUTO {
        @Override
        public void apply(final CaptureRequest.Builder builder) {
            // Only the auto-exposure mode is set, so FLASH_MODE keeps whatever value the builder
            // already had.
            builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH);
        }
    };

    public abstract void apply(final CaptureRequest.Builder builder);
}
