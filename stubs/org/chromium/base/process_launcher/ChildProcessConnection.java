// Stand-in for the browser engine's ChildProcessConnection (its native library is not available).
package org.chromium.base.process_launcher;

public class ChildProcessConnection {
}
