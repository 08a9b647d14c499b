// Stand-in for the browser engine's CoreImpl.LazyHolder (its native library is not available).
package org.chromium.mojo.system.impl;

public class CoreImpl$LazyHolder {
    public static Object INSTANCE;
}
