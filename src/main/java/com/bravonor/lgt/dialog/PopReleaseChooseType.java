/*
 * Shows a popup with seven text options and turns a tap on any of them into a numeric code for the
 * caller. initView inflates pop_release_add, binds the seven TextViews and registers this class as
 * each one's click listener. onClick maps the tapped view's id to a code from 1 to 7 and passes it
 * to the OnPopReleaseTypeListener. The popup does not dismiss itself on a tap, so closing it is
 * left to the caller.
 */
package com.bravonor.lgt.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;

public class PopReleaseChooseType extends PopupWindow implements View.OnClickListener {

    private Context mContext;

    public interface OnPopReleaseTypeListener {
        void onOKPicClick(int position);
    }

    /**
     * Null until set; taps that arrive while it is null are ignored.
     */
    private OnPopReleaseTypeListener dialogClickListener;

    public void setPopReleaseTypeListener(OnPopReleaseTypeListener clickListener) {
        this.dialogClickListener = clickListener;
    }

    @BindView(R.id.tv_enterWebsite)
    TextView tvEnterWebsite;
    @BindView(R.id.tv_qrCode)
    TextView tvQrCode;
    @BindView(R.id.tv_copyData)
    TextView tvCopyData;
    @BindView(R.id.tv_picDes)
    TextView tvPicDes;
    @BindView(R.id.tv_picVerify)
    TextView tvPicVerify;
    @BindView(R.id.tv_collectMsg)
    TextView tvCollectMsg;
    @BindView(R.id.tv_inviteCode)
    TextView tvInviteCode;

    public PopReleaseChooseType(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);

        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_release_add, null);
        // Gives the content a measured size before the popup is shown.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(view);
        // Binding has to come before the listeners below are attached, since it is what fills the
        // seven TextView fields.
        ButterKnife.bind(this, view);

        tvEnterWebsite.setOnClickListener(this);
        tvQrCode.setOnClickListener(this);
        tvCopyData.setOnClickListener(this);
        tvPicDes.setOnClickListener(this);
        tvPicVerify.setOnClickListener(this);
        tvCollectMsg.setOnClickListener(this);
        tvInviteCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Codes follow the order the fields are declared: tv_enterWebsite gives 1, tv_qrCode 2,
        // tv_copyData 3, tv_picDes 4, tv_picVerify 5, tv_collectMsg 6 and tv_inviteCode 7; any
        // other id falls through without a call.
        switch (view.getId()) {
            case R.id.tv_enterWebsite:
                if (null != dialogClickListener) {
                    dialogClickListener.onOKPicClick(1);
                }
                break;
            case R.id.tv_qrCode:
                if (null != dialogClickListener) {
                    dialogClickListener.onOKPicClick(2);
                }
                break;
            case R.id.tv_copyData:
                if (null != dialogClickListener) {
                    dialogClickListener.onOKPicClick(3);
                }
                break;
            case R.id.tv_picDes:
                if (null != dialogClickListener) {
                    dialogClickListener.onOKPicClick(4);
                }
                break;
            case R.id.tv_picVerify:
                if (null != dialogClickListener) {
                    dialogClickListener.onOKPicClick(5);
                }
                break;
            case R.id.tv_collectMsg:
                if (null != dialogClickListener) {
                    dialogClickListener.onOKPicClick(6);
                }
                break;
            case R.id.tv_inviteCode:
                if (null != dialogClickListener) {
                    dialogClickListener.onOKPicClick(7);
                }
                break;
        }
    }
}
