package ru.yandex.mt.image_recognizer;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of the online recognizer, as ImageRecognizerStreamParser fills it: blocks of boxes of
 * words, each node with its rectangle, text, translation and line polynomial.
 */
public final class ImageRecognizerResult {
    public String requestId;
    public String status;
    public Data data;

    public static final class Data {
        public String requestId;
        public String erasedImage;
        public List<Block> blocks;
        public String detectedLang;
        public int rotate;
        public float scaleFactor;
    }

    /**
     * A recognized node: its rectangle, text, translation and selection state.
     */
    public static class NodeExt {
        public int x;
        public int y;
        public int w;
        public int h;
        public int orientation;
        public String text;
        public String tr;
        public PolyCoefs polyCoefs;
        public boolean isSelected;
        public float textSizeFloat;
    }

    public static final class Block extends NodeExt {
        public int columnIndex;
        public ArrayList<Box> boxes;
    }

    public static final class Box extends NodeExt {
        public List<Word> words;
        public Color foreground;
        public Color background;
        public float scale;
    }

    public static final class Word extends NodeExt {
    }

    /**
     * Coefficients of the polynomial a0 + a1*t + a2*t^2 + a3*t^3 that the text line follows, with
     * the line height hh; fromXtoY tells which axis is the argument.
     */
    public static final class PolyCoefs {
        public float a0;
        public float a1;
        public float a2;
        public float a3;
        public float hh;
        public boolean fromXtoY;

        public PolyCoefs() {
        }

        public PolyCoefs(float a0, float a1, float a2, float a3, float hh, boolean fromXtoY) {
            this.a0 = a0;
            this.a1 = a1;
            this.a2 = a2;
            this.a3 = a3;
            this.hh = hh;
            this.fromXtoY = fromXtoY;
        }
    }

    public static final class ColorPoint {
        public final int x;
        public final int y;

        public ColorPoint(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * A value with the points it was taken from: a packed color with its sample points, or a
     * radius with the geo points around which it holds.
     */
    public static final class Color {
        public int color;
        public final List points;

        public Color(int color, List points) {
            this.color = color;
            this.points = points;
        }

        public Color(List points, int color) {
            this(color, points);
        }
    }
}
