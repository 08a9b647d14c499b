package ru.yandex.mt.io

import android.content.Intent
import android.net.Uri
import ru.yandex.searchplugin.dialog.DialogOpenMode
import yads.DialogLaunchParams

/**
 * Recognizes a share aimed at Alice and turns it into the intent that opens her dialog (moved from
 * IoUtils, bodies unchanged).
 */
public object AliceShareIntents {
    @JvmStatic
    public fun isAliceSharing(intent: Intent): Boolean =
        intent.action == Intent.ACTION_SEND &&
            "com.yandex.alice.ShareAliceActivity" == intent.component?.className

    @JvmStatic
    public fun createAliceShareIntent(shareIntent: Intent): Intent {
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
