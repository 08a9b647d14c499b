/*
 * Reads a JSON image-recognition response from an input stream and builds an ImageRecognizerResult
 * tree from it. parseStream wraps the stream in a JsonReader using the DEFAULT_CHARSET constant,
 * and parseResult walks the top-level object, handing "data" to parseResultData. parseResultData
 * descends through blocks, boxes and words in nested inline loops, and calls parseResultPolyCoefs
 * and parseColor for the curve and colour objects found inside boxes and words. Every object loop
 * skips unrecognised keys with skipValue, and each beginObject or beginArray is closed by a
 * matching endObject or endArray after its loop, which keeps the reader aligned at each nesting
 * level. A key absent from the JSON leaves its field at whatever the model class sets by default.
 */
package ru.yandex.mt.image_recognizer;

import android.graphics.Color;
import android.util.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import ru.yandex.mt.io.StreamParser;

public final class ImageRecognizerStreamParser implements StreamParser {
    @Override
    public Object parseStream(InputStream inputStream) throws IOException {
        // Try-with-resources closes the JsonReader, and through it the InputStreamReader and the
        // caller's stream, whether parsing succeeds or throws; a parse error propagates and no
        // partial result is returned.
        try (JsonReader json = new JsonReader(
                new InputStreamReader(inputStream, DEFAULT_CHARSET))) {
            ImageRecognizerResult result = parseResult(json);

            return result;
        }
    }

    /**
     * Expects the reader to be positioned just before an object and consumes it through endObject,
     * leaving the reader after it. If a key repeats, the later value overwrites the earlier one.
     */
    public static ImageRecognizerResult parseResult(JsonReader json) throws IOException {
        ImageRecognizerResult result = new ImageRecognizerResult();

        json.beginObject();

        while (json.hasNext()) {
            final String name = json.nextName();
            switch (name) {
                case "request_id":
                    result.requestId = json.nextString();
                    break;
                case "status":
                    result.status = json.nextString();
                    break;
                case "data":
                    result.data = parseResultData(json);
                    break;
                default:
                    // skipValue consumes a whole value, including any nested objects or arrays, so
                    // unknown keys cannot desynchronise the reader.
                    json.skipValue();
                    break;
            }
        }

        json.endObject();

        return result;
    }

    /**
     * Consumes one "data" object. Blocks, boxes and words are parsed inline rather than by helper
     * methods, so each nesting level has its own name loop and its own skipValue default.
     */
    private static ImageRecognizerResult.Data parseResultData(JsonReader json) throws IOException {
        ImageRecognizerResult.Data data = new ImageRecognizerResult.Data();

        json.beginObject();

        while (json.hasNext()) {
            final String name = json.nextName();
            switch (name) {
                case "erased_image":
                    data.erasedImage = json.nextString();
                    break;
                case "blocks":
                    json.beginArray();
                    // The list is created after beginArray, so "blocks": [] yields an empty list
                    // rather than null, and a repeated "blocks" key replaces the earlier list.
                    data.blocks = new ArrayList<>();

                    while (json.hasNext()) {
                        // A fresh Block is built for each array element and appended only after
                        // its endObject, so blocks keep the array's order.
                        ImageRecognizerResult.Block block = new ImageRecognizerResult.Block();

                        json.beginObject();

                        while (json.hasNext()) {
                            final String blockName = json.nextName();
                            switch (blockName) {
                                case "w":
                                    // nextInt accepts integers and quoted integers such as "12",
                                    // but throws NumberFormatException for a value like 12.5 that
                                    // is not an exact int.
                                    block.w = json.nextInt();
                                    break;
                                case "h":
                                    block.h = json.nextInt();
                                    break;
                                case "y":
                                    block.y = json.nextInt();
                                    break;
                                case "x":
                                    block.x = json.nextInt();
                                    break;
                                case "column_index":
                                    block.columnIndex = json.nextInt();
                                    break;
                                // Same pattern as blocks: the list exists (possibly empty)
                                // whenever the key is present, and stays unset otherwise.
                                case "boxes":
                                    json.beginArray();
                                    block.boxes = new ArrayList<>();

                                    while (json.hasNext()) {
                                        ImageRecognizerResult.Box box = new ImageRecognizerResult.Box();

                                        json.beginObject();

                                        while (json.hasNext()) {
                                            final String boxName = json.nextName();
                                            switch (boxName) {
                                                case "text":
                                                    box.text = json.nextString();
                                                    break;
                                                case "translated_text":
                                                    // The JSON key "translated_text" is stored in the
                                                    // field tr.
                                                    box.tr = json.nextString();
                                                    break;
                                                case "w":
                                                    box.w = json.nextInt();
                                                    break;
                                                case "h":
                                                    box.h = json.nextInt();
                                                    break;
                                                case "y":
                                                    box.y = json.nextInt();
                                                    break;
                                                case "x":
                                                    box.x = json.nextInt();
                                                    break;
                                                case "orientation":
                                                    box.orientation = json.nextInt();
                                                    break;
                                                // Each word is its own object with a box-like set of
                                                // coordinates and an optional polyCoefs object of
                                                // its own.
                                                case "words":
                                                    json.beginArray();
                                                    box.words = new ArrayList<>();

                                                    while (json.hasNext()) {
                                                        ImageRecognizerResult.Word word = new ImageRecognizerResult.Word();

                                                        json.beginObject();

                                                        while (json.hasNext()) {
                                                            final String wordName = json.nextName();
                                                            switch (wordName) {
                                                                case "text":
                                                                    word.text = json.nextString();
                                                                    break;
                                                                case "w":
                                                                    word.w = json.nextInt();
                                                                    break;
                                                                case "h":
                                                                    word.h = json.nextInt();
                                                                    break;
                                                                case "y":
                                                                    word.y = json.nextInt();
                                                                    break;
                                                                case "x":
                                                                    word.x = json.nextInt();
                                                                    break;
                                                                case "polyCoefs":
                                                                    word.polyCoefs = parseResultPolyCoefs(json);
                                                                    break;
                                                                default:
                                                                    json.skipValue();
                                                                    break;
                                                            }
                                                        }

                                                        json.endObject();

                                                        // The word is added only after its closing brace is
                                                        // read, so a failure mid-word aborts the whole parse
                                                        // instead of adding a half-filled word.
                                                        box.words.add(word);
                                                    }

                                                    json.endArray();
                                                    break;
                                                case "polyCoefs":
                                                    box.polyCoefs = parseResultPolyCoefs(json);
                                                    break;
                                                case "textColor":
                                                    // "textColor" is stored as foreground and
                                                    // "backgroundColor" as background, both through the
                                                    // same parseColor routine.
                                                    box.foreground = parseColor(json);
                                                    break;
                                                case "backgroundColor":
                                                    box.background = parseColor(json);
                                                    break;
                                                default:
                                                    json.skipValue();
                                                    break;
                                            }
                                        }

                                        json.endObject();

                                        block.boxes.add(box);
                                    }

                                    json.endArray();
                                    break;
                                default:
                                    json.skipValue();
                                    break;
                            }
                        }

                        json.endObject();

                        data.blocks.add(block);
                    }

                    json.endArray();
                    break;
                case "detected_lang":
                    data.detectedLang = json.nextString();
                    break;
                case "rotate":
                    // rotate is read as an int; detected_lang and erased_image are kept as raw
                    // strings without further decoding.
                    data.rotate = json.nextInt();
                    break;
                default:
                    json.skipValue();
                    break;
            }
        }

        json.endObject();

        return data;
    }

