/*
 * Contract for an object that exposes its associated model through getModel.
 */
package just.adapter.item;

public interface HasModel {
    Object getModel();
}
