package ru.yandex.mt.image_recognizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class ImageRecognizerStreamParserTest {

    @Test
    public void aPhotoTranslationAnswerBecomesTextBoxesOverThePhoto() throws Exception {
        String answer = "{\"request_id\":\"r1\",\"status\":\"success\",\"extra\":{\"a\":1},\"data\":{\"detected_lang\":\"en\",\"rotate\":90,"
                + "\"blocks\":[{\"x\":1,\"y\":2,\"w\":30,\"h\":40,\"column_index\":1,\"boxes\":[{\"text\":\"Exit\",\"translated_text\":\"Выход\","
                + "\"x\":3,\"w\":20,\"orientation\":2,\"polyCoefs\":{\"a0\":0.5,\"hh\":12,\"fromXtoY\":true},"
                + "\"textColor\":{\"r\":255,\"g\":0,\"b\":16,\"Points\":[{\"x\":4,\"y\":5}]},\"backgroundColor\":{\"g\":255},"
                + "\"words\":[{\"text\":\"Exit\",\"x\":3,\"w\":20}]}]}]}}";
        Object parser = new ImageRecognizerStreamParserFactory(0).create();
        ImageRecognizerResult result = (ImageRecognizerResult) ((ImageRecognizerStreamParser) parser)
                .parseStream(new ByteArrayInputStream(answer.getBytes(StandardCharsets.UTF_8)));

        assertEquals("r1", result.requestId);
        assertEquals("success", result.status);
        assertEquals("en", result.data.detectedLang);
        assertEquals(90, result.data.rotate);
        assertNull(result.data.erasedImage);
        ImageRecognizerResult.Block block = result.data.blocks.get(0);
        assertEquals(1, block.columnIndex);
        assertEquals(30, block.w);
        ImageRecognizerResult.Box box = block.boxes.get(0);
        assertEquals("Exit", box.text);
        assertEquals("Выход", box.tr);
        assertEquals(2, box.orientation);
        assertEquals(0.5f, box.polyCoefs.a0, 0f);
        assertEquals(12f, box.polyCoefs.hh, 0f);
        assertEquals(true, box.polyCoefs.fromXtoY);
        assertEquals(0xFFFF0010, box.foreground.color);
        ImageRecognizerResult.ColorPoint point = (ImageRecognizerResult.ColorPoint) box.foreground.points.get(0);
        assertEquals(4, point.x);
        assertEquals(5, point.y);
        assertEquals(0xFF00FF00, box.background.color);
        assertNull(box.background.points);
        assertEquals("Exit", box.words.get(0).text);
        assertEquals(20, box.words.get(0).w);
    }
}
