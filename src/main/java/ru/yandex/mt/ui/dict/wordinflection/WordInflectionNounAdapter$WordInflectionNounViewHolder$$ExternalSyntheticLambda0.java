/*
 * Click listener bound to a noun row holder. Both branches of the $r8$classId switch behave the
 * same way and reach the holder's adapter listener only through getClass.
 */
package ru.yandex.mt.ui.dict.wordinflection;

import android.view.View;

public final class WordInflectionNounAdapter$WordInflectionNounViewHolder$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final int $r8$classId;
    public final WordInflectionNounAdapter$WordInflectionNounViewHolder holder;

    public WordInflectionNounAdapter$WordInflectionNounViewHolder$$ExternalSyntheticLambda0(WordInflectionNounAdapter$WordInflectionNounViewHolder holder, WordInflectionNounAdapter$WordInflectionNounViewHolder$WordInflectionNounItem item, int i) {
        this.$r8$classId = i;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                // getClass only dereferences adapterListener, so a null listener makes the click
                // throw NullPointerException. Nothing else happens on click.
                this.holder.adapterListener.getClass();
                return;
            default:
                this.holder.adapterListener.getClass();
                return;
        }
    }
}
