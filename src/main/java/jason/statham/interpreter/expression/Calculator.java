package jason.statham.interpreter.expression;

import jason.statham.core.DirtyStack;

/**
 * Working stacks for evaluating an expression: operands and pending operators. It expects an
 * operand next when {@code awaitForOperand} is set.
 */
public final class Calculator {
    public final DirtyStack values = new DirtyStack();
    public final DirtyStack operators = new DirtyStack();
    public boolean awaitForOperand = true;
}
