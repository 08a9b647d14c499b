/*
 * Contract for callables: given the interpreter context and an argument list, it returns any value
 * as the result.
 */
package jason.statham.interpreter.function;

import jason.statham.core.DirtyList;
import jason.statham.interpreter.Context;

public interface Function {
    Object call(Context context, DirtyList args);
}
