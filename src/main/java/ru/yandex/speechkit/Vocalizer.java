package ru.yandex.speechkit;

/** Speaks text: synthesizes it and plays the sound. */
public interface Vocalizer {

    /** How a new text meets the one that is being spoken. */
    enum TextSynthesizingMode {
        /** The new text stops the current one. Its code is the index of the native interrupt mode (append is 0). */
        INTERRUPT(1);

        private final int value;

        TextSynthesizingMode(int value) {
            this.value = value;
        }

        /** The code that the native vocalizer takes. */
        public int value() {
            return value;
        }
    }

    void prepare();

    void synthesize(String text, TextSynthesizingMode mode);

    void synthesize(String text, TextSynthesizingMode mode, String jsonRequestOptions);

    void cancel();

    void pause();

    void play();
}
