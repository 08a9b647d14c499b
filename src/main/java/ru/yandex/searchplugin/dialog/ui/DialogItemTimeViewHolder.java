/*
 * Shows a time divider. bind parses the card text with the formatter's full date format. If that
 * date falls on the current calendar day it shows the formatter's today label, on the previous day
 * its yesterday label, and otherwise the date in its day format. Text that does not parse leaves
 * the label empty.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.yandex.alice.model.DialogItem;
import com.yandex.android.websearch.util.Safe;
import com.yandex.yazeka.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DialogItemTimeViewHolder extends AllouViewHolder {

    public final TextView mText;
    public final DialogDateFormatter mDateFormatter;

    public DialogItemTimeViewHolder(View itemView) {
        super(itemView);
        mText = (TextView) Safe.findViewAndCast(R.id.dialog_item_text_time, itemView);
        // Marks the row as a heading for accessibility services.
        ViewCompat.setAccessibilityHeading(itemView, true);
        mDateFormatter = new DialogDateFormatter(itemView.getContext());
    }

    @Override
    public final void bind(DialogItem dialogItem) {
        TextView textView = mText;
        String text = dialogItem.getCard().text;
        try {
            DialogDateFormatter dateFormatter = this.mDateFormatter;
            Date date = ((SimpleDateFormat) dateFormatter.mFullDateFormat).parse(text);
            Calendar calendar = Calendar.getInstance();
            // Both calendars use the default time zone, so days are compared in the device's local
            // time.
            calendar.setTime(date);
            Calendar calendar2 = Calendar.getInstance();
            String label;
            // Fields 1 and 6 are the year and the day of the year: today, yesterday or a plain date.
            if (calendar.get(1) == calendar2.get(1) && calendar.get(6) == calendar2.get(6)) {
                label = (String) dateFormatter.mToday;
            } else {
                Calendar calendar3 = Calendar.getInstance();
                // Field 5 is the day of the month. Adding -1 rolls back one day across month and
                // year bounds, so on the first day of a year calendar3 holds the last day of the
                // previous year and the year check still matches.
                calendar3.add(5, -1);
                if (calendar.get(1) == calendar3.get(1) && calendar.get(6) == calendar3.get(6)) {
                    label = (String) dateFormatter.mYesterday;
                } else {
                    label = ((SimpleDateFormat) dateFormatter.mDayFormat).format(date);
                }
            }
            textView.setText(label);
        } catch (ParseException e) {
            textView.setText("");
            return;
        }
    }
}
