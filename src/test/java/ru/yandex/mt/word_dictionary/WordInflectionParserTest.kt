package ru.yandex.mt.word_dictionary

import android.util.JsonReader
import java.io.StringReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.mt.word_dictionary.de.WordInflectionParserDeFactoryImpl
import ru.yandex.mt.word_dictionary.models.`WordInflectionDe$Noun`

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class WordInflectionParserTest {

    @Test
    fun eachTableOfAGermanNounBecomesOneModel() {
        val parser = WordInflectionParserDeFactoryImpl.getParser(Article.Text("Hund", pos = Article.Attr("nn")))!!
        val json = """{"title":"Hund","tables":[
            {"headers":["Sg","Pl"],"note":{"a":[1]},"rows":[["der Hund","die Hunde"],["des Hundes","der Hunde"]]},
            {"headers":["Dat"],"rows":[["dem Hund"]]}]}"""
        val nouns = parser.parse(JsonReader(StringReader(json))).map { it as `WordInflectionDe$Noun` }
        assertEquals(listOf(listOf("Sg", "Pl"), listOf("Dat")), nouns.map { it.headers })
        assertEquals(listOf(listOf(listOf("der Hund", "die Hunde"), listOf("des Hundes", "der Hunde")), listOf(listOf("dem Hund"))),
            nouns.map { it.rows })
    }
}
