// Stand-in for DialogX DatePicker (com.kongzue.dialogx.datepicker), which no registry serves: hears the picked date.
package com.kongzue.dialogx.datepicker.interfaces;

public interface OnDateSelected {
    /** {@code month} runs 1..12; {@code text} is the date as the dialog formats it. */
    void onSelect(String text, int year, int month, int day);
}
