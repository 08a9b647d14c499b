package com.yandex.io;

import androidx.annotation.Nullable;

import java.io.IOException;

import ru.yandex.quasar.protobuf.Directive;

/**
 * The shared native capabilities of the device SDK, and the decoding of the directives it sends.
 */
public final class DirectiveUtils {
    public static final JniDeviceStateCapability INSTANCE = new JniDeviceStateCapability();
    public static final JniLocalizationCapability LOCALIZATION_CAPABILITY = new JniLocalizationCapability();
    public static final JniStreamingResponseHandler STREAMING_RESPONSE_HANDLER = new JniStreamingResponseHandler();
    public static final JniVoiceSink INSTANCE_5 = new JniVoiceSink(0);
    public static final JniVoiceSink VOICE_SINK = INSTANCE_5;
    public static final UserAccountInfoProvider accountHandler = new JniUserAccountInfoProvider();

    private DirectiveUtils() {
    }

    public static JniVoiceSink getVoiceSink() {
        return INSTANCE_5;
    }

    /**
     * Data that is not a valid Directive gives null.
     */
    @Nullable
    public static Directive decode(byte[] data) {
        try {
            return Directive.ADAPTER.decode(data);
        } catch (IOException e) {
            return null;
        }
    }
}
