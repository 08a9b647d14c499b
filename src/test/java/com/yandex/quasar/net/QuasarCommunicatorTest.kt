/*
 * Checks QuasarCommunicator against a local HTTP server that answers /info, /connect and /ssid.
 * The server hands out the public half of a freshly made RSA key and records every POSTed JSON
 * body; the test decrypts the password and token fields with the private half to show they were
 * encrypted with that key. The Wi-Fi type decides whether connect posts at all and what wifi_type
 * it sends, the access-point mode decides stop_access_point, and an unparsable network list raises
 * RequestCommandException.
 */
package com.yandex.quasar.net

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class QuasarCommunicatorTest {

    /**
     * A 2048-bit RSA pair made for each test instance; only its public key leaves the test, as PEM
     * in the /info reply.
     */
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
    /**
     * Every POST body the server receives, in arrival order, kept for the assertions.
     */
    private val posted = mutableListOf<JSONObject>()
    /**
     * The network-list reply; it is a var so a test can swap in unparsable text, and the extra x
     * key does not stop the list from being read.
     */
    private var wifiList = """{"ssid":[{"level":3,"secure":true,"ssid":"Home"},{"level":0,"secure":false,"ssid":"Cafe"}],"x":1}"""

    // The speaker's access point, played on this machine.
    private val speaker = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // Registers a path that records any POST body and replies 200 with the bytes of body();
        // the lambda runs on each request, so a change to wifiList shows up on the next call.
        fun reply(path: String, body: () -> String) = createContext(path) { exchange ->
            if (exchange.requestMethod == "POST") posted += JSONObject(exchange.requestBody.readBytes().decodeToString())
            val bytes = body().toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // The public key goes out in PEM form, with MIME Base64 breaking the key text into lines.
        val pem = "-----BEGIN PUBLIC KEY-----\n" + Base64.getMimeEncoder().encodeToString(keys.public.encoded) + "\n-----END PUBLIC KEY-----"
        reply("/info") { JSONObject(mapOf("uuid" to "u-1", "crypto_key" to pem, "version" to "1.2", "mac" to "aa:bb")).toString() }
        reply("/connect") { "" }
        reply("/ssid") { wifiList }
        // The server starts during construction, so it is already listening by the time url is
        // read and a test runs.
        start()
    }
    /**
     * Port 0 above lets the system pick a free port, and the port actually bound is read back
     * here.
     */
    private val url = "http://localhost:${speaker.address.port}"

    /**
     * Stops the server after each test so its port is released.
     */
    @After
    fun stop() = speaker.stop(0)

    /**
     * Base64-decodes a field and decrypts it with RSA-OAEP using the private key, so a match
     * proves the field was encrypted with the key the server handed out.
     */
    private fun decrypt(value: String) = Cipher.getInstance("RSA/ECB/OAEPPadding")
        .apply { init(Cipher.DECRYPT_MODE, keys.private) }.doFinal(Base64.getDecoder().decode(value)).decodeToString()

    /**
     * Every connect targets the network named Home and passes null as the last argument.
     */
    private fun connect(password: String?, hidden: Boolean, wifiType: String?, mode: AccessPointMode, xtoken: String?) =
        runBlocking { QuasarCommunicator().connect(url, "Home", password, hidden, wifiType, mode, xtoken, null) }

    @Test
    fun aSpeakerIsGivenTheHomeNetworkWithItsSecretsEncryptedForIt() {
        // Networks come back in the order of the reply, each with its ssid.
        assertEquals(listOf("Home", "Cafe"), runBlocking { QuasarCommunicator().requestApDeviceWifiList(url) }.map { it.ssid })

        assertTrue(connect("pass word", false, "wpa", AccessPointMode.STOP, "x-code"))

        // single() also asserts that exactly one POST was made.
        val sent = posted.single()
        assertEquals("Home", sent.getString("ssid"))
        assertEquals("pass word", decrypt(sent.getString("password")))
        assertEquals("x-code", decrypt(sent.getString("xtoken_code")))
        assertEquals(false, sent.getBoolean("hidden_ssid"))
        assertEquals(true, sent.getBoolean("stop_access_point"))
        // With the type wpa, the body has no wifi_type key at all.
        assertFalse(sent.has("wifi_type"))
    }

    @Test
    fun hiddenAndOpenNetworksAndAnUnknownTypeOrABadListFromTheSpeaker() {
        // wpa3 and a null type on a hidden network both make connect return false without posting
        // anything.
        assertFalse(connect("pw", true, "wpa3", AccessPointMode.STOP, null))
        assertFalse(connect("pw", true, null, AccessPointMode.STOP, null))
        assertEquals(0, posted.size)

        // SKIP leaves stop_access_point out entirely, CONTINUE sends it as false, and STOP, in the
        // test above, sends true.
        assertTrue(connect("pw", true, "wep", AccessPointMode.SKIP, null))
        assertTrue(connect(null, false, "none", AccessPointMode.CONTINUE, null))
        // The destructuring relies on the two posts arriving in call order.
        val (hidden, open) = posted
        assertEquals("WEP", hidden.getString("wifi_type"))
        assertFalse(hidden.has("stop_access_point"))
        // With a null xtoken, the xtoken_code key is left out.
        assertFalse(hidden.has("xtoken_code"))
        assertEquals("NONE", open.getString("wifi_type"))
        assertEquals(false, open.getBoolean("stop_access_point"))
        // With a null password, the password key is left out of the body.
        assertFalse(open.has("password"))

        // From now on the server returns text that is not JSON, so the list request fails with
        // RequestCommandException.
        wifiList = "not json"
        assertThrows(RequestCommandException::class.java) { runBlocking { QuasarCommunicator().requestApDeviceWifiList(url) } }
    }
}
