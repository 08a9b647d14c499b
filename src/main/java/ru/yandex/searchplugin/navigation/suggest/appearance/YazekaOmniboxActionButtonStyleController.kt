/*
 * Chooses the omnibox action button's background and label from the state of pending attachments,
 * the default suggest, the current omnibox mode and the theme. computeStyle decides between gray
 * and red through a chain of early returns: attachment checks come first, then suggest content,
 * then the voice recording mode, and finally whether an uploaded attachment is ready to send.
 * After that, the gray style takes a dark or light drawable, while the red style takes a go or
 * find label.
 */
package ru.yandex.searchplugin.navigation.suggest.appearance

import ru.rustore.sdk.pushclient.ipc.b
import com.yandex.browser.yazeka.attachments.presentation.YazekaOmniboxAttachmentIdsProviderImpl
import com.yandex.browser.yazeka.suggest.YazekaSuggestOmniboxActionButtonModeProvider
import com.yandex.suggest.model.NavigationSuggest
import com.yandex.suggest.model.SuggestHelper
import com.yandex.suggest.omnibox.BaseOmniboxActionButtonStyleController
import com.yandex.suggest.omnibox.OmniboxActionButtonStyle
import com.yandex.suggest.omnibox.modes.OmniboxModeConfiguration
import com.yandex.suggest.omnibox.modes.OmniboxModesStateProvider
import com.yandex.yazeka.R
import yads.ThemeHelper

class YazekaOmniboxActionButtonStyleController(
    val yazekaModeProvider: YazekaSuggestOmniboxActionButtonModeProvider,
    val themeHelper: ThemeHelper,
    val styleControllerHelper: b,
) : BaseOmniboxActionButtonStyleController() {

    /**
     * Built once, when the object is constructed. computeStyle builds a new style on every call,
     * so it reads the text appearance again each time.
     */
    override val defultStyle: OmniboxActionButtonStyle =
        OmniboxActionButtonStyle(
            textAppearance = styleControllerHelper.getCurrentActionTextAppearance(),
            isTextVisible = true,
            isIconVisible = true,
        )

    override fun computeStyle(): OmniboxActionButtonStyle {
        val defaultSuggest = defaultSuggest
        val attachmentIdsProvider =
            yazekaModeProvider.yazekaOmniboxAttachmentIdsProvider.value as YazekaOmniboxAttachmentIdsProviderImpl?

        // Gray while some attachments are still pending, or when there is no text,
        // voice recording or sendable attachment; red otherwise.
        val isGrayButton = run {
            // The attachment checks run before the suggest text is looked at. As a result, a
            // single uploading attachment keeps the button gray even when text is typed.
            if (attachmentIdsProvider != null) {
                val uploadingIds = attachmentIdsProvider.attachments.asSequence()
                    .filter { !it.isRemoved }
                    .filter { it.isUploading }
                    .map { it.id }
                    .toSet()
                if (uploadingIds.isNotEmpty()) {
                    return@run true
                }
                val processingIds = attachmentIdsProvider.attachments.asSequence()
                    .filter { !it.isRemoved }
                    .filter { it.isProcessing }
                    .map { it.id }
                    .toSet()
                if (processingIds.isNotEmpty()) {
                    return@run true
                }
                // Only file attachments that have an upload object count here. The upload must be
                // neither completed nor cancelled.
                val pendingUploadIds = attachmentIdsProvider.attachments.asSequence()
                    .filter { it.isFile }
                    .mapNotNull { it.upload }
                    .filter { !it.isCompleted }
                    .filter { !it.isCancelled }
                    .map { it.id }
                    .toSet()
                if (pendingUploadIds.isNotEmpty()) {
                    return@run true
                }
            }

            // For a navigation suggest, a non-blank short URL is enough. Otherwise the full URL's
            // string form decides. Any other suggest counts when its text is not blank.
            val hasSuggestContent = if (defaultSuggest != null) {
                if (SuggestHelper.isNavigationSuggest(defaultSuggest)) {
                    // If the helper reports a navigation suggest but the cast fails, shortUrl is
                    // null and the check falls through to mUrl.
                    val shortUrl = (defaultSuggest as? NavigationSuggest)?.mShortUrl
                    if (shortUrl.isNullOrBlank()) {
                        defaultSuggest.mUrl.toString().isNotBlank()
                    } else {
                        true
                    }
                } else {
                    defaultSuggest.mText.isNotBlank()
                }
            } else {
                false
            }
            if (hasSuggestContent) {
                return@run false
            }

            val currentMode =
                (yazekaModeProvider.omniboxModesStateProvider.value as OmniboxModesStateProvider?)?.modesState?.currentMode?.value
            // The mode must be of the NonSelectableByUser type with exactly this id. Modes of
            // other types give a null id and never match.
            if ((currentMode as? OmniboxModeConfiguration.NonSelectableByUser)?.id == "voice_recording") {
                return@run false
            }

            // Ready needs at least one non-removed uploaded attachment and no failed attachment at
            // all. For example, one uploaded attachment plus one failed attachment gives false, so
            // the button is gray. With no provider, the result is also gray.
            val isReadyToSend = if (attachmentIdsProvider != null) {
                val uploadedIds = attachmentIdsProvider.attachments.asSequence()
                    .filter { !it.isRemoved }
                    .filter { it.isUploaded }
                    .map { it.id }
                    .toSet()
                if (uploadedIds.isNotEmpty()) {
                    attachmentIdsProvider.attachments.asSequence()
                        .filter { it.isFailed }
                        .map { it.id }
                        .toSet()
                        .isEmpty()
                } else {
                    false
                }
            } else {
                false
            }
            !isReadyToSend
        }

        // Incognito tabs get the dark gray drawable even when the dark theme is off.
        val isDarkStyle = themeHelper.darkTheme.isEnabled || themeHelper.tabProfile.isIncognito
        val style = OmniboxActionButtonStyle(textAppearance = styleControllerHelper.getCurrentActionTextAppearance(), isTextVisible = true, isIconVisible = true)

        return if (isGrayButton) {
            style.copy(
                backgroundRes = if (isDarkStyle) {
                    R.drawable.suggest_yazeka_action_button_dark_gray
                } else {
                    R.drawable.suggest_yazeka_action_button_light_gray
                }
            )
        } else {
            style.copy(
                backgroundRes = R.drawable.suggest_yazeka_action_button_red,
                textRes = if (currentSuggestIsNavigation) {
                    R.string.omnibox_go_button_suggest_text
                } else {
                    R.string.omnibox_find_button_suggest_text
                },
            )
        }
    }
}
