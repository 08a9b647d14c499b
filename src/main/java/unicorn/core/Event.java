package unicorn.core;

/**
 * Something that happened, dispatched to a {@link Store} and folded into its state by reducers.
 */
public interface Event {
}
