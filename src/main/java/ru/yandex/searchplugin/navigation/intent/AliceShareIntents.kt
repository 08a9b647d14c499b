package ru.yandex.searchplugin.navigation.intent

import android.content.Intent
import android.net.Uri
import ru.yandex.searchplugin.dialog.DialogOpenMode
import yads.DialogLaunchParams

/**
 * Recognizes a share sent to Alice and turns it into the intent that opens the Alice dialog
 * (moved out of ru.yandex.mt.io.IoUtils, bodies unchanged).
 */
object AliceShareIntents {
    @JvmStatic
    fun isAliceSharing(intent: Intent): Boolean =
        intent.action == Intent.ACTION_SEND &&
            "com.yandex.alice.ShareAliceActivity" == intent.component?.className

    @JvmStatic
    fun createAliceShareIntent(shareIntent: Intent): Intent {
        val aliceIntent = Intent(Intent.ACTION_VIEW)
        val aliceLaunchParams: DialogLaunchParams

        val streamUri = shareIntent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        // Image search is chosen only for ACTION_SEND with an EXTRA_STREAM uri; any other
        // intent gets default launch params.
        if (Intent.ACTION_SEND == shareIntent.action && streamUri != null) {
            aliceLaunchParams = DialogLaunchParams()
            aliceLaunchParams.mode = DialogOpenMode.IMAGE_SEARCH_WITH_URI
            aliceLaunchParams.uri = streamUri
        } else {
            shareIntent.toString()
            aliceLaunchParams = DialogLaunchParams()
        }

        return aliceIntent.putExtras(aliceLaunchParams.toBundle())
    }
}
