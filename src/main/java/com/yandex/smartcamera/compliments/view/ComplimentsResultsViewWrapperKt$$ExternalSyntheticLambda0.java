/*
 * Renders the compliments results screen from a ResultsScreenFeature.State, with one class serving
 * as two composable bodies picked by kind. Kind 0 is the outer body: it hands state.resultType and
 * a new kind 1 instance carrying the same state and callbacks to URLBuilderKt.Crossfade, then adds
 * ComplimentsStarsView only while the result is Loading or Compliment. Kind 1 receives a
 * ResultType and draws the loading, success or error content for it, wiring the four Function0
 * callbacks to its buttons. Both bodies skip their work when their dirty flags and the composer
 * show nothing changed.
 */
package com.yandex.smartcamera.compliments.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.Thread_jvmAppKt;

import com.galraro.cookies.CommonKt;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.smartcamera.compliments.arch.ResultsScreenFeature;
import com.yandex.yazeka.R;

import io.ktor.http.URLBuilderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComplimentsResultsViewWrapperKt$$ExternalSyntheticLambda0 implements Function3 {
    /**
     * Selects the body in invoke: 0 for the outer screen, any other value for the per-result
     * content.
     */
    public final int kind;
    /**
     * Button action for a Failure result.
     */
    public final Function0 onErrorRetry;
    /**
     * Shared retry action for BackendError, NetworkError and UnknownError results.
     */
    public final Function0 onNetworkRetry;
    public final ResultsScreenFeature.State state;
    /**
     * First and second actions both go to the success content of a Compliment result.
     */
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;

    public ComplimentsResultsViewWrapperKt$$ExternalSyntheticLambda0(ResultsScreenFeature.State state, Function0 onFirstAction, Function0 onSecondAction, Function0 onErrorRetry, Function0 onNetworkRetry, int kind) {
        this.kind = kind;
        this.state = state;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onErrorRetry = onErrorRetry;
        this.onNetworkRetry = onNetworkRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0: {
                int dirty = ((Integer) obj3).intValue();
                Composer composer = (Composer) obj2;
                // Skips only when (dirty & 17) equals 16 and the composer is skipping; for example
                // dirty 16 with skipping true goes to skipToGroupEnd, while dirty 17 always
                // renders.
                if ((dirty & 17) != 16 || !((ComposerImpl) composer).getSkipping()) {
                    // The inner body is a fresh kind 1 instance with the same state and callbacks,
                    // so both bodies read one state object.
                    URLBuilderKt.Crossfade(state.resultType, null, null, null, Thread_jvmAppKt.rememberComposableLambda(1470134461, composer, new ComplimentsResultsViewWrapperKt$$ExternalSyntheticLambda0(state, onFirstAction, onSecondAction, onErrorRetry, onNetworkRetry, 1)), composer, 24576, 14);
                    // Stars show only for Loading and Compliment; the empty group under its own
                    // key in the else branch keeps each branch's group distinct.
                    if (state.resultType instanceof ResultsScreenFeature.ResultType.Loading || state.resultType instanceof ResultsScreenFeature.ResultType.Compliment) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceGroup(1769103533);
                        ComplimentsBalloonKt.ComplimentsStarsView(true, composerImpl, 6);
                        composerImpl.endReplaceGroup();
                    } else {
                        ((ComposerImpl) composer).startReplaceGroup(1766634569);
                        ((ComposerImpl) composer).endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                // The branch follows the ResultType passed in as obj, not state.resultType.
                ResultsScreenFeature.ResultType type = (ResultsScreenFeature.ResultType) obj;
                Composer composer = (Composer) obj2;
                int dirty = ((Integer) obj3).intValue();
                // When bits 2 and 4 are both clear the change state of type is unknown, so it is
                // checked here: bit 8 picks changedInstance over changed, and the outcome sets 4
                // for changed or 2 for unchanged.
                if ((dirty & 6) == 0) {
                    boolean changed = (dirty & 8) == 0 ? ((ComposerImpl) composer).changed(type) : ((ComposerImpl) composer).changedInstance(type);
                    dirty |= changed ? 4 : 2;
                }
                // With type unchanged dirty holds 2; if bit 16 is also set and bit 1 clear, dirty
                // & 19 is 18 and a skipping composer jumps to the group end.
                if ((dirty & 19) != 18 || !((ComposerImpl) composer).getSkipping()) {
                    if (type.equals(ResultsScreenFeature.ResultType.Loading.INSTANCE)) {
                        ComposerImpl composerImpl2 = (ComposerImpl) composer;
                        composerImpl2.startReplaceGroup(-245019902);
                        ComplimentsBalloonKt.ComplimentsResultViewContentLoading(composerImpl2, 0);
                        composerImpl2.endReplaceGroup();
                    } else if (type instanceof ResultsScreenFeature.ResultType.Compliment) {
                        ComposerImpl composerImpl3 = (ComposerImpl) composer;
                        composerImpl3.startReplaceGroup(994428984);
                        ResultsScreenFeature.ResultType.Compliment compliment = (ResultsScreenFeature.ResultType.Compliment) type;
                        // The text comes from the compliment, while the brush comes from the
                        // captured state's backgroundType.
                        ComplimentsBalloonKt.ComplimentsResultViewContentSuccess(compliment.text, ComplimentsBalloonKt.toBrush(state.backgroundType), onFirstAction, onSecondAction, composerImpl3, 0);
                        composerImpl3.endReplaceGroup();
                    } else if (type instanceof ResultsScreenFeature.ResultType.Failure) {
                        ComposerImpl composerImpl4 = (ComposerImpl) composer;
                        composerImpl4.startReplaceGroup(994822529);
                        ComplimentsBalloonKt.ComplimentsResultViewContentError(((ResultsScreenFeature.ResultType.Failure) type).text, CommonKt.stringResource(R.string.smartcamera_compliments_bottomsheet_error_btn_text, composerImpl4, 0), onErrorRetry, composerImpl4, 0);
                        composerImpl4.endReplaceGroup();
                    } else if (type.equals(ResultsScreenFeature.ResultType.BackendError.INSTANCE) || type.equals(ResultsScreenFeature.ResultType.NetworkError.INSTANCE) || type.equals(ResultsScreenFeature.ResultType.UnknownError.INSTANCE)) {
                        ComposerImpl composerImpl5 = (ComposerImpl) composer;
                        composerImpl5.startReplaceGroup(995333409);
                        ComplimentsBalloonKt.ComplimentsResultViewContentError(CommonKt.stringResource(R.string.smartcamera_compliments_no_internet_error, composerImpl5, 0), CommonKt.stringResource(R.string.smartcamera_compliments_retry_button_v2, composerImpl5, 0), onNetworkRetry, composerImpl5, 0);
                        composerImpl5.endReplaceGroup();
                    } else {
                        // Any other ResultType reaches noWhenBranchError, whose result is thrown.
                        throw PlayerSpeed$EnumUnboxingLocalUtility.noWhenBranchError(-245021004, (ComposerImpl) composer, false);
                    }
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
