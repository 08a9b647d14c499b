/*
 * Pairs a recognized word's text with its confidence score; both are set once in the constructor
 * and only read afterwards, and equality stays identity-based.
 */
package ru.yandex.speechkit;

public final class RecognitionWord {
    private String text;

    private float confidence;

    public RecognitionWord(String text, float confidence) {
        this.text = text;
        this.confidence = confidence;
    }

    public float getConfidence() {
        return confidence;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "RecognitionWord{" + "text='" + text + '\'' + ", confidence=" + confidence + '}';
    }
}
