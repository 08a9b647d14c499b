/*
 * Marker interface with no methods, implemented by Percents, Pixels and Points.
 */
package melvirix.parser.util;

public interface Size {
}
