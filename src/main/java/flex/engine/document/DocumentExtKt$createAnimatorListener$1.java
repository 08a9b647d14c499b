package flex.engine.document;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Animator listener that runs an action when the animation ends. Every caller creates kind 1,
 * the on-end kind, with the action to run.
 */
public final class DocumentExtKt$createAnimatorListener$1 extends AnimatorListenerAdapter {
    public final int $r8$classId;
    public final Function0<?> onEnd;

    public DocumentExtKt$createAnimatorListener$1(int classId, Function0<?> onEnd) {
        this.$r8$classId = classId;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onEnd.invoke();
    }
}
