/*
 * Builds a dialog of five NumberPickers under a button bar once, in the constructor; show()
 * refills the wheels from the stored time, year range and cyclic flag, so those setters take
 * effect at the next show(). A change on the year or month wheel refills the day wheel with that
 * month's length, clamping the day, and confirm() reads the five wheels into a Calendar with
 * seconds cleared, stores it as the time and hands it to onTimeSelect.
 */
package com.lvfq.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the PickerView fork's TimePickerViewHaveCancel (com.lvfq.pickerview, not served
 * by any registry), for the app's UtilPicker: a bottom dialog with year, month, day, hour and
 * minute wheels over a year range, opening on the time set. "确定" hands the chosen minute to
 * onTimeSelect, "清空" calls onTimeClear, "取消" (or backing out) calls onTimeCancel.
 */
public class TimePickerViewHaveCancel {

    /** The wheels shown; ALL is year, month, day, hour and minute (the only type callers pass). */
    public enum Type {
        ALL
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);

        void onTimeCancel();

        void onTimeClear();
    }

    private final Context context;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[5];
    private final Calendar time = Calendar.getInstance();
    private int startYear = 1900;
    private int endYear = 2100;
    private boolean cyclic = true;
    private OnTimeSelectListener listener;

    public TimePickerViewHaveCancel(Context context, Type type) {
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        bar.addView(button("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        }));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
        bar.addView(button("清空", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onTimeClear();
                }
            }
        }));
        bar.addView(button("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                confirm();
            }
        }));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        LinearLayout row = new LinearLayout(context);
        row.setPadding(dp(5), dp(10), dp(5), dp(10));
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value < 10 ? "0" + value : String.valueOf(value);
            }
        };
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDays(wheels[2].getValue());
            }
        };
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (i > 0) {
                wheels[i].setFormatter(twoDigits);
            }
            if (i < 2) {
                wheels[i].setOnValueChangedListener(monthChanged);
            }
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, i == 0 ? 1.4f : 1));
        }
        root.addView(row);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onTimeCancel();
                }
            }
        });
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(0xFFFFB526);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(15), 0, dp(15), 0);
        tv.setOnClickListener(listener);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return tv;
    }

    public void setTime(Date date) {
        time.setTime(date);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /** Whether the wheels run round from last to first. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        fill(wheels[0], startYear, endYear, time.get(Calendar.YEAR));
        fill(wheels[1], 1, 12, time.get(Calendar.MONTH) + 1);
        fillDays(time.get(Calendar.DAY_OF_MONTH));
        fill(wheels[3], 0, 23, time.get(Calendar.HOUR_OF_DAY));
        fill(wheels[4], 0, 59, time.get(Calendar.MINUTE));
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void fill(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
        wheel.setWrapSelectorWheel(cyclic);
    }

    private void fillDays(int day) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        fill(wheels[2], 1, month.getActualMaximum(Calendar.DAY_OF_MONTH), day);
    }

    private void confirm() {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue());
        time.setTime(chosen.getTime());
        if (listener != null) {
            listener.onTimeSelect(chosen.getTime());
        }
    }
}
