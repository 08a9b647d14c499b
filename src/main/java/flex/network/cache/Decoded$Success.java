/*
 * Success outcome of decoding, carrying the decoded result as a plain Object.
 */
package flex.network.cache;

public final class Decoded$Success implements Decoded {
    public final Object result;

    public Decoded$Success(Object result) {
        this.result = result;
    }
}
