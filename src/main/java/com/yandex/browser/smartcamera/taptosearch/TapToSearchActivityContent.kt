package com.yandex.browser.smartcamera.taptosearch

import androidx.compose.runtime.Composable

/**
 * The onboarding sheet of [TapToSearchActivity]: its button stores the consent ("accept"), so later
 * calls share at once; once the sheet is hidden, an accepted onboarding shares the photo and a
 * closed one just finishes the activity.
 */
@Composable
internal fun TapToSearchActivityContent(controller: TapToSearchController) {
    TapToSearchBottomSheet(
        onButtonClick = { controller.preferences.edit().putBoolean("accept", true).apply() },
        onCloseClick = { accepted ->
            val uri = controller.uri
            if (accepted && uri != null) controller.sharePhoto(uri) else controller.activity.finish()
        }
    )
}
