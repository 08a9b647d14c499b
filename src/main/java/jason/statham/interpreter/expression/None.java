/*
 * Empty marker type exposing one shared INSTANCE for callers.
 */
package jason.statham.interpreter.expression;

public final class None {
    public static final None INSTANCE = new None();
}
