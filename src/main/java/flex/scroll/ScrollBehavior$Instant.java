/*
 * A shared behavior built with flags 3. Its lowest bit is set, so the base constructor leaves
 * animated false and installs the default smooth-scroller provider.
 */
package flex.scroll;

/**
 * Instant scroll behavior.
 */
public final class ScrollBehavior$Instant extends ScrollBehavior {

  public static final ScrollBehavior$Instant INSTANCE = new ScrollBehavior$Instant(3);

  public ScrollBehavior$Instant(int flags) {
    super(flags);
  }

  // Not implemented by this behavior
  @Override
  public void checkIsNeedUnregisterBroadcastReceiver() {
    throw new AbstractMethodError();
  }

  @Override
  public Object execute() {
    throw new AbstractMethodError();
  }

  @Override
  public void updateListeners() {
    throw new AbstractMethodError();
  }
}
