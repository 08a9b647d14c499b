/*
 * Holds the fields of one realtime error report and gives it value semantics: equality compares
 * all five constructor properties, the hash mixes them with the usual 31 multiplier, and the text
 * form lists them in declaration order. The hash and the text form also account for a project slot
 * that has no property here and is always empty.
 */
package com.yandex.browser.report.realtime

import androidx.core.util.Consumer
import com.yandex.browser.rtm.ErrorLevel

public class ErrorEvent(
    public val service: String,
    public val type: String,
    public val message: String?,
    public val errorLevel: ErrorLevel?,
    public val eventBuilderConsumer: Consumer<*>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        
        if (other !is ErrorEvent) return false
        
        return service == other.service &&
                type == other.type &&
                message == other.message &&
                errorLevel == other.errorLevel &&
                eventBuilderConsumer == other.eventBuilderConsumer
    }
    
    override fun hashCode(): Int {
        var result = service.hashCode()
        result = 31 * result + type.hashCode()
        // A null message or error level adds 0 instead of throwing, so two events that differ only
        // by null versus absent values still hash alike.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (errorLevel?.hashCode() ?: 0)
        // project is always null and contributes 0
        result = 31 * result
        result = 31 * result + eventBuilderConsumer.hashCode()
        return result
    }
    
    override fun toString(): String {
        return "ErrorEvent(" +
                "service=$service, " +
                "type=$type, " +
                "message=$message, " +
                "errorLevel=$errorLevel, " +
                "project=null, " +
                "eventBuilderConsumer=$eventBuilderConsumer" +
                ")"
    }
}
