/*
 * Stateless ThemedColor subclass exposed as one shared instance.
 */
package flex.theme;

public final class DebugThemedColor extends ThemedColor {
    public static final DebugThemedColor INSTANCE = new DebugThemedColor();
}
