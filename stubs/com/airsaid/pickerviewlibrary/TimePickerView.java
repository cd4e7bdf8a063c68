package com.airsaid.pickerviewlibrary;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for PickerView's TimePickerView (com.airsaid.pickerviewlibrary, not served by any
 * registry): a bottom dialog with year, month and day wheels over a year range, opening on the
 * time set; "确定" hands the chosen day (at 00:00) to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    /** The wheels shown; callers build year-month-day pickers only. */
    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final Calendar time = Calendar.getInstance();
    private int startYear = 1900;
    private int endYear = 2100;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        super(context);
        yearWheel = addWheel("年");
        monthWheel = addWheel("月");
        dayWheel = addWheel("日");
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDays(dayWheel.getValue());
            }
        };
        yearWheel.setOnValueChangedListener(monthChanged);
        monthWheel.setOnValueChangedListener(monthChanged);
    }

    public void setTime(Date date) {
        time.setTime(date);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /** Hides the 年/月/日 labels. */
    public void setNoLabels() {
        hideLabels();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onShow() {
        fill(yearWheel, null, startYear, endYear, time.get(Calendar.YEAR));
        fill(monthWheel, null, 1, 12, time.get(Calendar.MONTH) + 1);
        fillDays(time.get(Calendar.DAY_OF_MONTH));
    }

    private void fillDays(int day) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        fill(dayWheel, null, 1, month.getActualMaximum(Calendar.DAY_OF_MONTH), day);
    }

    @Override
    protected void onConfirm() {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(yearWheel.getValue(), monthWheel.getValue() - 1, dayWheel.getValue());
        time.setTime(chosen.getTime());
        if (listener != null) {
            listener.onTimeSelect(chosen.getTime());
        }
    }
}
