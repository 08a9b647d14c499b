// Stand-in for the browser engine's ObserverList (its native library is not available).
package org.chromium.base;

public class ObserverList<T> {
}
