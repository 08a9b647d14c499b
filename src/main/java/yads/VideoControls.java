/*
 * Declares getters for a video player's countdown text, mute checkbox and progress bar.
 */
package yads;

import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

public interface VideoControls {
  TextView getCountDownProgress();
  CheckBox getMuteControl();
  ProgressBar getVideoProgress();
}
