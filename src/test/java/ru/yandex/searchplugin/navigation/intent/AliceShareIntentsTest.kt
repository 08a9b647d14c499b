package ru.yandex.searchplugin.navigation.intent

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class AliceShareIntentsTest {

    @Test
    fun aSharedImageOpensAliceImageSearchOnItAndSharedTextOpensPlainAlice() {
        val image = Uri.parse("content://photos/1")
        val imageShare = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, image)
        val textShare = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "hi")

        val forImage = AliceShareIntents.createAliceShareIntent(imageShare)
        val forText = AliceShareIntents.createAliceShareIntent(textShare)

        assertEquals(Intent.ACTION_VIEW, forImage.action)
        assertEquals("IMAGE_SEARCH_WITH_URI", forImage.getStringExtra("Alice.MODE"))
        assertEquals(image, forImage.getParcelableExtra<Uri>("Alice.URI"))
        assertNull(forText.getStringExtra("Alice.MODE"))
        assertNull(forText.getParcelableExtra<Uri>("Alice.URI"))
    }
}
