/*
 * Specializes ObjectPool to one object type picked by the kind number. Both make and reset switch
 * on the same kind, so reset's cast matches whatever make produced for that pool.
 */
package jason.statham.interpreter;

import jason.statham.core.CharBuffer;
import jason.statham.core.DirtyList;
import jason.statham.core.ObjectPool;
import jason.statham.interpreter.expression.Calculator;

public final class ContextPool extends ObjectPool {
    public final int kind;

    public ContextPool(int capacity, int kind) {
        super(capacity);
        this.kind = kind;
    }

    @Override
    public final Object make() {
        // Kind 3, and any value other than 0, 1 or 2, falls through to default and yields a
        // DirtyList.
        switch (kind) {
            case 0: {
                CharBuffer cb = new CharBuffer();
                // A new buffer gets a 32-char array, with capacity set to that same length.
                cb.array = new char[32];
                cb.capacity = 32;
                return cb;
            }
            case 1: return new StringBuilder();
            case 2: return new Calculator();
            default: return new DirtyList();
        }
    }

    @Override
    public final void reset(Object instance) {
        switch (kind) {
            case 0: {
                CharBuffer cb = (CharBuffer) instance;
                cb.size = 0;
                // Hash is cleared along with size, so nothing from the previous contents carries
                // over.
                cb.hash = 0;
                break;
            }
            case 1: {
                StringBuilder sb = (StringBuilder) instance;
                sb.setLength(0);
                break;
            }
            case 2: {
                Calculator c = (Calculator) instance;
                // Empties both stacks and sets awaitForOperand to true, so the next use expects an
                // operand first.
                c.values.size = 0;
                c.operators.size = 0;
                c.awaitForOperand = true;
                break;
            }
            default: {
                DirtyList dl = (DirtyList) instance;
                dl.size = 0;
                break;
            }
        }
    }
}
