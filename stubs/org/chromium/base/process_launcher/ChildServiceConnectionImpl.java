// Stand-in for the browser engine's ChildServiceConnectionImpl (its native library is not available).
package org.chromium.base.process_launcher;

public class ChildServiceConnectionImpl {
}
