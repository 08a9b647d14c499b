/*
 * Checks, under Robolectric, how VinsDirectiveKind.from maps a directive's type and name to a
 * kind, and which pairs fall back to UNKNOWN.
 */
package com.yandex.alice.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class VinsDirectiveKindTest {

    @Test
    public void aServerDirectiveIsRecognisedByItsTypeAndName() {
        // A client_action is matched by its name.
        assertEquals(VinsDirectiveKind.OPEN_URI, VinsDirectiveKind.from("client_action", "open_uri"));
        // A server action's name keeps its @@ prefix when matched.
        assertEquals(VinsDirectiveKind.MM_SEMANTIC_FRAME, VinsDirectiveKind.from("server_action", "@@mm_semantic_frame"));
        assertEquals(VinsDirectiveKind.SHARE_IMAGE, VinsDirectiveKind.from("client_action", "share_image"));
        // A voice_input with an empty name is recognised by its type alone.
        assertEquals(VinsDirectiveKind.VOICE_INPUT, VinsDirectiveKind.from("voice_input", ""));
    }

    @Test
    public void unknownWrongTypedOrNullDirectivesAreUnknown() {
        assertEquals(VinsDirectiveKind.UNKNOWN, VinsDirectiveKind.from("client_action", "fly_away"));
        // A name known under one type gives UNKNOWN under another.
        assertEquals(VinsDirectiveKind.UNKNOWN, VinsDirectiveKind.from("server_action", "open_uri"));
        // Names are matched with case counted, so upper case fails.
        assertEquals(VinsDirectiveKind.UNKNOWN, VinsDirectiveKind.from("client_action", "OPEN_URI"));
        // A voice_input that carries a name is not VOICE_INPUT.
        assertEquals(VinsDirectiveKind.UNKNOWN, VinsDirectiveKind.from("voice_input", "listen"));
        // A null type and name give UNKNOWN rather than an exception.
        assertEquals(VinsDirectiveKind.UNKNOWN, VinsDirectiveKind.from(null, null));
    }
}
