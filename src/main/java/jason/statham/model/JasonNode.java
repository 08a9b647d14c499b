/*
 * Member-less marker type implemented by the array, boolean, float and integer node classes.
 */
package jason.statham.model;

public interface JasonNode {
}
