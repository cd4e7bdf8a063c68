/*
 * Presents a give-up-task dialog with a wrapping list of preset reasons from the caller's beans, a
 * free-text field, and confirm and cancel buttons that report to an OnDialogGiveUpListener.
 * Tapping a reason toggles its selected flag in the caller's list in place and clears the flag on
 * the previously tapped item. The reason field tracks the latest pick. On confirm, non-empty typed
 * text replaces the picked reason before it is handed over. Neither button dismisses the dialog,
 * so the listener must do that, and it must be set before clicks have any effect.
 */
package com.bravonor.lgt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.bravonor.lgt.R;
import com.bravonor.lgt.adapter.DoGiveUpOrderAdapter;
import com.bravonor.lgt.beanapi.DoGiveUpBean;
import com.bravonor.lgt.method.StaticMethod;

import java.util.List;

/**
 * 放弃任务 dialog
 */
public class DialogGiveUpOrder extends Dialog {

    private Context context;

    @BindView(R.id.rv_giveUpOrder)
    RecyclerView rvGiveUpOrder;
    @BindView(R.id.et_giveUpReason)
    EditText etGiveUpReason;
    @BindView(R.id.tv_okGiveUp)
    TextView tvOkGiveUp;
    @BindView(R.id.tv_cancelGiveUp)
    TextView tvCancelGiveUp;
    @BindView(R.id.ll_giveUpOrderBg)
    LinearLayout llGiveUpOrderBg;

    private DoGiveUpOrderAdapter adapter;
    private List<DoGiveUpBean> mList;
    /**
     * Position of the last tapped reason, or -1 before any tap; used to clear the previous
     * selection when a different item is tapped.
     */
    private int index = -1; //记录上个状态

    /**
     * Reason to report: the name of the currently picked preset, or empty when nothing is picked
     * or the pick was undone.
     */
    private String reason = "";

    public DialogGiveUpOrder(Context context, List<DoGiveUpBean> mList) {
        super(context, R.style.dialogWechatOrTel);
        this.context = context;
        this.mList = mList;

        initalize();
    }

    private void initalize() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_giveup_order, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        int width = 0;
        // Panel width is 300/375 of the screen width, multiplied first so integer division keeps
        // precision; a 1080 px screen gives 1080*300/375 = 864 px.
        width = StaticMethod.getScreenWidth(context) * 300 / 375;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.width = width;
        llGiveUpOrderBg.setLayoutParams(lp);

        setCanceledOnTouchOutside(false);


        // A null list hides the reason list and leaves the adapter null; confirm then reports only
        // typed text or an empty string.
        if (mList == null) {
            rvGiveUpOrder.setVisibility(View.GONE);
        } else {
            // The Flexbox manager lays reason items out in rows that wrap onto new lines.
            FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
            manager.setFlexDirection(FlexDirection.ROW);
            manager.setFlexWrap(FlexWrap.WRAP);
            manager.setAlignItems(AlignItems.STRETCH);
            rvGiveUpOrder.setClipToPadding(false);
            rvGiveUpOrder.setLayoutManager(manager);
            rvGiveUpOrder.setNestedScrollingEnabled(false);
            rvGiveUpOrder.setHasFixedSize(true);

            adapter = new DoGiveUpOrderAdapter(context, mList);
            rvGiveUpOrder.setAdapter(adapter);

            adapter.setOnItemClickListener(new DoGiveUpOrderAdapter.onItemClickListener() {
                @Override
                public void onItemReporRvClick(View view, int position) {
                    if (mList.get(position).isSeclect()) {
                        reason = "";
                        mList.get(position).setSeclect(false);
                    } else {
                        mList.get(position).setSeclect(true);
                        reason = mList.get(position).getName();
                    }

                    // Keeps a single pick across taps. Tapping 2 and then 5 sets 5 and clears 2.
                    // Tapping 5 again only unpicks it, because index already equals 5.
                    if (index != -1 && index != position) { //选中了取消的地方,同时不是当前位置
                        mList.get(index).setSeclect(false);
                        adapter.notifyItemChanged(index);
                    }
                    index = position;

                    adapter.notifyItemChanged(position);
                }
            });

        }

        tvCancelGiveUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    dialogClickListener.onCancelGiveUpClick();
                }
            }
        });
        tvOkGiveUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    // Typed text wins over the picked preset, and blank text leaves the preset
                    // reason unchanged.
                    if (!TextUtils.isEmpty(etGiveUpReason.getText().toString())) {
                        reason = etGiveUpReason.getText().toString();
                    }
                    dialogClickListener.onOkGiveUpClick(reason);
                }
            }
        });
    }

    /**
     * Null until set, and in that state both buttons do nothing.
     */
    private OnDialogGiveUpListener dialogClickListener;

    public void setOnDialogGiveUpListener(OnDialogGiveUpListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface OnDialogGiveUpListener {

        void onCancelGiveUpClick();

        void onOkGiveUpClick(String reason);

    }
}
