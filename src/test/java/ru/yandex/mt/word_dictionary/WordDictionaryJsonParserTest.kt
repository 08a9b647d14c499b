package ru.yandex.mt.word_dictionary

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import yads.UnsupportedTokenException

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class WordDictionaryJsonParserTest {

    private fun parse(json: String) = WordDictionaryJsonParser("en", "ru").parseStream(json.byteInputStream()) as Article

    @Test
    fun aDictionaryAnswerBecomesAnArticle() {
        val article = parse("""{"other":1,
            "en-ru":{"regular":[{"text":"cat","pos":{"code":"noun"},"ts":"kat","tr":[{"text":"кошка","syn":[{"text":"кот"}]}]}],
              "def":[{"tr":[{"def":"a <small> animal","img":"i.png","ref":{"name":"Wiki","url":"u"}},
                            {"def":"raining cats","idiom":true,"abbr":true},{"def":"<CAT>","abbr":true,"ref":{"name":"half"}}],"text":"cat"}]},
            "en":{"syn":[{"text":"kitty","tr":[{"text":"feline"}]}],"ant":[{"tr":[{"text":"dog"}]}]}}""")
        val def = article.defs.single()
        assertEquals(Article.Text("cat", pos = Article.Attr("noun")), def.text)
        assertEquals("kat", def.ts)
        val tr = def.tr!!.single() as Article.Tr
        assertEquals("кошка", tr.text.text)
        assertEquals(listOf(Article.Text("кот")), tr.syn)
        assertEquals(listOf(Article.Definition("a small animal", "cat", "i.png", "Wiki", "u")), article.definitions)
        assertEquals(listOf(Article.Idiom("raining cats", "cat")), article.idioms)
        assertEquals(listOf(Article.Abbr("CAT", "cat", null, null)), article.abbrs)
        val related = article.relatedWords!!
        assertEquals(listOf("feline", "dog"), (related.synonyms + related.antonyms).map { (it as Article.Tr).text.text })
    }

    @Test
    fun answersWithoutAUsableSection() {
        // Only the source section: related words and the synonym groups' own entries.
        val synonymsOnly = parse("""{"en":{"syn":[{"text":"kitty","tr":[{"text":"feline"}]}]}}""")
        assertEquals(listOf(Article.Text("kitty")), synonymsOnly.defs.map { it.text })
        for (json in listOf("""{"fr":{}}""", """{"en-ru":{"def":[{"text":"cat","tr":[{"img":"x"}]}]}}""", """{"en-ru":{"def":[{"text":"cat"}]}}""")) {
            assertThrows(UnsupportedTokenException::class.java) { parse(json) }
        }
    }
}
