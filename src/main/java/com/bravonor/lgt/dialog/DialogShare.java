/*
 * Shows a share sheet and reports which share target the user tapped through a callback supplied
 * by the caller. The static show method builds the dialog, stores the callback, displays it and
 * can hide the QR-code button. initView wires the buttons of the inflated layout to this class's
 * onClick. onClick dismisses the dialog and maps the tapped view's id to a PostType value.
 */
package com.bravonor.lgt.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bravonor.lgt.R;

public class DialogShare extends BaseAnimDialog implements View.OnClickListener {
    /**
     * Set only by show. onClick calls it without a null check, so show must be given a non-null
     * listener before any share button is tapped.
     */
    private OnClickListener mOnClickListener;

    protected DialogShare(Context context) {
        super(context);
    }

    /**
     * Kept as a field, unlike the other buttons, because hideQRcode reaches it after initView has
     * assigned it.
     */
    private TextView tvQRcode;

    @Override
    protected View getContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_share, null);
        return view;
    }

    @Override
    protected void initView(View v) {
        TextView tv_wx = (TextView) v.findViewById(R.id.tv_share_wx);
        TextView tv_wx_circle = (TextView) v.findViewById(R.id.tv_share_wx_circle);
        TextView tv_webo = (TextView) v.findViewById(R.id.tv_share_qq);
        TextView tv_tencent = (TextView) v.findViewById(R.id.tv_share_qzone);
        tvQRcode = (TextView) v.findViewById(R.id.tv_share_qrcode);
        TextView tv_link = (TextView) v.findViewById(R.id.tv_share_link);
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_wx.setOnClickListener(this);
        tv_wx_circle.setOnClickListener(this);
        tv_webo.setOnClickListener(this);
        tv_tencent.setOnClickListener(this);
        tv_link.setOnClickListener(this);
        tvQRcode.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    static public DialogShare show(Context context, OnClickListener onClickListener, boolean isErWmPost) {
        DialogShare dialog = new DialogShare(context);
        dialog.mOnClickListener = onClickListener;
        dialog.show();
        // Runs after dialog.show(). If tvQRcode is still null at that point, the null check in
        // hideQRcode turns the hide into a no-op.
        if (!isErWmPost) {
            dialog.hideQRcode();
        }
        return dialog;
    }

    /**
     * 隐藏二维码海报按钮
     */
    private void hideQRcode() {
        if (tvQRcode != null) {
            // INVISIBLE rather than GONE, so the button keeps its space in the layout.
            tvQRcode.setVisibility(View.INVISIBLE);
        }
    }

    public interface OnClickListener {
        public void click(PostType type);
    }

    public enum PostType {WX, WXFriend, QQ, QZONE, QRCODE, LINK}

    @Override
    public void onClick(View v) {
        // Every click dismisses first, so each branch below runs while the dialog is closing. An
        // id not listed falls to default and only dismisses.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_share_wx:
                mOnClickListener.click(PostType.WX);
                break;
            case R.id.tv_share_wx_circle:
                mOnClickListener.click(PostType.WXFriend);
                break;
            case R.id.tv_share_qq:
                mOnClickListener.click(PostType.QQ);
                break;
            case R.id.tv_share_qzone:
                mOnClickListener.click(PostType.QZONE);
                break;
            case R.id.tv_share_qrcode:
                mOnClickListener.click(PostType.QRCODE);
                break;
            case R.id.tv_share_link:
                mOnClickListener.click(PostType.LINK);
                break;
            // Cancel sends no PostType to the listener.
            case R.id.tv_cancel:
                cancel();
                break;
            default:
                break;
        }
    }
}
