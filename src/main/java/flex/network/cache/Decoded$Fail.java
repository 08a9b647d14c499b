/*
 * Failure outcome of decoding, holding whatever failure object the decoder produced.
 */
package flex.network.cache;

public final class Decoded$Fail implements Decoded {
    public final Object failure;

    public Decoded$Fail(Object failure) {
        this.failure = failure;
    }
}
