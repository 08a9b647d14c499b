// Stand-in for the browser engine's Log (its native library is not available).
package org.chromium.base;

public class Log {
}
