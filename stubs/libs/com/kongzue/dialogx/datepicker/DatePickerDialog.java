// Stand-in for DialogX DatePicker (com.kongzue.dialogx.datepicker), which no registry serves: shows Android's date
// picker dialog, bounded by the min/max dates, over DialogX's top activity and reports the picked date as yyyy-MM-dd.
package com.kongzue.dialogx.datepicker;

import android.app.Activity;
import android.widget.DatePicker;

import com.kongzue.dialogx.datepicker.interfaces.OnDateSelected;
import com.kongzue.dialogx.interfaces.BaseDialog;

import java.util.Calendar;
import java.util.Locale;

public class DatePickerDialog {
    private int[] min;
    private int[] max;
    private int[] selected;
    private String title;
    private boolean doubleDateFormat;

    private DatePickerDialog() {
    }

    public static DatePickerDialog build() {
        return new DatePickerDialog();
    }

    /** Months run 1..12 here and below. */
    public DatePickerDialog setMinTime(int year, int month, int day) {
        min = new int[]{year, month, day};
        return this;
    }

    public DatePickerDialog setMaxTime(int year, int month, int day) {
        max = new int[]{year, month, day};
        return this;
    }

    public DatePickerDialog setDefaultSelect(int year, int month, int day) {
        selected = new int[]{year, month, day};
        return this;
    }

    public DatePickerDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /** Two-digit month and day in the reported text (2000-01-02 rather than 2000-1-2). */
    public DatePickerDialog setDoubleDateFormat(boolean doubleDateFormat) {
        this.doubleDateFormat = doubleDateFormat;
        return this;
    }

    public DatePickerDialog show(OnDateSelected onDateSelected) {
        Activity activity = BaseDialog.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        Calendar now = Calendar.getInstance();
        int[] start = selected != null ? selected
                : new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)};
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(activity,
                (DatePicker view, int year, int month0, int day) -> {
                    int[] date = clamp(new int[]{year, month0 + 1, day});
                    String text = String.format(Locale.US, doubleDateFormat ? "%d-%02d-%02d" : "%d-%d-%d",
                            date[0], date[1], date[2]);
                    onDateSelected.onSelect(text, date[0], date[1], date[2]);
                }, start[0], start[1] - 1, start[2]);
        if (min != null) {
            dialog.getDatePicker().setMinDate(millis(min, false));
        }
        if (max != null) {
            dialog.getDatePicker().setMaxDate(millis(max, true));
        }
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.show();
        return this;
    }

    /** The picker keeps to the bounds on screen; this keeps a date set in code to them as well. */
    private int[] clamp(int[] date) {
        if (min != null && millis(date, false) < millis(min, false)) {
            return min;
        }
        if (max != null && millis(date, false) > millis(max, false)) {
            return max;
        }
        return date;
    }

    private static long millis(int[] date, boolean endOfDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(date[0], date[1] - 1, date[2]);
        if (endOfDay) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MILLISECOND, -1);
        }
        return calendar.getTimeInMillis();
    }
}
