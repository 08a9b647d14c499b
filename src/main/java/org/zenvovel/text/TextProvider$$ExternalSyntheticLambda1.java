package org.zenvovel.text;

import kotlin.jvm.functions.Function3;

import melvirix.parser.exception.ParserState;
import ru.yandex.mt.file_repository.FileComponentAbs;
import ru.yandex.mt.file_repository.FileRepositoryInstallTask;
import ru.yandex.mt.image_recognizer.ImageRecognizerConfig;
import ru.yandex.mt.image_recognizer.ImageRecognizerResult;
import ru.yandex.mt.image_tracker.TrackerImage;

/**
 * Shared task of compiled code, one kind per creating call. Kinds whose work is in no file are
 * left out: no constructor takes their owners, so their creators stay blocked.
 */
public final class TextProvider$$ExternalSyntheticLambda1 implements Runnable {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public TextProvider$$ExternalSyntheticLambda1(int classId, FileRepositoryInstallTask task, FileComponentAbs component) {
        this(classId, (Object) task, (Object) component);
    }

    public TextProvider$$ExternalSyntheticLambda1(int classId, TrackerImage image, Object session) {
        this(classId, (Object) image, session);
    }

    public TextProvider$$ExternalSyntheticLambda1(int classId, ParserState state, ImageRecognizerResult.Data data) {
        this(classId, (Object) state, (Object) data);
    }

    private TextProvider$$ExternalSyntheticLambda1(int classId, Object obj, Object obj2) {
        this.$r8$classId = classId;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 21:
                // A retry of a failed download.
                ((FileRepositoryInstallTask) this.f$0).downloadComponent((FileComponentAbs) this.f$1, false);
                return;
            case 22: {
                // A detection result, handed to the recognizer's callback on the handler's thread
                // with the request number and config the detection callback was made for.
                ParserState state = (ParserState) this.f$0;
                ((Function3) state.expr).invoke(state.position, (ImageRecognizerConfig) state.tokenStack, (ImageRecognizerResult.Data) this.f$1);
                return;
            }
            case 26:
                // The image used for this round is released when the conversion worker ends.
                ((TrackerImage) this.f$0).release();
                return;
            default:
                throw new IllegalStateException("kind " + this.$r8$classId + ": body in no file");
        }
    }
}
