package org.chromium.components.infobars;

/**
 * A listener with interest in animation progress.
 */
public interface InfoBarContainerView$InfoBarAnimationListener {
}
