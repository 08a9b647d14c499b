/*
 * A single click listener class that serves several bottom-bar player buttons, where the kind
 * given at construction selects what onClick does. Kind 0 forwards straight to the model's
 * onPlayerClicked without reporting anything. Every other branch first reports a button click
 * through the model's reporter, with its own button code and the controller's reportSource, then
 * either acts on the model's vocalizer or opens the settings sheet. The model is fetched from the
 * host on each click, so the handler holds only the host and the kind.
 */
package com.yandex.browser.books.tts.bbar;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import com.yandex.browser.tabs.books.reporting.BooksReporterButtons;

public final class BottomBarPlayerViewController$ClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 5 pick a branch, and anything else falls to default. That branch does the same
     * playOrPause as kind 5 but reports a different button code.
     */
    public final int kind;
    public final BottomBarPlayerViewController host;

    public BottomBarPlayerViewController$ClickHandler(BottomBarPlayerViewController host, int i) {
        this.kind = i;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.host.getModel().onPlayerClicked();
                break;
            case 1:
                BottomBarPlayerViewController controller = this.host;
                BottomBarPlayerViewModel model = controller.getModel();
                BooksReporterButtons.reportButtonClicked(model.reporter, 6, controller.reportSource);
                model.vocalizer.cancel();
                break;
            case 2:
                BottomBarPlayerViewController controller2 = this.host;
                BottomBarPlayerViewModel model2 = controller2.getModel();
                BooksReporterButtons.reportButtonClicked(model2.reporter, 5, controller2.reportSource);
                FragmentManager fm = controller2.activity.getSupportFragmentManager();
                String tag = "bottom_bar_player_settings";
                // The tag lookup stops a second settings fragment from being shown while one with
                // this tag exists. showNow adds it under that same tag, so a later click finds it
                // and does nothing.
                if (fm.findFragmentByTag(tag) == null) {
                    new BottomBarPlayerSettingsFragment().showNow(fm, tag);
                    break;
                }
                break;
            case 3:
                BottomBarPlayerViewController controller3 = this.host;
                BottomBarPlayerViewModel model3 = controller3.getModel();
                BooksReporterButtons.reportButtonClicked(model3.reporter, 4, controller3.reportSource);
                // Moves to the next item through the vocalizer's state machine rather than through
                // the vocalizer itself.
                model3.vocalizer.getStateMachine().playNext();
                break;
            case 4:
                BottomBarPlayerViewController controller4 = this.host;
                BottomBarPlayerViewModel model4 = controller4.getModel();
                BooksReporterButtons.reportButtonClicked(model4.reporter, 1, controller4.reportSource);
                // Mirrors kind 3 but steps back, after reporting its own button code.
                model4.vocalizer.getStateMachine().playPrevious();
                break;
            case 5:
                BottomBarPlayerViewController controller5 = this.host;
                BottomBarPlayerViewModel model5 = controller5.getModel();
                BooksReporterButtons.reportButtonClicked(model5.reporter, 3, controller5.reportSource);
                model5.vocalizer.playOrPause();
                break;
            default:
                BottomBarPlayerViewController controller6 = this.host;
                BottomBarPlayerViewModel model6 = controller6.getModel();
                BooksReporterButtons.reportButtonClicked(model6.reporter, 2, controller6.reportSource);
                model6.vocalizer.playOrPause();
                break;
        }
    }
}
