// Stand-in for the browser engine's ResultAnd (its native library is not available).
package org.chromium.mojo.system;

public class ResultAnd<T> {
    public Object mMojoResult;

    public Object mValue;
}
