/*
 * RecyclerView adapter that shows a list of QrActions in one of two styles, chosen by kind. Kind 0
 * inflates icon-and-text rows and loads each icon with ImageManagerImpl. Other kinds inflate a
 * Button from the layout given by QrResourcesProvider. In both styles a click passes the row's
 * action to actionConsumer. The same kind value selects the branch in onCreateViewHolder and
 * onBindViewHolder, which keeps holder types and casts consistent.
 */
package com.yandex.imagesearch.qr.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.galraro.logging.LogLevel$EnumUnboxingLocalUtility;
import com.evraro.cookies.PropertyKt;
import com.yandex.images.ImageManagerImpl;
import com.yandex.yazeka.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class QrActionAdapterSr extends RecyclerView.Adapter {
    public final QrResultViewController$$ExternalSyntheticLambda2 actionConsumer;
    /**
     * Typed Object because it holds an ImageManagerImpl for kind 0 and a QrResourcesProvider for
     * other kinds; passing the wrong one gives ClassCastException when rows are created or bound.
     */
    public final Object imageManager;
    public final int kind;
    /**
     * Starts empty, so getItemCount returns 0 until a caller assigns a list. The adapter never
     * notifies RecyclerView itself, so callers must do so after replacing the list.
     */
    public List actions = CollectionsKt.emptyList();

    public QrActionAdapterSr(Object imageManager, QrResultViewController$$ExternalSyntheticLambda2 qrResultViewController$$ExternalSyntheticLambda2, int i) {
        this.kind = i;
        this.actionConsumer = qrResultViewController$$ExternalSyntheticLambda2;
        this.imageManager = imageManager;
    }

    public final int getItemCount() {
        // Both kinds count the same list.
        switch (this.kind) {
            case 0:
                return this.actions.size();
            default:
                return this.actions.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerView$ViewHolder, int i) {
        switch (this.kind) {
            case 0:
                // This cast holds only because onCreateViewHolder made a
                // QrActionAdapterSr$ViewHolder for the same kind.
                QrActionAdapterSr$ViewHolder qrActionAdapterSr$ViewHolder = (QrActionAdapterSr$ViewHolder) recyclerView$ViewHolder;
                QrAction qrAction = (QrAction) this.actions.get(i);
                PropertyKt.setImage(qrActionAdapterSr$ViewHolder.iconView, (ImageManagerImpl) this.imageManager, qrAction.mIcon);
                qrActionAdapterSr$ViewHolder.textView.setText(qrAction.mCaption);
                ((View) qrActionAdapterSr$ViewHolder.itemView).setOnClickListener(new QrActionAdapterSr$ViewHolder$$ExternalSyntheticLambda0(this.actionConsumer, qrAction, this.kind));
                return;
            default:
                QrActionAdapterImpl$ViewHolder qrActionAdapterImpl$ViewHolder = (QrActionAdapterImpl$ViewHolder) recyclerView$ViewHolder;
                QrAction qrAction2 = (QrAction) this.actions.get(i);
                Button button = qrActionAdapterImpl$ViewHolder.mButton;
                button.setText(qrAction2.mCaption);
                // Button rows pass id 1 to the listener, which behaves the same as id 0.
                button.setOnClickListener(new QrActionAdapterSr$ViewHolder$$ExternalSyntheticLambda0(this.actionConsumer, qrAction2, 1));
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                return new QrActionAdapterSr$ViewHolder(LogLevel$EnumUnboxingLocalUtility.m(viewGroup, R.layout.qr_result_action_view, viewGroup, false));
            default:
                // attachToRoot is false because RecyclerView attaches item views itself. The
                // layout's root must be a Button, or the cast fails.
                return new QrActionAdapterImpl$ViewHolder((Button) LayoutInflater.from(viewGroup.getContext()).inflate(((QrResourcesProvider) this.imageManager).getActionButtonLayout(), viewGroup, false));
        }
    }
}
