/*
 * Builds two bottom pickers. The option picker is a plain Dialog assembled in code: a button bar
 * above a NumberPicker showing the list items' string forms, where the confirm button reports the
 * chosen index. The time picker configures a TimePickerViewHaveCancel and forwards its select,
 * cancel and clear events, formatting the selected Date first.
 */
package com.bravonor.lgt.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lvfq.pickerview.view.TimePickerViewHaveCancel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*
 * 底部弹出的选择框：选项滚轮、时间滚轮（可清空）
 * */
public class UtilPicker {

    /**
     * Receives the clicked confirm button and the selected index into the list given to
     * alertBottomWheelOption.
     */
    public interface OnWheelViewClick {
        void onClick(View view, int position);
    }

    public interface TimerPickerCallBackHaveCancel {
        void onTimeSelect(String date);

        void onTimeCancel();

        void onTimeClear();
    }

    /**
     * 选项滚轮：每项显示它的 toString()，"确定" 把选中的下标交给 onWheelViewClick
     */
    public static void alertBottomWheelOption(Context context, List<?> list, final OnWheelViewClick onWheelViewClick) {
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        final NumberPicker wheel = new NumberPicker(context);
        // Blocks focus on the NumberPicker's inner text field, so the wheel cannot be edited by
        // typing and no keyboard appears.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            // String.valueOf also handles null items, which are shown as "null".
            names[i] = String.valueOf(list.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        // Without wrap-around, scrolling past the last item does not return to the first.
        wheel.setWrapSelectorWheel(false);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        bar.addView(barButton(context, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        // A zero-size view with weight 1 takes the spare width, which pushes cancel to the left
        // edge and confirm to the right.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
        bar.addView(barButton(context, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The wheel value equals the list index, because values start at 0 and map
                // one-to-one onto the items.
                onWheelViewClick.onClick(v, wheel.getValue());
            }
        }));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 44)));
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Must come before setContentView; requesting a window feature after the content is set
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        // Applied after show() so that the shown window spans the full screen width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 时间滚轮：从现在开始，可选今年起十年内；选中的时间按 format 格式化后交给回调
     */
    public static void alertTimerPickerBoolean(Context context, TimePickerViewHaveCancel.Type type, final String format,
                                               final TimerPickerCallBackHaveCancel callBack) {
        TimePickerViewHaveCancel pvTime = new TimePickerViewHaveCancel(context, type);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // If the current year is Y, setRange receives Y and Y + 10.
        pvTime.setRange(year, year + 10);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setOnTimeSelectListener(new TimePickerViewHaveCancel.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // format is a SimpleDateFormat pattern supplied by the caller, and a new formatter
                // is built for each selection.
                callBack.onTimeSelect(new SimpleDateFormat(format).format(date));
            }

            @Override
            public void onTimeCancel() {
                callBack.onTimeCancel();
            }

            @Override
            public void onTimeClear() {
                callBack.onTimeClear();
            }
        });
        pvTime.show();
    }

    private static TextView barButton(Context context, String text, View.OnClickListener listener) {
        TextView tv = new TextView(context);
        tv.setText(text);
        // The size is in sp, the unit setTextSize uses by default.
        tv.setTextSize(16);
        tv.setTextColor(0xFFFFB21A);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(context, 15), 0, dp(context, 15), 0);
        tv.setOnClickListener(listener);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return tv;
    }

    private static int dp(Context context, int value) {
        // Converts dp to px, rounding to the nearest pixel: 44 dp at density 3 is 132 + 0.5 =
        // 132.5, which becomes 132; 15 dp at density 1.5 is 22.5 + 0.5, which becomes 23.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
