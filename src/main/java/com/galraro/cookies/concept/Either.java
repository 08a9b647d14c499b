/*
 * Abstract base with no members of its own. Either$Left and Either$Right each hold one value.
 */
package com.galraro.cookies.concept;

public abstract class Either<L, R> {
}
