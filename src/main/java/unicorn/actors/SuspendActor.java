/*
 * Declares one operation taking a store, an event and a PostRequestBlock, and returning Object.
 */
package unicorn.actors;

import unicorn.core.Event;
import unicorn.core.Store;

import yads.PostRequestBlock;

public interface SuspendActor {
    Object apply(Store store, Event event, PostRequestBlock postRequestBlock);
}
