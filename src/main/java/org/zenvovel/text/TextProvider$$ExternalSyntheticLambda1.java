package org.zenvovel.text;

import ru.yandex.mt.file_repository.FileComponentAbs;
import ru.yandex.mt.file_repository.FileRepositoryInstallTask;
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
            // Moved: kind 22 (the detection result post) went to melvirix.parser.exception.DetectionResultRunnable.
            case 26:
                // The image used for this round is released when the conversion worker ends.
                ((TrackerImage) this.f$0).release();
                return;
            default:
                throw new IllegalStateException("kind " + this.$r8$classId + ": body in no file");
        }
    }
}
