package com.airbnb.lottie.parser;

import android.graphics.Color;
import android.graphics.PointF;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.ScaleXY;

import java.io.IOException;

import yads.bl0$$ExternalSyntheticLambda0;

/**
 * One parser per value kind, chosen by classId. The shared constants cover ids 0 to 5.
 */
public final class PathParserApp implements ValueParser {
    public static final PathParserApp COLOR;
    public static final PathParserApp FLOAT;
    public static final PathParserApp INTEGER;
    public static final PathParserApp INSTANCE;
    public static final PathParserApp POINT;
    public static final PathParserApp SCALE_XY;
    public final int classId;

    static {
        PathParserApp valueParser = new PathParserApp(0);
        INSTANCE = valueParser;
        PathParserApp valueParser2 = new PathParserApp(1);
        COLOR = valueParser2;
        PathParserApp valueParser3 = new PathParserApp(2);
        FLOAT = valueParser3;
        PathParserApp valueParser4 = new PathParserApp(3);
        INTEGER = valueParser4;
        PathParserApp valueParser5 = new PathParserApp(4);
        POINT = valueParser5;
        PathParserApp valueParser6 = new PathParserApp(5);
        SCALE_XY = valueParser6;
    }

    public PathParserApp(int i) {
        this.classId = i;
    }

    @Override
    public final Object parse(JsonReader jsonReader, float f) throws IOException {
        switch (this.classId) {
            case 0:
                return JsonUtils.jsonToPoint(jsonReader, f);
            case 1:
                // An enclosing array is optional. When present it is entered here and closed only
                // after every component is read.
                boolean z = jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY;
                if (z) {
                    jsonReader.beginArray();
                }
                double nextDouble = jsonReader.nextDouble();
                double nextDouble2 = jsonReader.nextDouble();
                double nextDouble3 = jsonReader.nextDouble();
                // Alpha is optional and defaults to fully opaque
                double nextDouble4 = 1.0d;
                // A fourth component is read only when peek reports 7. Otherwise alpha keeps its
                // default.
                if (jsonReader.peek() == JsonReader.Token.NUMBER) {
                    nextDouble4 = jsonReader.nextDouble();
                }
                if (z) {
                    jsonReader.endArray();
                }
                // Channels count as 0 to 1 only when red, green and blue are all at most 1. For
                // example, [1, 0.5, 0, 1] becomes argb(255, 255, 127, 0), since 127.5 truncates to
                // 127. [1, 1, 1] is always read as white.
                if (nextDouble <= 1.0d && nextDouble2 <= 1.0d && nextDouble3 <= 1.0d) {
                    nextDouble *= 255.0d;
                    nextDouble2 *= 255.0d;
                    nextDouble3 *= 255.0d;
                    // Alpha is checked on its own. [0.5, 0.5, 0.5, 200] keeps alpha 200 while the
                    // colors scale to 127.
                    if (nextDouble4 <= 1.0d) {
                        nextDouble4 *= 255.0d;
                    }
                }
                return Integer.valueOf(Color.argb((int) nextDouble4, (int) nextDouble, (int) nextDouble2, (int) nextDouble3));
            case 2:
                return Float.valueOf(((float) JsonUtils.valueFromObject(jsonReader)) * f);
            case 3:
                // The value is scaled before rounding. For example, 2.4 with f = 1.5 gives 3.6,
                // which rounds to 4.
                return Integer.valueOf(Math.round(((float) JsonUtils.valueFromObject(jsonReader)) * f));
            case 4:
                int peek = jsonReader.peek().ordinal() + 1;
                if (peek == 1) {
                    return JsonUtils.jsonToPoint(jsonReader, f);
                }
                if (peek == 3) {
                    return JsonUtils.jsonToPoint(jsonReader, f);
                }
                // The first two numbers become x and y. Any further components are skipped so the
                // reader ends on the closing token.
                if (peek == 7) {
                    PointF point = new PointF(((float) jsonReader.nextDouble()) * f, ((float) jsonReader.nextDouble()) * f);
                    while (jsonReader.hasNext()) {
                        jsonReader.skipValue();
                    }
                    return point;
                }
                bl0$$ExternalSyntheticLambda0.m$1("Cannot convert json to point. Next token is ".concat(CachePolicy$EnumUnboxingLocalUtility.stringValueOf$2(peek)));
                return null;
            default:
                boolean z2 = jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY;
                if (z2) {
                    jsonReader.beginArray();
                }
                float nextDouble5 = (float) jsonReader.nextDouble();
                float nextDouble6 = (float) jsonReader.nextDouble();
                // Components after the first two are skipped. Without this, endArray would hit
                // leftover values.
                while (jsonReader.hasNext()) {
                    jsonReader.skipValue();
                }
                if (z2) {
                    jsonReader.endArray();
                }
                // Input is in percent. For example, [50, 200] with f = 1 gives ScaleXY(0.5, 2.0).
                return new ScaleXY((nextDouble5 / 100.0f) * f, (nextDouble6 / 100.0f) * f);
        }
    }
}
