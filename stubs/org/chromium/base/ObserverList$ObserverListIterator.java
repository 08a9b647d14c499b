// Stand-in for the browser engine's ObserverList.ObserverListIterator (its native library is not available).
package org.chromium.base;

public class ObserverList$ObserverListIterator {
}
