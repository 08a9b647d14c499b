package com.yandex.auth.authenticator.experiments

import com.yandex.auth.authenticator.network.resources.experiments.ExperimentsResponse
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ExperimentsParserTest {

    // The experiments answer as the mobile proxy sends it, read as NetworkClient reads it.
    private val answer = Json { ignoreUnknownKeys = true }.decodeFromString(ExperimentsResponse.serializer(), """
        {"status":"ok","experiments":[
          {"handler":"PASSPORT","PASSPORT_KEY":{"flags":["a=1","b=x=y","version>=1.2.3","c=2","version<=1.0","version>=0.5"]},"extra":1},
          {"handler":"PASSPORT","PASSPORT_KEY":{"flags":["d=4","broken","e=5"]}}]}""")

    private fun flagsFor(buildNumber: Int) =
        ExperimentsFilter(ExperimentsExcluder(buildNumber)).filter(ExperimentsParser().parse(answer))

    @Test
    fun downloadedFlagsAreKeptOnlyForTheVersionsTheyAreMeantFor() {
        // A version line restricts the flags before it, back to the previous version line.
        assertEquals(mapOf("a" to "1", "b" to "x=y", "d" to "4"), flagsFor(10203))
        assertEquals(mapOf("c" to "2", "d" to "4"), flagsFor(50))
        // A flag with no value ends its experiment; the flags read before it stay.
        assertEquals(mapOf("d" to "4"), flagsFor(10202))
    }
}
