/*
 * Toolbar view that inflates its own layout and sends back and settings clicks to the dialog
 * presenter reached through the listener. The listener must be a DialogViewAbs, because both
 * handlers cast it. Clicks made before a listener is set do nothing.
 */
package ru.yandex.mt.translate.dialog.mode;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.xplat.xflags.Version;
import com.yandex.yazeka.R;

import ru.yandex.mt.translate.dialog.mode.logger.TranslateDialogLoggerImpl;

import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport;

public class DialogToolbar extends ConstraintLayout {
    public DialogToolbarListener listener;

    public DialogToolbar(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = View.inflate(context, R.layout.mt_dialog_toolbar, this);
        View backButton = rootView.findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the presenter's view to close itself; a listener of another type would fail
                // the cast here.
                if (DialogToolbar.this.listener != null) {
                    ((DialogViewAbs) DialogToolbar.this.listener).requirePresenter().view.onCloseSelf();
                }
            }
        });
        View settingsButton = rootView.findViewById(R.id.open_settings_btn);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DialogToolbar.this.listener != null) {
                    DialogPresenterImpl requirePresenter = ((DialogViewAbs) DialogToolbar.this.listener).requirePresenter();
                    DialogModelImpl dialogModelImpl = requirePresenter.model;
                    // Speech and recognition are stopped before the settings dialog opens, so
                    // neither keeps running behind it.
                    dialogModelImpl.stopSpeaking();
                    dialogModelImpl.stopRecognition();
                    UnifiedLogger unifiedLogger = ((TranslateDialogLoggerImpl) dialogModelImpl.logger).logger;
                    ArrayMap params = new ArrayMap(0);
                    Version env = unifiedLogger.env;
                    // Logs a dialog_settings_open event whose only parameter is env.value under
                    // the key sid.
                    params.put("sid", env.value);
                    ((UnifiedLoggerTransport) unifiedLogger.transport).send("dialog_settings_open", params);
                    Dialog settingsDialog = requirePresenter.view.settingsDialog;
                    // If no settings dialog exists, the click only stops audio and logs the event.
                    if (settingsDialog != null) {
                        settingsDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Handlers read this field on every click, so replacing or clearing it takes effect at the
     * next click.
     */
    public void setListener(DialogToolbarListener listener) {
        this.listener = listener;
    }
}
