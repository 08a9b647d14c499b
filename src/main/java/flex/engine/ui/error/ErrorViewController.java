/*
 * Abstract UI controller type for error views, adding no members.
 */
package flex.engine.ui.error;

import flex.engine.ui.UiController;

public abstract class ErrorViewController extends UiController {
}
