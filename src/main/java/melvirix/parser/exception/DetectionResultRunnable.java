package melvirix.parser.exception;

import kotlin.jvm.functions.Function3;

import ru.yandex.mt.image_recognizer.ImageRecognizerConfig;
import ru.yandex.mt.image_recognizer.ImageRecognizerResult;

/**
 * The detection callback's post (TextProvider$$ExternalSyntheticLambda1 kind 22, moved here with
 * its body unchanged; only ParserState creates it).
 */
public final class DetectionResultRunnable implements Runnable {
    public final ParserState state;
    public final ImageRecognizerResult.Data data;

    public DetectionResultRunnable(ParserState state, ImageRecognizerResult.Data data) {
        this.state = state;
        this.data = data;
    }

    @Override
    public final void run() {
        // A detection result, handed to the recognizer's callback on the handler's thread
        // with the request number and config the detection callback was made for.
        ((Function3) state.expr).invoke(state.position, (ImageRecognizerConfig) state.tokenStack, data);
    }
}
