package just.adapter.item;

/**
 * An entry of a list that a just adapter shows; an item adapter binds it to a view holder.
 */
public abstract class Item {
}
