package flex.scaffold.de.fault;

import android.view.View;

import flex.feature.divkit.scaffold.BackgroundColorDelegate;

public final class ColorValueListener {
  public final Object target;
  public final int kind;

  public ColorValueListener(final Object target, final int kind){
    this.kind = kind ;
    this.target = target;
  }

  /**
   * Kind 0 paints the scaffold controller's view and skips it once destroyed. Any other kind
   * expects target to be a BackgroundColorDelegate.
   */
  public final void onValueResolved(int color){
    switch (kind){
      case 0 : {
        DefaultScaffoldController controller = (DefaultScaffoldController) target ;
        if (controller.view != null) {
          controller.view.setBackgroundColor(color);
        }
        break;
      }

      default : {
        BackgroundColorDelegate holder = (BackgroundColorDelegate) target ;
        ((View) holder.b).setBackgroundColor(color);
        break;
      }
    }
  }
}
