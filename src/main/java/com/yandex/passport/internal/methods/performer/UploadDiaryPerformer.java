/*
 * Answers a Method call by running uploadDiary on this performer inside
 * BlockingCatching.runBlockingCatchingFlat and returning that call's result synchronously.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.iot.qr.ui.QrActivityOnCreate4;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.report.diary.DiaryUploadUseCase;

import kotlin.coroutines.Continuation;

public final class UploadDiaryPerformer implements MethodPerformer {

    public final DiaryUploadUseCase diaryUploader;

    public UploadDiaryPerformer(DiaryUploadUseCase diaryUploader) {
        this.diaryUploader = diaryUploader;
    }

    @Override
    public final Object performMethod_IoAF18A(Method method) {
        // The method argument is unused; the lambda's continuation is cast to Continuation and
        // passed with this performer to uploadDiary.
        return BlockingCatching.runBlockingCatchingFlat(
                (scope, continuation) -> QrActivityOnCreate4.INSTANCE.uploadDiary(this, (Continuation) continuation)
        );
    }
}
