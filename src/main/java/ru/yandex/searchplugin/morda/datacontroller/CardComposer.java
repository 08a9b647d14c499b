/*
 * Acts as a CardProcessor in one of two modes chosen by kind. Kind 0 forwards each call to the
 * processors it holds. Any other kind collects visited card wrappers and appends them to the list
 * on postProcess.
 */
package ru.yandex.searchplugin.morda.datacontroller;

import android.content.Context;

import com.yandex.morda.div2.Div2CardWrapper;

import java.util.ArrayList;
import java.util.List;

public final class CardComposer implements CardProcessor {

    // 0: runs every held processor in turn; otherwise collects visited wrappers
    // and appends them to the processed list
    public final int kind;

    /**
     * For kind 0 this holds CardProcessor instances; for other kinds it holds Div2CardWrapper
     * objects.
     */
    public final ArrayList mCardProcessors;

    public CardComposer(int i) {
        kind = i;
        switch (i) {
        
        case 1:
            mCardProcessors = new ArrayList(32);
            break;
        default:
            mCardProcessors = new ArrayList(2);
            break;
        
    }}

    @Override
    public List postProcess(Context context, List list) {
        
        switch (kind) {
        
        case 0:
            ArrayList arrayList = this.mCardProcessors;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                // Each processor gets the previous one's output, so order matters; with no
                // processors the input list comes back unchanged.
                list = ((CardProcessor) arrayList.get(i)).postProcess(context, list);
            }
            return list;
        default:
            // The input list is copied, not changed: input [a, b] after visiting w1 gives [a, b,
            // w1]. Wrappers stay in the held list across calls.
            final ArrayList result = new ArrayList(list);
            result.addAll(mCardProcessors);
            return result;
        
    }}

    @Override
    public void visitCardWrapper(Div2CardWrapper wrapper) {
        
        switch (kind) {
        
        case 0:
            ArrayList arrayList = this.mCardProcessors;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((CardProcessor) arrayList.get(i)).visitCardWrapper(wrapper);
            }
            break;
        default:
            mCardProcessors.add(wrapper);
            break;
        
    }}
}
