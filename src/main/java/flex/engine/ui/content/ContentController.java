/*
 * Base content controller whose hooks are all no-ops by default: scroll listeners and lifecycle
 * calls do nothing, and scrollUp reports that no scroll happened.
 */
package flex.engine.ui.content;

import androidx.recyclerview.widget.RecyclerView;
import flex.command.Command;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import flex.engine.ui.UiController;
import flex.scroll.ScrollBehavior;
import flex.scroll.ScrollBehavior$Instant;

public abstract class ContentController extends UiController {
    public void addOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
    }
    
    public void onResume() {
    }

    public void onPause() {
    }

    public void onCancel() {
    }

    public boolean scrollUp(ScrollBehavior behavior) {
        ScrollBehavior$Instant instant = ScrollBehavior$Instant.INSTANCE;
        return false;
    }

    /**
     * Returns true for every command without acting on it, so by default each command counts as
     * handled.
     */
    public boolean handleCommandWithResult(Command command) {
        return true;
    }

    public void removeOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
    }

    /**
     * Invokes onFinish synchronously before returning, so the completion callback runs right away.
     */
    public void onRenderingFinished(Function0<Unit> onFinish) {

        onFinish.invoke();
    }
}
