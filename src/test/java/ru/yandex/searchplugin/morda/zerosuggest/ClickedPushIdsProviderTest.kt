package ru.yandex.searchplugin.morda.zerosuggest

import android.net.Uri
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder
import ru.yandex.searchplugin.service.push.PushPreferencesImpl

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ClickedPushIdsProviderTest {

    private val preferences = PushPreferencesImpl(RuntimeEnvironment.getApplication())

    @Test
    fun storedIdsAreSentAsAJsonArrayInTheBody() = runBlocking {
        preferences.mPreferences.edit().putString("clicked_push_ids", "a;b\"c").commit()
        val builder = RequestBuilder()

        ClickedPushIdsProvider(preferences).inject(builder)
        val request = builder.build(Uri.parse("https://example.test/"), RequestBuilder.BodyType.UrlEncoded)

        assertTrue(request.queryParams.isEmpty())
        val body = ByteArrayOutputStream().also { request.payload.write(it) }.toString("ISO-8859-1")
        assertEquals("[\"a\",\"b\\\"c\"]", Uri.parse("?$body").getQueryParameter("clicked_push_ids"))
    }

    @Test
    fun noStoredIdsAddNoParam() {
        assertTrue(ClickedPushIdsProvider(preferences).toList().isEmpty())
    }
}
