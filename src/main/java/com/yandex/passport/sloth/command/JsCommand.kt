/*
 * Holds one command received from page script, made of a numeric method code, a request id and an
 * optional payload, and renders the code as its command name when printed.
 */
package com.yandex.passport.sloth.command

data class JsCommand(
    val data: Any?,
    val method: Int,
    val requestId: String,
) {
    // method is 1-based, so its ordinal is method - 1
    override fun hashCode(): Int =
        ((method - 1) * 31 + requestId.hashCode()) * 31 + (data?.hashCode() ?: 0)

    /**
     * Builds the text by looking up method in the table below, so a method of 3 prints as GetSms
     * instead of the bare number.
     */
    override fun toString(): String {
        // Codes outside 1 to 33, such as 0 or 34, fall to the else branch and print as the literal
        // text null.
        val methodStr = when (method) {
            1 -> "Stub"
            2 -> "Ready"
            3 -> "GetSms"
            4 -> "DebugOnlyGetVerificationHashForSms"
            5 -> "RequestLoginCredentials"
            6 -> "SaveLoginCredentials"
            7 -> "SocialAuth"
            8 -> "SamlSsoAuth"
            9 -> "RequestMagicLinkParams"
            10 -> "GetPhoneRegionCode"
            11 -> "RequestSavedExperiments"
            12 -> "SendMetrics"
            13 -> "ShowDebugInfo"
            14 -> "RequestPhoneNumberHint"
            15 -> "StorePhoneNumber"
            16 -> "GetCustomEulaStrings"
            17 -> "SetPopupSize"
            18 -> "Close"
            19 -> "ChooseAccount"
            20 -> "BeginChangePasswordFlow"
            21 -> "PrimaryActionTriggered"
            22 -> "GetXTokenClientId"
            23 -> "GetOtp"
            24 -> "FinishWithUrl"
            25 -> "FinishWithItem"
            26 -> "DeletedAccountAuth"
            27 -> "OpenExternalUrl"
            28 -> "WebAuthNAuth"
            29 -> "WebAuthNRegister"
            30 -> "WebAuthNAvailability"
            31 -> "DeviceUnbinded"
            32 -> "ItemClickCommand"
            33 -> "PerformVibration"
            else -> "null"
        }

        // data is printed through its own toString, so a null payload shows as data=null.
        return "JsCommand(method=$methodStr, requestId=$requestId, data=$data)"
    }
}
