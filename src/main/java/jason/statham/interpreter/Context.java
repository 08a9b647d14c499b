package jason.statham.interpreter;

import jason.statham.core.CharBuffer;
import jason.statham.model.JasonState;
import jason.statham.model.JasonTagsKt;
import jason.statham.model.JasonValueKt;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Holds shared interpreter state plus object pools whose kind numbers must match the cases in
 * ContextPool.
 */
public final class Context {

    // State and Debugger (the debugger and printer are held untyped: their types are in no file,
    // and readers only test the printer for null)
    public Object debugger;
    /**
     * Starts with the empty value and tags, so state is never null before its first assignment.
     */
    public JasonState state = new JasonState(JasonValueKt.EMPTY_JASON_VALUE, JasonTagsKt.EMPTY_JASON_TAGS);
    /**
     * Defaults to an empty map rather than null.
     */
    public Map resources = MapsKt.emptyMap();

    public final ArrayList events = new ArrayList();

    // Object pools, selected by kind
    public final ContextPool buffers = new ContextPool(10, 0); // 0 for CharBuffer
    public final ContextPool stringBuilders = new ContextPool(2, 1); // 1 for StringBuilder
    public final ContextPool calculators = new ContextPool(10, 2); // 2 for Calculator
    public final ContextPool arguments = new ContextPool(10, 3); // 3 for DirtyList

    public Object printer;

    /**
     * Returns the buffer to the kind-0 pool, which keeps its char array.
     */
    public final void recycleCharBuffer(CharBuffer charBuffer) {
        buffers.recycle(charBuffer);
    }
}
