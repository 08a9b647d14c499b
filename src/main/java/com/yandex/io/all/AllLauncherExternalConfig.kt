/*
 * Holds mutable launcher settings: model path, logging flags, service endpoints, cookies,
 * telemetry and speech logger objects, and the native library name.
 */
package com.yandex.io.all

import com.yandex.io.Telemetry
import ru.yandex.speechkit.internal.EventLoggerImpl
import kotlin.properties.Delegates

public class AllLauncherExternalConfig {
    /**
     * Delegates.notNull makes reading this before assignment throw IllegalStateException.
     */
    public var defaultModelsPath: String by Delegates.notNull()
    public var loggingEnabled: Boolean = false
    public var streamingResponseHandlerEnabled: Boolean = false
    public var screenScaleFactor: Float = 0f
    public var telemetry: Telemetry? = null
    public var userAgent: String? = null
    public var speechKitLogger: EventLoggerImpl? = null
    /**
     * Like the models path, this must be set before it is first read.
     */
    public var speechKitApiKey: String by Delegates.notNull()
    public var bassUrl: String = ""
    public var divKitVersion: String = ""
    public var uniproxyUrl: String = "wss://voice.example/uni.ws"
    public var vinsUrl: String = ""
    public var headerCookie: String = ""
    public var icookie: String = ""
    /**
     * A non-empty default, unlike the other string settings that default to empty.
     */
    public var nativeLibName: String = "quasar_daemons"
}
