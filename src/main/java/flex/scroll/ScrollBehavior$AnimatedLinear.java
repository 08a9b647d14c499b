/*
 * A shared behavior built with flags 2. Its lowest bit is clear, so the base constructor sets
 * animated to true and installs the default smooth-scroller provider.
 */
package flex.scroll;

/**
 * Smoothly scroll behavior.
 */
public final class ScrollBehavior$AnimatedLinear extends ScrollBehavior {

  public static final ScrollBehavior$AnimatedLinear INSTANCE = new ScrollBehavior$AnimatedLinear(2);

  public ScrollBehavior$AnimatedLinear(int flags) {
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
