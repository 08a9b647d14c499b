/*
 * Abstract base with no members; the Left and Right subclasses carry the values.
 */
package com.evraro.cookies.concept;

public abstract class Either<L, R> {
}
