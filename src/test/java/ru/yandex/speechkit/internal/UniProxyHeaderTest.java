/*
 * Checks that UniProxyHeader builds JSON for a voice request and reads a reply header back.
 * vinsVoiceInput is expected to give a header with a new UUID message id on each call. The JSON
 * constructor is expected to keep refMessageId and streamId when they are present. When those
 * optional keys are absent, null or unreadable, they read as an empty string or 0 and are left out
 * when the header is written again.
 */
package ru.yandex.speechkit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class UniProxyHeaderTest {

    @Test
    public void aVoiceRequestGetsItsOwnHeaderAndAReplyHeaderIsReadBack() throws Exception {
        UniProxyHeader request = UniProxyHeader.vinsVoiceInput();
        JSONObject json = request.toJson();

        assertEquals("Vins", json.getString("namespace"));
        assertEquals("VoiceInput", json.getString("name"));
        assertEquals(request.getMessageId(), UUID.fromString(json.getString("messageId")).toString());
        // Only namespace, name and messageId are written, so a new request carries no optional
        // keys.
        assertEquals(3, json.length());
        assertNotEquals(request.getMessageId(), UniProxyHeader.vinsVoiceInput().getMessageId());

        String reply = "{\"namespace\":\"Vins\",\"name\":\"VinsResponse\",\"messageId\":\"m2\",\"streamId\":3,"
                + "\"refMessageId\":\"" + request.getMessageId() + "\"}";
        UniProxyHeader read = new UniProxyHeader(new JSONObject(reply));
        assertEquals(request.getMessageId(), read.getRefMessageId());
        assertEquals(Integer.valueOf(3), read.getStreamId());
        // The read reply writes back to the same JSON text as the parsed input, key order and
        // numeric streamId included.
        assertEquals(new JSONObject(reply).toString(), read.toJson().toString());
    }

    @Test
    public void absentNullAndUnreadableOptionalKeysAreLeftOut() throws Exception {
        UniProxyHeader read = new UniProxyHeader(new JSONObject(
                "{\"namespace\":\"Messenger\",\"name\":\"VoiceInput\",\"messageId\":\"m\",\"refMessageId\":null,\"streamId\":\"x\"}"));
        assertEquals("", read.getRefMessageId());
        // A streamId of "x" is not a number and reads as 0, and neither it nor the null
        // refMessageId is written back.
        assertEquals(Integer.valueOf(0), read.getStreamId());
        assertEquals("{\"namespace\":\"Messenger\",\"name\":\"VoiceInput\",\"messageId\":\"m\"}", read.toJson().toString());

        UniProxyHeader empty = new UniProxyHeader(new JSONObject("{\"streamId\":null}"));
        assertEquals("", empty.getName());
        assertEquals(Integer.valueOf(0), empty.getStreamId());
        // The namespace key is written even though the input had none.
        assertTrue(empty.toJson().has("namespace"));
    }
}
