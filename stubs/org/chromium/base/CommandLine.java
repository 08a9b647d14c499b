// Stand-in for the browser engine's CommandLine (its native library is not available).
package org.chromium.base;

public class CommandLine {
}
