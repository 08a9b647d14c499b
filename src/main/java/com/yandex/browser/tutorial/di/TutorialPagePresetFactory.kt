package com.yandex.browser.tutorial.di

import android.net.Uri
import androidx.fragment.app.Fragment
import com.yandex.browser.tutorial.pages.page.TutorialPage
import com.yandex.yazeka.R
import flex.utils.android.DimensionKt
import ru.yandex.mt.collections.inNightMode
import ru.yandex.searchplugin.welcome.SearchAppPageTutorialFragment

/**
 * Builds the tutorial pages of a preset from page type numbers, for the tutorial fragment it
 * wraps. Moved, bodies unchanged, out of com.yandex.browser.utils.AlertDialogBuilder
 * (getTutorialPagePresets and its companion's wrapWithTheme), whose only creator for this role is
 * TutorialComponent.
 */
class TutorialPagePresetFactory(@JvmField val alertDialogBuilder: Any?) {
  fun getTutorialPagePresets(vararg pageTypes: Int): ArrayList<TutorialPage> {
    // The result follows the order of pageTypes and keeps duplicates, so (6, 6) yields two AON
    // pages. An empty argument yields an empty list.
    val list = ArrayList<TutorialPage>(pageTypes.size)
    for (pageType in pageTypes) {
      val fragment = alertDialogBuilder as SearchAppPageTutorialFragment
      val pages = listOf(
          TutorialPage("HELLO_GRAY", R.string.bro_tutorial_hello_text, null,
              (wrapWithTheme(fragment, R.color.bro_tutorial_bg_gray) as Number).toInt(),
              R.drawable.bro_tutorial_logo_dark),
          TutorialPage("KAZAKH_TRANSLATE", R.string.searchapp_translates_video_into_kazakh_onboarding, null,
              (wrapWithTheme(fragment, R.color.bro_tutorial_bg_light_blue) as Number).toInt(),
              R.drawable.kazakh_translate_logo_onboarding_ru, buttonText = R.string.translates_video_into_kazakh_try_onboarding,
              buttonActionUri = Uri.parse("https://portal.example/video/")),
          TutorialPage("KAZAKH_TRANSLATE_BRO", R.string.bro_translates_video_into_kazakh_onboarding, null,
              (wrapWithTheme(fragment, R.color.bro_tutorial_bg_light_blue) as Number).toInt(),
              R.drawable.kazakh_translate_logo_onboarding_ru, buttonText = R.string.translates_video_into_kazakh_try_onboarding,
              buttonActionUri = Uri.parse("https://portal.example/video/")),
          TutorialPage("QUICK_ANSWERS", R.string.quick_answers_onboarding, null,
              (wrapWithTheme(fragment, R.color.bro_tutorial_bg_light_grey) as Number).toInt(),
              R.drawable.quick_answers_logo_onboarding_ru, buttonText = R.string.quick_answers_try_onboarding,
              buttonActionUri = Uri.parse("https://portal.example/search/?text=\u0441\u0430\u043c\u043e\u0435+\u0434\u043b\u0438\u043d\u043d\u043e\u0435+\u0441\u043b\u043e\u0432\u043e+\u0432+\u043a\u0430\u0437\u0430\u0445\u0441\u043a\u043e\u043c+\u044f\u0437\u044b\u043a\u0435")),
          TutorialPage("QUICK_ANSWERS_BRO", R.string.bro_quick_answers_onboarding, null,
              (wrapWithTheme(fragment, R.color.bro_tutorial_bg_light_grey) as Number).toInt(),
              R.drawable.quick_answers_logo_onboarding_ru, buttonText = R.string.quick_answers_try_onboarding,
              buttonActionUri = Uri.parse("https://portal.example/search/?text=\u0441\u0430\u043c\u043e\u0435+\u0434\u043b\u0438\u043d\u043d\u043e\u0435+\u0441\u043b\u043e\u0432\u043e+\u0432+\u043a\u0430\u0437\u0430\u0445\u0441\u043a\u043e\u043c+\u044f\u0437\u044b\u043a\u0435")),
          TutorialPage("AON", R.string.aon_will_protect_you_from_spam_onboarding, null,
              (wrapWithTheme(fragment, R.color.bro_tutorial_bg_bone) as Number).toInt(),
              R.drawable.aon_logo_onboarding_ru, buttonText = R.string.aon_try_onboarding, buttonActionUri = Uri.parse("whocalls://")),
          TutorialPage("SMART_CAMERA", R.string.smart_camera_will_tell_onboarding, null,
              (wrapWithTheme(fragment, R.color.bro_tutorial_bg_light_yellow) as Number).toInt(),
              R.drawable.smart_camera_logo_onboarding_ru, buttonText = R.string.smart_camera_try_onboarding,
              buttonActionUri = Uri.parse("native://image_search")),
          TutorialPage("ALICE", R.string.alice_interesting_facts_onboarding_ru,
              DimensionKt.getTextWithIcon(fragment.requireContext(), R.string.alice_interesting_facts_onboarding_ru),
              (wrapWithTheme(fragment, R.color.bro_tutorial_bg_light_purple) as Number).toInt(),
              R.drawable.alice_interesting_facts_logo_onboarding_ru,
              buttonText = R.string.alice_interesting_facts_onboarding_try_ru, buttonActionUri = Uri.parse("dialog://?type=alice")),
          TutorialPage("KAZAKH_TRANSLATE_KZ", R.string.searchapp_translates_video_into_kazakh_onboarding_kz, null,
              (wrapWithTheme(fragment, R.color.bro_tutorial_bg_light_blue) as Number).toInt(),
              R.drawable.kazakh_translate_logo_onboarding_kz, buttonText = R.string.translates_video_into_kazakh_try_onboarding_kz,
              buttonActionUri = Uri.parse("https://portal.example/video/")),
          TutorialPage("KAZAKH_TRANSLATE_BRO_KZ", R.string.bro_translates_video_into_kazakh_onboarding_kz, null,
              (wrapWithTheme(fragment, R.color.bro_tutorial_bg_light_blue) as Number).toInt(),
              R.drawable.kazakh_translate_logo_onboarding_kz, buttonText = R.string.translates_video_into_kazakh_try_onboarding_kz,
              buttonActionUri = Uri.parse("https://portal.example/video/")),
          TutorialPage("QUICK_ANSWERS_KZ", R.string.quick_answers_onboarding_kz, null,
              (wrapWithTheme(fragment, R.color.bro_tutorial_bg_light_grey) as Number).toInt(),
              R.drawable.quick_answers_logo_onboarding_kz, buttonText = R.string.quick_answers_try_onboarding_kz,
              buttonActionUri = Uri.parse("https://portal.example/search/?text=\u0441\u0430\u043c\u043e\u0435+\u0434\u043b\u0438\u043d\u043d\u043e\u0435+\u0441\u043b\u043e\u0432\u043e+\u0432+\u043a\u0430\u0437\u0430\u0445\u0441\u043a\u043e\u043c+\u044f\u0437\u044b\u043a\u0435")),
          TutorialPage("QUICK_ANSWERS_BRO_KZ", R.string.bro_quick_answers_onboarding_kz, null,
              (wrapWithTheme(fragment, R.color.bro_tutorial_bg_light_grey) as Number).toInt(),
              R.drawable.quick_answers_logo_onboarding_kz, buttonText = R.string.quick_answers_try_onboarding_kz,
              buttonActionUri = Uri.parse("https://portal.example/search/?text=\u0441\u0430\u043c\u043e\u0435+\u0434\u043b\u0438\u043d\u043d\u043e\u0435+\u0441\u043b\u043e\u0432\u043e+\u0432+\u043a\u0430\u0437\u0430\u0445\u0441\u043a\u043e\u043c+\u044f\u0437\u044b\u043a\u0435")),
          TutorialPage("AON_KZ", R.string.aon_will_protect_you_from_spam_onboarding_kz, null,
              (wrapWithTheme(fragment, R.color.bro_tutorial_bg_bone) as Number).toInt(),
              R.drawable.aon_logo_onboarding_kz, buttonText = R.string.aon_try_onboarding_kz, buttonActionUri = Uri.parse("whocalls://")),
          TutorialPage("SMART_CAMERA_KZ", R.string.smart_camera_will_tell_onboarding_kz, null,
              (wrapWithTheme(fragment, R.color.bro_tutorial_bg_light_yellow) as Number).toInt(),
              R.drawable.smart_camera_logo_onboarding_kz, buttonText = R.string.smart_camera_try_onboarding_kz,
              buttonActionUri = Uri.parse("native://image_search")),
          TutorialPage("ALICE_KZ", R.string.alice_interesting_facts_onboarding_kz,
              DimensionKt.getTextWithIcon(fragment.requireContext(), R.string.alice_interesting_facts_onboarding_kz),
              (wrapWithTheme(fragment, R.color.bro_tutorial_bg_light_purple) as Number).toInt(),
              R.drawable.alice_interesting_facts_logo_onboarding_kz,
              buttonText = R.string.alice_interesting_facts_onboarding_try_kz,
              buttonActionUri = Uri.parse("dialog://?type=alice&language=kk-KZ")),
      )
      // Page types 1 to 15 map one-to-one to page ids. Any other value, including 0, throws
      // NullPointerException, so a single bad entry fails the whole call.
      val pageId = when (pageType) {
        1 -> "HELLO_GRAY"
        2 -> "KAZAKH_TRANSLATE"
        3 -> "KAZAKH_TRANSLATE_BRO"
        4 -> "QUICK_ANSWERS"
        5 -> "QUICK_ANSWERS_BRO"
        6 -> "AON"
        7 -> "SMART_CAMERA"
        8 -> "ALICE"
        9 -> "KAZAKH_TRANSLATE_KZ"
        10 -> "KAZAKH_TRANSLATE_BRO_KZ"
        11 -> "QUICK_ANSWERS_KZ"
        12 -> "QUICK_ANSWERS_BRO_KZ"
        13 -> "AON_KZ"
        14 -> "SMART_CAMERA_KZ"
        15 -> "ALICE_KZ"
        else -> throw NullPointerException()
      }
      // Every id in the mapping above also appears in the page list, so this throw is reached only
      // if the two are edited out of step.
      val page = pages.firstOrNull { it.id == pageId }
          ?: throw IllegalStateException("There is no suitable tutorial page")
      list.add(page)
    }
    return list
  }

  companion object {
    // In night mode every tutorial page uses the same background color.
    @JvmStatic
    fun wrapWithTheme(fragment: Fragment, color: Int?): Any? {
      // In night mode, every tutorial page uses this color regardless of the color passed in.
      val nightColor: Int = R.color.bro_tutorial_bg_grey_blue
      if (fragment.requireContext().inNightMode()) {
        return nightColor
      }
      return color
    }
  }
}
