/*
 * Marker type for decode outcomes; Decoded$Success and Decoded$Fail implement it.
 */
package flex.network.cache;

public interface Decoded {
}
