/*
 * Checks, under Robolectric, the Moshi adapter built from Payload.factory, which writes and reads
 * an edited image's payloads by a type key: text stickers, finger painting, images and dates.
 * Written JSON must read back equal. The refusal cases show that the reader needs type first and
 * each field in a set order, and that it names the key it expected in the error.
 */
package com.yandex.attachments.common.model

import android.graphics.Paint
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class PayloadAdapterTest {

    // Built as the editor's factories build it.
    private val adapter = Moshi.Builder().add(Payload.factory).build().adapter(Payload::class.java)

    @Test
    fun anEditedImagesStickersAndDrawingSurviveTheSavedJson() {
        // Colours are plain ints, so 0xFF0000 is written as 16711680 and 0x00FF00 as 65280.
        val sticker = TextStickerPayload("Hi", 0xFF0000, 0x00FF00, 0.1f, Paint.Align.CENTER, true, 12.5)
        val paint = FingerPaint(listOf(PaintingModel(-1, 2.5f, false, "M0 0L1 1"), PaintingModel(7, 10f, true, "M2 2")))

        val stickerJson = adapter.toJson(sticker)
        // font_size is a Float written as a Double, so 0.1f prints as 0.10000000149011612, and the
        // alignment is written by its enum name.
        assertEquals("{\"type\":\"text_sticker\",\"text\":\"Hi\",\"text_color\":16711680,\"bg_color\":65280,"
            + "\"font_size\":0.10000000149011612,\"text_alignment\":\"CENTER\",\"has_background\":true,\"corner_radius\":12.5}",
            stickerJson)
        assertEquals(sticker, adapter.fromJson(stickerJson))
        assertEquals(paint, adapter.fromJson(adapter.toJson(paint)))
        assertEquals(Image("https://img.example/s.png"), adapter.fromJson(adapter.toJson(Image("https://img.example/s.png"))))
        assertEquals(Date("today"), adapter.fromJson("{\"type\":\"date\",\"default_date\":\"today\",\"format\":\"dd.MM\"}"))
        // An empty paintings list reads as a FingerPaint with no paintings.
        assertEquals(FingerPaint(emptyList()), adapter.fromJson("{\"type\":\"finger_paint\",\"paintings\":[]}"))
    }

    @Test
    fun keysOutOfOrderAnUnknownTypeOrAnUnknownAlignmentAreRefused() {
        // Returns the message of the exception the read throws, and fails the test if nothing is
        // thrown.
        fun refused(json: String) = assertThrows(Exception::class.java) { adapter.fromJson(json) }.message

        // type must come first: with url ahead of it, the reader fails at once.
        assertEquals("Expected type", refused("{\"url\":\"u\",\"type\":\"image\"}"))
        // An unknown type value is named in the message.
        assertEquals("Unknown type video", refused("{\"type\":\"video\",\"url\":\"u\"}"))
        assertEquals("Expected url", refused("{\"type\":\"image\",\"href\":\"u\"}"))
        // Painting fields must come in a set order; with line_width placed after eraser, the
        // reader fails expecting line_width.
        assertEquals("Expected line_width", refused("{\"type\":\"finger_paint\",\"paintings\":[{\"line_color\":1,\"eraser\":false,\"line_width\":2,\"path\":\"p\"}]}"))
        assertEquals("Expected corner_radius", refused("{\"type\":\"text_sticker\",\"text\":\"a\",\"text_color\":1,\"bg_color\":2,"
            + "\"font_size\":3,\"text_alignment\":\"LEFT\",\"has_background\":false,\"radius\":1}"))
        // An alignment that is not a Paint.Align constant is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            adapter.fromJson("{\"type\":\"text_sticker\",\"text\":\"a\",\"text_color\":1,\"bg_color\":2,\"font_size\":3,\"text_alignment\":\"MIDDLE\"}")
        }
    }
}
