/*
 * Concrete OCR recognition view whose dependencies arrive through a public field or setter rather
 * than the constructor. setupView and destroyView are empty, so all behavior comes from
 * OcrRecognitionViewAbs. The dependency provider must be set before
 * getOcrRecognitionComponentDependencies is called, because that getter returns the provider only
 * when it is non-null.
 */
package ru.yandex.searchplugin.translate.views;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.yandex.mt.translate.ocr.OcrRecognitionComponentDeps;
import ru.yandex.mt.translate.ocr.OcrRecognitionViewAbs;

import yads.bl0$$ExternalSyntheticLambda0;

public final class TranslateOcrViewImpl extends OcrRecognitionViewAbs {

    /**
     * Public and mutable: it can be written directly or through setOcrDependencyProvider, and the
     * getters read it as it is at call time.
     */
    public OcrRecognitionComponentDeps ocrDependencyProvider;

    public TranslateOcrViewImpl(@NotNull Context context) {
        super(context, null, 2, null);
    }

    @Override
    public final void setupView() {

    }

    @Override
    public final void destroyView() {

    }

    @Nullable
    public final OcrRecognitionComponentDeps getOcrDependencyProvider() {
        return ocrDependencyProvider;
    }

    @NotNull
    @Override
    public OcrRecognitionComponentDeps getOcrRecognitionComponentDependencies() {
        // Copied into a local so the null check and the return use the same value, even if the
        // field is reassigned meanwhile.
        OcrRecognitionComponentDeps ocrDependencyProvider = this.ocrDependencyProvider;
        if (ocrDependencyProvider != null) {
            return ocrDependencyProvider;
        }
        bl0$$ExternalSyntheticLambda0.m$1("Required value was null.");
        return null;
    }

    /**
     * Accepts null, which leaves the getter above without a provider to return.
     */
    public final void setOcrDependencyProvider(
        @Nullable OcrRecognitionComponentDeps ocrDependencyProvider) {
        this.ocrDependencyProvider = ocrDependencyProvider;
    }

}
