/*
 * Holds one recognition result: its normalized text, a confidence score and an array of words. The
 * public constructor takes all three at once. The private constructor starts with an empty word
 * array, and addWords appends each new batch after the existing words, so word order follows call
 * order.
 */
package ru.yandex.speechkit;

import java.util.Arrays;

/**
 * Complete recognized utterance.
 */
public final class RecognitionHypothesis {
    /** List of recognized words. */
    private RecognitionWord[] words;

    /** Compiled line of recognized words. */
    private String normalized;

    /** Result confidence. */
    float confidence;

    public RecognitionHypothesis(RecognitionWord[] words, String normalized,
                              float confidence) {
        this.words = words;
        this.normalized = normalized;
        this.confidence = confidence;
    }

    /**
     * Starts with an empty array rather than null, so addWords always takes the concatenating
     * branch for instances built here.
     */
    private RecognitionHypothesis(String normalized, float confidence) {
        this.normalized = normalized;
        this.confidence = confidence;
        this.words = new RecognitionWord[] {};
    }

    @SuppressWarnings("unused")
    private void addWords(RecognitionWord[] words) {
        // Words can be null only via the public constructor; then the batch array itself is
        // stored, not copied.
        if (this.words == null) {
            this.words = words;
        } else {
            // For example, 2 existing words plus a batch of 3 give a 5-element array, with the old
            // words at 0–1 and the new ones at 2–4.
            RecognitionWord[] newWords = new RecognitionWord[this.words.length + words.length];
            System.arraycopy(this.words, 0, newWords, 0, this.words.length);
            System.arraycopy(words, 0, newWords, this.words.length, words.length);

            this.words = newWords;
        }
    }

    /** @return Recognition confidence */
    public float getConfidence() {
        return confidence;
    }

    /** @return Recognized text */
    public String getNormalized() {
        return normalized;
    }

    /**
     * @return Recognized words
     */
    public RecognitionWord[] getWords() {
        return words;
    }

    @Override
    public String toString() {
        return "RecognitionHypothesis{" + "words=" + Arrays.toString(words)
                + ", normalized='" + normalized + '\'' + ", confidence=" + confidence + '}';
    }
}