    /**
     * Reads one curve-coefficient object. Numbers are read as double and narrowed to float, so 0.1
     * is stored as the nearest float, about 0.100000001. A missing coefficient keeps the model's
     * default.
     */
    public static ImageRecognizerResult.PolyCoefs parseResultPolyCoefs(JsonReader json) throws IOException {
        ImageRecognizerResult.PolyCoefs polyCoefs = new ImageRecognizerResult.PolyCoefs();

        json.beginObject();

        while (json.hasNext()) {
            final String name = json.nextName();
            switch (name) {
                case "a0":
                    polyCoefs.a0 = (float) json.nextDouble();
                    break;
                case "a1":
                    polyCoefs.a1 = (float) json.nextDouble();
                    break;
                case "a2":
                    polyCoefs.a2 = (float) json.nextDouble();
                    break;
                case "a3":
                    polyCoefs.a3 = (float) json.nextDouble();
                    break;
                case "hh":
                    polyCoefs.hh = (float) json.nextDouble();
                    break;
                case "fromXtoY":
                    // nextBoolean requires a JSON literal true or false; a quoted "true" makes it
                    // throw.
                    polyCoefs.fromXtoY = json.nextBoolean();
                    break;
                default:
                    json.skipValue();
                    break;
            }
        }

        json.endObject();

        return polyCoefs;
    }

    /**
     * Channels start at 0, so a missing channel reads as zero: {"r":255} gives opaque pure red.
     * Color.rgb packs the channels with alpha 255, for example r=255, g=128, b=0 becomes
     * 0xFFFF8000.
     */
    public static ImageRecognizerResult.Color parseColor(JsonReader json) throws IOException {
        int r = 0;
        int g = 0;
        int b = 0;

        // Unlike the block, box and word lists, points stays null when "Points" is absent or is an
        // empty array; callers must allow for null.
        List<ImageRecognizerResult.ColorPoint> points = null;

        json.beginObject();

        while (json.hasNext()) {
            final String name = json.nextName();
            switch (name) {
                case "Points":
                    json.beginArray();
                    // Resetting here makes a repeated "Points" key discard the earlier points, and
                    // it keeps an empty array at null.
                    points = null;

                    while (json.hasNext()) {
                        // The list is created lazily on the first element, which is what keeps an
                        // empty array at null.
                        if (points == null) {
                            points = new ArrayList<>();
                        }

                        // Coordinates reset to 0 for each point, so a point missing "y" is stored
                        // with y = 0.
                        int x = 0;
                        int y = 0;

                        json.beginObject();

                        while (json.hasNext()) {
                            switch (json.nextName()) {
                                case "x":
                                    x = json.nextInt();
                                    break;
                                case "y":
                                    y = json.nextInt();
                                    break;
                                default:
                                    json.skipValue();
                                    break;
                            }
                        }

                        json.endObject();

                        // Each point is appended after its object closes, preserving array order.
                        points.add(new ImageRecognizerResult.ColorPoint(x, y));
                    }

                    json.endArray();
                    break;
                case "r":
                    r = json.nextInt();
                    break;
                case "g":
                    g = json.nextInt();
                    break;
                case "b":
                    b = json.nextInt();
                    break;
                default:
                    json.skipValue();
                    break;
            }
        }

        json.endObject();

        return new ImageRecognizerResult.Color(Color.rgb(r, g, b), points);
    }
}
