package yads;

import org.chromium.url.GURL;

/**
 * A finished summarization (SummarizationContentListener.onFinishContent, showFinishContent): the
 * URL that is shared, the string resource of the text shared with it, and the content id that the
 * info button is shown for.
 */
public final class DecodeResult {
    public final GURL gurl;
    public final int textRes;
    public final long infoButtonData;

    public DecodeResult(GURL gurl, int textRes, long infoButtonData) {
        this.gurl = gurl;
        this.textRes = textRes;
        this.infoButtonData = infoButtonData;
    }
}
