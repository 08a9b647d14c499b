/*
 * Declares no fields or methods and carries no behavior of its own.
 */
package just.adapter.snapping;

public final class OrientationHelperProvider$orientationHelperFactory$1 {}
