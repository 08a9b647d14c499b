package ru.yandex.mt.ocr_dialog_ui_impl.mapper

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class RelatedWordsMapperImplTest {

    private val mapper = RelatedWordsMapperImpl(RuntimeEnvironment.getApplication())

    @Test
    fun aLongSynonymListShowsItsFirstNineUnderTheSynonymsTitleWithShowMore() {
        val words = (1..12).map { "w$it" }

        val model = mapper.map(1, words)!!

        assertEquals("Dictionary synonyms", model.title)
        assertEquals(words.take(9), model.itemsToShow.toList())
        assertTrue(model.showMore)
        assertEquals(1, model.type)
    }

    @Test
    fun noWordsGiveNoGroup() {
        assertNull(mapper.map(2, emptyList<String>()))
        assertNull(mapper.map(2, null))
    }
}
