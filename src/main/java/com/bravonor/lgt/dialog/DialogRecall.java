/*
 * Shows a modal recall dialog. In it the user can pick a reason from a wrapping list of chips,
 * type a free-text reason, and choose between two recall modes. The result goes out through
 * OnDialogRecallListener. Everything is wired in initalize. The click handlers share the reason,
 * index and cancel_type fields, so the confirm button sends whatever was last selected. Nothing
 * here dismisses the dialog: the close icon, the cancel button and the back key only call
 * onCancelRecallClick, and outside touches are ignored, so the listener decides when to close.
 */
package com.bravonor.lgt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class DialogRecall extends Dialog {

    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_recall)
    ImageView ivRecall;
    @BindView(R.id.ll_recall)
    LinearLayout llRecall;
    @BindView(R.id.iv_recallImmediately)
    ImageView ivRecallImmediately;
    @BindView(R.id.ll_recallImmediately)
    LinearLayout llRecallImmediately;
    @BindView(R.id.rv_recallReason)
    RecyclerView rvRecallReason;
    @BindView(R.id.et_recallReason)
    EditText etRecallReason;
    @BindView(R.id.tv_okRecall)
    TextView tvOkRecall;
    @BindView(R.id.tv_cancelRecall)
    TextView tvCancelRecall;
    @BindView(R.id.tv_recallCount)
    TextView tvRecallCount;


    private Context context;
    /**
     * Mode sent with the confirmation. It is 1 until the second option row is tapped, which sets
     * 2, and the first row sets it back to 1.
     */
    private int cancel_type = 1;
    /**
     * Reason sent on confirm. It holds the name of the chip selected last, becomes empty when that
     * chip is tapped off, and is replaced by typed text when the text box is not empty.
     */
    private String reason = "";
    /**
     * Position of the chip tapped last, or -1 before any tap. It keeps that position even after
     * the chip is deselected.
     */
    private int index = -1;
    /**
     * Held by reference, so the selection flags flipped by chip taps are written into the caller's
     * list objects.
     */
    private List<DoGiveUpBean> mList;
    private String recallCount;

    private OnDialogRecallListener dialogClickListener;

    //接口
    public interface OnDialogRecallListener {
        void onCancelRecallClick();

        /**
         * cancelType is 1 or 2, as set by the two option rows. cancelReason may be empty when no
         * chip is selected and nothing is typed.
         */
        void onOkRecallClick(String cancelReason, int cancelType);
    }

    public void setOnDialogRecallListener(OnDialogRecallListener listener) {
        dialogClickListener = listener;
    }

    /**
     * All setup runs in the constructor, so the views are bound before show() is called. A null
     * list hides the reason chips.
     */
    public DialogRecall(Context context,List<DoGiveUpBean> mList, String recallCount) {
        super(context, R.style.dialogWechatOrTel);
        this.context = context;
        this.mList = mList;
        this.recallCount = recallCount;
        initalize();
    }

    private void initalize() {
        View v = LayoutInflater.from(context).inflate(
                R.layout.dialog_recall, null);
        setContentView(v);
        // Must run right after setContentView on the inflated view, because the @BindView fields
        // used below are still null until it does.
        ButterKnife.bind(this, v);
        // The card is 325/375 of the screen width, using integer math; for example, 1080 px gives
        // 1080*325/375 = 936 px.
        int screenWdith = StaticMethod.getScreenWidth(context)
                * 325 / 375;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = screenWdith;
        llBg.setLayoutParams(params);
        // Together with the consumed back key, this leaves the listener callbacks as the only way
        // out of the dialog.
        setCanceledOnTouchOutside(false);
        tvRecallCount.setText(recallCount);

        if (mList == null){
            rvRecallReason.setVisibility(View.GONE);
        }else {
            // Chips flow left to right, wrap onto new lines, and stretch to the height of their
            // line.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
            rvRecallReason.setClipToPadding(false);
            rvRecallReason.setLayoutManager(flexboxLayoutManager);
            rvRecallReason.setNestedScrollingEnabled(false);
            rvRecallReason.setHasFixedSize(true);
            DoGiveUpOrderAdapter doGiveUpOrderAdapter = new DoGiveUpOrderAdapter(context,mList);
            rvRecallReason.setAdapter(doGiveUpOrderAdapter);

            doGiveUpOrderAdapter.setOnItemClickListener(new DoGiveUpOrderAdapter.onItemClickListener() {
                @Override
                public void onItemReporRvClick(View view, int position) {
                    // Tapping a chip toggles it. A selected chip is cleared and reason emptied; an
                    // unselected chip is selected and its name becomes reason.
                    if (mList.get(position).isSeclect()) {
                        reason = "";
                        mList.get(position).setSeclect(false);
                    } else {
                        mList.get(position).setSeclect(true);
                        reason = mList.get(position).getName();
                    }

                    // Keeps at most one chip selected by clearing the previously tapped chip when
                    // it differs from this one. Trace: tapping 0 selects 0 (reason = name 0);
                    // tapping 2 selects 2 and clears 0 (reason = name 2); tapping 2 again clears 2
                    // and empties reason.
                    if (index != -1) {
                        if (index != position) {
                            mList.get(index).setSeclect(false);
                            doGiveUpOrderAdapter.notifyItemChanged(index);
                        }
                    }
                    index = position;
                    doGiveUpOrderAdapter.notifyItemChanged(position);
                }
            });
        }

        //关闭
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    dialogClickListener.onCancelRecallClick();
                }
            }
        });

        //取消撤回
        tvCancelRecall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    dialogClickListener.onCancelRecallClick();
                }
            }
        });

        //确定
        tvOkRecall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    // Typed text wins over the chip reason, but an empty box leaves the chip
                    // reason in place rather than blanking it.
                    if (!TextUtils.isEmpty(etRecallReason.getText().toString())) {
                        reason = etRecallReason.getText().toString();
                    }

                    dialogClickListener.onOkRecallClick(reason,cancel_type);
                }
            }
        });
       //选择撤回或者立即重新做单按钮
        llRecall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two rows always set opposite images, so the check icon marks the active
                // mode.
                cancel_type = 1;
                ivRecall.setImageResource(R.mipmap.yuanyuan_ok);
                ivRecallImmediately.setImageResource(R.mipmap.yuanyuan_icon);
            }
        });

        //选择撤回或者立即重新做单按钮
        llRecallImmediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel_type = 2;
                ivRecall.setImageResource(R.mipmap.yuanyuan_icon);
                ivRecallImmediately.setImageResource(R.mipmap.yuanyuan_ok);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Holding back repeats key-down events, but only the first press reaches the listener.
            if (event.getRepeatCount() == 0) {
                if (dialogClickListener != null) {
                    dialogClickListener.onCancelRecallClick();
                }
            }
        }
        // Back is consumed, so the default back-to-cancel never runs. Other keys are not.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
