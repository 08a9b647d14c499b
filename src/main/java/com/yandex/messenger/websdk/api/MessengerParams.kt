/*
 * Holds the launch settings for the messenger: callers give only uuid and themeParams, and every
 * other value is fixed in the class body. Equality looks at uuid, environment and themeParams,
 * while hashCode mixes all values; since the rest never vary, equal instances still hash alike.
 * messengerWorkspace derives a workspace name from searchApp.
 */
package com.yandex.messenger.websdk.api

/**
 * Parameters for messenger launch
 * @property themeParams parameters responsible for UI theme of WebView
 */
data class MessengerParams(
    val uuid: String,
    val themeParams: MessengerThemeParams
) {
    /**
     * Body properties are not constructor parameters, so copy and componentN skip them and every
     * instance carries these same values.
     */
    val appId = "ABRO"
    val environment: MessengerEnvironment = MessengerEnvironment.PROD
    val serviceId = 202L
    val searchApp = "androidSearchapp"
    val locale: String? = null
    val autoCreateAnonymousAccount = true
    val disableStikers = false
    val disableDisplayRestriction = false
    val useVoiceMessages = false
    val translatorParams: TranslatorParams? = null
    val enableChatList = false
    val backNavigationEnabled = false
    val enableChatListSync = true
    val enableWaitChatHistory = true
    val allowHttpCounters = true
    val enableImportantMessages = false
    val detailedCounters = false
    val customWebParams: CustomWebParams? = null
    val useWebViewPageApi = true
    val debugConfiguration: PageDebugConfiguration? = null

    /**
     * With searchApp set to androidSearchapp this yields android_androidSearchapp; a blank
     * searchApp fails takeIf and falls back to android, so the null from ifBlank never reaches the
     * result.
     */
    internal fun messengerWorkspace(): String = "android_${searchApp.ifBlank { null }}".takeIf { searchApp.isNotBlank() } ?: "android"

    /**
     * The other fields are left out because they are the same in every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessengerParams) return false
        return uuid == other.uuid && environment == other.environment && themeParams == other.themeParams
    }

    // Combines every parameter, constant ones included, in the order shown by toString
    override fun hashCode(): Int {
        // Starts from appId and folds each value in with the factor 31, null values counting as 0.
        var result = appId.hashCode()
        result = 31 * result + serviceId.hashCode()
        result = 31 * result + searchApp.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + environment.hashCode()
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + autoCreateAnonymousAccount.hashCode()
        result = 31 * result + disableStikers.hashCode()
        result = 31 * result + disableDisplayRestriction.hashCode()
        result = 31 * result + useVoiceMessages.hashCode()
        result = 31 * result + (translatorParams?.hashCode() ?: 0)
        result = 31 * result + enableChatList.hashCode()
        result = 31 * result + backNavigationEnabled.hashCode()
        result = 31 * result + enableChatListSync.hashCode()
        result = 31 * result + enableWaitChatHistory.hashCode()
        result = 31 * result + allowHttpCounters.hashCode()
        result = 31 * result + detailedCounters.hashCode()
        result = 31 * result + enableImportantMessages.hashCode()
        // Relies on MessengerThemeParams hashing its theme and themeColors together.
        result = 31 * result + themeParams.hashCode()
        result = 31 * result + (customWebParams?.hashCode() ?: 0)
        result = 31 * result + useWebViewPageApi.hashCode()
        result = 31 * result + (debugConfiguration?.hashCode() ?: 0)
        return result
    }

    /**
     * Some labels differ from the property names: appId prints as serviceId, serviceId as
     * originService, searchApp as workspace, useVoiceMessages as voice and enableWaitChatHistory
     * as waitChatHistory.
     */
    override fun toString(): String {
        return "MessengerParams(" +
                "serviceId=$appId, " +
                "originService=$serviceId, " +
                "workspace=$searchApp, " +
                "uuid=$uuid, " +
                "environment=$environment, " +
                "locale=$locale, " +
                "autoCreateAnonymousAccount=$autoCreateAnonymousAccount, " +
                "disableStikers=$disableStikers, " +
                "disableDisplayRestriction=$disableDisplayRestriction, " +
                "voice=$useVoiceMessages, " +
                "translatorParams=$translatorParams, " +
                "enableChatList=$enableChatList, " +
                "backNavigationEnabled=$backNavigationEnabled, " +
                "enableChatListSync=$enableChatListSync, " +
                "waitChatHistory=$enableWaitChatHistory, " +
                "allowHttpCounters=$allowHttpCounters, " +
                "detailedCounters=$detailedCounters, " +
                "enableImportantMessages=$enableImportantMessages, " +
                "themeParams=$themeParams, " +
                "customWebParams=$customWebParams, " +
                "useWebViewPageApi=$useWebViewPageApi, " +
                "debugConfiguration=$debugConfiguration" +
                ")"
    }
}
