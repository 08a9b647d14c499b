package ru.yandex.speechkit;

import androidx.annotation.NonNull;

/**
 * A detailed representation of the recognized utterance.
 */
public class Recognition {
    private String requestId;

    /** A list of possible options. */
    @NonNull
    private RecognitionHypothesis[] hypotheses;

    private Biometry biometry;

    /**
     * With the two-argument constructor, requestId stays null.
     */
    public Recognition(RecognitionHypothesis[] hypotheses, String requestId, Biometry biometry)  {
        this(hypotheses, biometry);
        this.requestId = requestId;
    }

    public Recognition(@NonNull RecognitionHypothesis[] hypotheses, Biometry biometry)  {
        this.hypotheses = hypotheses;
        this.biometry = biometry;
    }

    /**
     * @return Text of the best result
     */
    @NonNull
    public String getBestResultText() {
        // The first hypothesis is taken as the best one. An empty array yields an empty string
        // rather than an error.
        if (hypotheses.length > 0) {
            return this.hypotheses[0].getNormalized();
        }

        return "";
    }

    /**
     * @return Biometry result
     */
    public Biometry getBiometry() {
        return biometry;
    }

    /**
     * @return List of possible variants of an utterance
     */
    @NonNull
    public RecognitionHypothesis[] getHypotheses() {
        // Returns the stored array itself, so changes made by the caller are visible in this
        // object.
        return hypotheses;
    }

    /**
     * @return Id of the request that recognition result was given for
     */
    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        return "Recognition{"
                + "hypotheses=" + hypotheses
                + "'biometry=" + biometry
                + "'requestId='" + requestId + '\''
                + '}';
    }
}
