/*
 * Shows a list of picture-source names in a full-width dialog pinned to the bottom of the screen,
 * with a separate cancel view. The names fill the ListView through an ArrayAdapter in onCreate. A
 * row tap first dismisses the dialog, then passes the row's parent, view, position and id
 * unchanged to the SelectDialogListener given at construction. Touching outside the dialog also
 * closes it.
 */
package com.bravonor.lgt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bravonor.lgt.R;

import java.util.List;

/**
 * Bottom sheet listing the picture sources (拍照 / 相册) with a 取消 row. Tapping a source closes
 * the sheet and hands its row to the listener, which starts the image picker.
 */
public class DialogSelectPicImagepicker extends Dialog implements AdapterView.OnItemClickListener {

    private final Activity mActivity;
    private final SelectDialogListener mListener;
    /**
     * Row texts in display order, so the position passed to the listener is the index here; for
     * example, position 1 is mName.get(1).
     */
    private final List<String> mName;

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public DialogSelectPicImagepicker(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        mActivity = activity;
        mListener = listener;
        mName = names;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_pic);
        ListView listView = findViewById(R.id.lv_selectPic);
        listView.setAdapter(new ArrayAdapter<>(mActivity, R.layout.item_select_pic, mName));
        listView.setOnItemClickListener(this);
        findViewById(R.id.tv_cancelSelectPic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Gravity BOTTOM with MATCH_PARENT width and WRAP_CONTENT height pins the sheet to the
        // bottom edge across the full width, only as tall as its rows and cancel view.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissing before the callback means the listener runs with the sheet already closed, so
        // it can start the picker screen straight away.
        dismiss();
        mListener.onItemClick(parent, view, position, id);
    }
}
