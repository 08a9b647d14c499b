package com.yandex.browser

import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour
import com.yandex.app.lib.preferences.categories.SearchCategoryAppearance
import com.yandex.app.lib.preferences.init.TranslatorPreferencesCategory
import com.yandex.browser.config.Features
import com.yandex.browser.preferences.behavior.common.AutoUpdatePreferenceController
import com.yandex.browser.preferences.behavior.other.CachePagesPreferenceAppearance
import com.yandex.browser.preferences.behavior.other.TabGroupNewCloudyPreferenceAppearance
import com.yandex.browser.preferences.behavior.translator.OfferPageTranslationPreferenceController
import com.yandex.browser.preferences.behavior.translator.ShowSubtitlesOnNonTranslatableVideoPreferenceAppearance
import com.yandex.browser.preferences.behavior.translator.VideoTranslatePreferenceAppearance
import com.yandex.yatagan.Optional
import ru.yandex.searchplugin.modernsettings.behaviors.alice.CheaperPreferenceController

/**
 * Scoped holder for the main settings fragment. Flags passed to the constructor stay fixed for its
 * lifetime, and other flags are read lazily and cached in the fields below.
 */
class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$MainSettingsFragmentComponentImpl`(
	@JvmField val mFeaturesWORD_TRANSLATION_isEnabled: Boolean,
	@JvmField val mFeaturesSHOW_SUBTITLES_ON_NON_TRANSLATABLE_VIDEO_isEnabled: Boolean,
	@JvmField val mSettingsActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`,
	@JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
) {

	// Feature flag caches: 0 = not checked yet, 1 = enabled, 2 = disabled
	@JvmField
	var mFeaturesIMAGE_TRANSLATOR_isEnabled: Byte = 0

	/**
	 * Same three states as above: 0 until the first read, then 1 or 2 for good. Because of this,
	 * later flag changes take effect only in a new component.
	 */
	@JvmField
	var mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled: Byte = 0

	@JvmField
	var mJavaxInjectNamedValueSHOWSUBTITLESONNONTRANSLATABLEVIDEOPreferenceBehaviorInstance: SwitchPreferenceBehaviour? =
			null

	@JvmField
	var mJavaxInjectNamedValueTRANSLATORAUTOTRANSLATIONPreferenceBehaviorInstance: SwitchPreferenceBehaviour? =
			null

	@JvmField
	var mJavaxInjectNamedValueTRANSLATORIMAGESAUTOTRANSLATIONPreferenceBehaviorInstance: SwitchPreferenceBehaviour? =
			null

	@JvmField
	var mJavaxInjectNamedValueVIDEOTRANSLATIONPreferenceBehaviorInstance: SwitchPreferenceBehaviour? =
			null

	@JvmField
	var mJavaxInjectNamedValueWORDTRANSLATIONPreferenceBehaviorInstance: SwitchPreferenceBehaviour? =
			null

	@JvmField
	var mTranslatorPreferencesCategoryInstance: TranslatorPreferencesCategory? =
			null

	/**
	 * Returns Empty when the app is configured as Yazeka. Otherwise it builds the translator
	 * category on the first call and returns that same instance on every later call.
	 */
	fun optOfTranslatorPreferencesCategory(): Optional<*> {
		return if (!mYazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
			var translatorPreferencesCategoryInstance = mTranslatorPreferencesCategoryInstance
			if (translatorPreferencesCategoryInstance == null) {
				translatorPreferencesCategoryInstance = TranslatorPreferencesCategory(
				cachePreferenceFragmentInitializer(),
				SearchCategoryAppearance(mSettingsActivityComponent.mActivity, 1),
				mYazekaAppMainApplicationComponent.cachePreferencesManager()
					.offerPageTranslation,
				cacheJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBoolean(),
				run {
					// The first read of the redesign flag happens here. Arguments are evaluated
					// left to right, so the check further down always finds it already resolved.
					if (mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled == 0.toByte()) {
						mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled =
								(if (Features.TRANSLATE_OMNIBOX_REDESIGN.isEnabled()) 1 else 2).toByte()
					}
					// When the omnibox redesign is on, the page autotranslation switch is left out
					// of the category entirely.
					if (mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled == 1.toByte()) Optional.Empty else Optional(
					run {
						var translatorAutotranslationPreferenceBehaviorInstance =
								mJavaxInjectNamedValueTRANSLATORAUTOTRANSLATIONPreferenceBehaviorInstance
						// The built switch is kept in its field, so it is created once per
						// component.
						if (translatorAutotranslationPreferenceBehaviorInstance == null) {
							translatorAutotranslationPreferenceBehaviorInstance =
									SwitchPreferenceBehaviour(
									TabGroupNewCloudyPreferenceAppearance(
									mSettingsActivityComponent.mActivity.getResources(),
									cacheJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBoolean(),
									1
									),
									OfferPageTranslationPreferenceController(
									cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
									mYazekaAppMainApplicationComponent.cachePreferencesManager()
									.enableAutotranslation,
									mYazekaAppMainApplicationComponent.cacheTranslatorSettingsReporter(),
									1
									)
									)
							mJavaxInjectNamedValueTRANSLATORAUTOTRANSLATIONPreferenceBehaviorInstance =
									translatorAutotranslationPreferenceBehaviorInstance
						}
						translatorAutotranslationPreferenceBehaviorInstance
					}
					)
				}, SwitchPreferenceBehaviour(
				CachePagesPreferenceAppearance(mSettingsActivityComponent.mActivity.getResources(), 3),
				OfferPageTranslationPreferenceController(
				cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
				cacheJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBoolean(),
				mYazekaAppMainApplicationComponent.cacheTranslatorSettingsReporter(),
				0
				)
				), if (!mFeaturesWORD_TRANSLATION_isEnabled) Optional.Empty else Optional(
				run {
					// The word translation switch exists only when the constructor flag is true.
					// It is then cached like the others.
					var wordTranslationPreferenceBehaviorInstance =
							mJavaxInjectNamedValueWORDTRANSLATIONPreferenceBehaviorInstance
					if (wordTranslationPreferenceBehaviorInstance == null) {
						wordTranslationPreferenceBehaviorInstance = SwitchPreferenceBehaviour(
								CachePagesPreferenceAppearance(
								mSettingsActivityComponent.mActivity.getResources(),
								4
								),
								CheaperPreferenceController(
								5,
								cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
								mYazekaAppMainApplicationComponent.cachePreferencesManager()
								.mWordTranslationEnabled
								)
								)
						mJavaxInjectNamedValueWORDTRANSLATIONPreferenceBehaviorInstance =
								wordTranslationPreferenceBehaviorInstance
					}
					wordTranslationPreferenceBehaviorInstance
				}
				), run {
					// By this point the flag already holds 1 or 2. This block repeats the lazy
					// read so the branch does not depend on argument order.
					if (mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled == 0.toByte()) {
						mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled =
								(if (Features.TRANSLATE_OMNIBOX_REDESIGN.isEnabled()) 1 else 2).toByte()
					}
					// The image autotranslation switch needs the redesign off and the image
					// translator on. With the redesign on, the image flag is never read and stays
					// 0.
					if (mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled != 1.toByte()) {
						if (mFeaturesIMAGE_TRANSLATOR_isEnabled == 0.toByte()) {
							mFeaturesIMAGE_TRANSLATOR_isEnabled =
									(if (Features.IMAGE_TRANSLATOR.isEnabled()) 1 else 2).toByte()
						}
						// The image translator switch shares the offer-page-translation holder
						// with the page switch. It uses variant 2 where the page switch uses 1.
						if (mFeaturesIMAGE_TRANSLATOR_isEnabled == 1.toByte()) {
							var translatorImagesAutotranslationPreferenceBehaviorInstance =
									mJavaxInjectNamedValueTRANSLATORIMAGESAUTOTRANSLATIONPreferenceBehaviorInstance
							if (translatorImagesAutotranslationPreferenceBehaviorInstance == null) {
								translatorImagesAutotranslationPreferenceBehaviorInstance =
										SwitchPreferenceBehaviour(
										TabGroupNewCloudyPreferenceAppearance(
										mSettingsActivityComponent.mActivity.getResources(),
										cacheJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBoolean(),
										2
										),
										OfferPageTranslationPreferenceController(
										cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
										mYazekaAppMainApplicationComponent.cachePreferencesManager()
										.enableImagesAutotranslation,
										mYazekaAppMainApplicationComponent.cacheTranslatorSettingsReporter(),
										2
										)
										)
								mJavaxInjectNamedValueTRANSLATORIMAGESAUTOTRANSLATIONPreferenceBehaviorInstance =
										translatorImagesAutotranslationPreferenceBehaviorInstance
							}
							Optional(
									translatorImagesAutotranslationPreferenceBehaviorInstance
							)
						} else {
							Optional.Empty
						}
					} else {
						Optional.Empty
					}
				}, if (!mYazekaAppMainApplicationComponent.mFeaturesVIDEO_TRANSLATION_isEnabled) Optional.Empty else Optional(
				run {
					// The video translation switch is gated by a flag held on the application
					// component, not on this one.
					var videoTranslationPreferenceBehaviorInstance =
							mJavaxInjectNamedValueVIDEOTRANSLATIONPreferenceBehaviorInstance
					if (videoTranslationPreferenceBehaviorInstance == null) {
						videoTranslationPreferenceBehaviorInstance = SwitchPreferenceBehaviour(
								VideoTranslatePreferenceAppearance(
								mSettingsActivityComponent.mActivity.getResources()
								),
								AutoUpdatePreferenceController(
								cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
								cacheJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBoolean(),
								mYazekaAppMainApplicationComponent.cachePreferencesManager()
								.videoSubtitlesEnabled,
								2
								)
								)
						mJavaxInjectNamedValueVIDEOTRANSLATIONPreferenceBehaviorInstance =
								videoTranslationPreferenceBehaviorInstance
					}
					videoTranslationPreferenceBehaviorInstance
				}
				), if (!mFeaturesSHOW_SUBTITLES_ON_NON_TRANSLATABLE_VIDEO_isEnabled) Optional.Empty else Optional(
				run {
					// The subtitles switch appearance also reads the video translation holder, so
					// it can follow that setting.
					var showSubtitlesPreferenceBehaviorInstance =
							mJavaxInjectNamedValueSHOWSUBTITLESONNONTRANSLATABLEVIDEOPreferenceBehaviorInstance
					if (showSubtitlesPreferenceBehaviorInstance == null) {
						showSubtitlesPreferenceBehaviorInstance =
								SwitchPreferenceBehaviour(
								ShowSubtitlesOnNonTranslatableVideoPreferenceAppearance(
								mSettingsActivityComponent.mActivity.getResources(),
								cacheJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBoolean()
								),
								CheaperPreferenceController(
								4,
								cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
								mYazekaAppMainApplicationComponent.cachePreferencesManager()
								.showSubtitlesOnNonTranslatableVideo
								)
								)
						mJavaxInjectNamedValueSHOWSUBTITLESONNONTRANSLATABLEVIDEOPreferenceBehaviorInstance =
								showSubtitlesPreferenceBehaviorInstance
					}
					showSubtitlesPreferenceBehaviorInstance
				}
				), cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
				)
				// The category is stored only after every argument has been built. A failure while
				// building leaves the field null, and the next call retries.
				mTranslatorPreferencesCategoryInstance = translatorPreferencesCategoryInstance
			}
			Optional(translatorPreferencesCategoryInstance)
		} else {
			Optional.Empty
		}
	}

}
