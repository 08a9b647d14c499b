package ru.yandex.searchplugin.web.uri.cardsettings

import android.net.Uri
import com.yandex.browser.uri.handler.UriHandlerResult
import com.yandex.yatagan.Lazy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class TuneCardUriHandlerTest {

    @Test
    fun aTuneCardLinkIsHandledOnlyWithBothCardIdAndAction() {
        val handler = TuneCardUriHandler(Lazy<Any> { Any() })

        fun handle(uri: String) = handler.handleUri(Uri.parse(uri), null)

        assertEquals(UriHandlerResult.HANDLED, handle("tunecard://?card_id=weather&action=hide"))
        assertEquals(UriHandlerResult.NOT_HANDLED, handle("tunecard://?card_id=weather"))
        assertEquals(UriHandlerResult.NOT_HANDLED, handle("tunecard://?card_id=&action=hide"))
    }
}
