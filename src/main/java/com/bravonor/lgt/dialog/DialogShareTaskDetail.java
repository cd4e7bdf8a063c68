/*
 * Shows the share sheet for a detail page, with share, protocol and report buttons. show stores
 * the report flag in a static field and the callback in the instance, then displays the dialog.
 * initView reads the flag to show or hide the report button and routes the buttons to onClick.
 * Share and report taps go back to the caller as a PostType. The two protocol buttons instead open
 * WebWannengActivity on a URL built from a stored host, without using the callback.
 */
package com.bravonor.lgt.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.utils.Spf;

//详情页面的分享
public class DialogShareTaskDetail extends BaseAnimDialog implements View.OnClickListener {
    private OnClickListener mOnClickListener;
    /**
     * Static, so every instance shares it. The value from the most recent show call is what any
     * later initView reads, and it stays until show is called again.
     */
    private static boolean isReport=true;

    protected DialogShareTaskDetail(Context context) {
        super(context);
    }


    @Override
    protected View getContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_share_taskdetail, null);
        return view;
    }

    @Override
    protected void initView(View v) {
        TextView tv_wx = (TextView) v.findViewById(R.id.tv_share_wx);
        TextView tv_wx_circle = (TextView) v.findViewById(R.id.tv_share_wx_circle);
        TextView tv_link = (TextView) v.findViewById(R.id.tv_share_link);
        TextView tv_sendProtocol = (TextView) v.findViewById(R.id.tv_sendProtocol);
        TextView tv_doProtocol = (TextView) v.findViewById(R.id.tv_doProtocol);
        TextView tv_report = (TextView) v.findViewById(R.id.tv_report);
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        // Hiding with INVISIBLE keeps the report button's space in the layout. The button still
        // gets a click listener below.
        if (isReport){
            tv_report.setVisibility(View.VISIBLE);
        }else {
            tv_report.setVisibility(View.INVISIBLE);
        }
        tv_wx.setOnClickListener(this);
        tv_wx_circle.setOnClickListener(this);
        tv_link.setOnClickListener(this);
        tv_sendProtocol.setOnClickListener(this);
        tv_doProtocol.setOnClickListener(this);
        tv_report.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    static public DialogShareTaskDetail show(Context context,boolean isReports, OnClickListener onClickListener) {
        DialogShareTaskDetail dialog = new DialogShareTaskDetail(context);
        // Set before dialog.show(), so any view setup that showing triggers sees this call's value
        // rather than an earlier one.
        isReport=isReports;
        dialog.mOnClickListener = onClickListener;
        dialog.show();

        return dialog;
    }


    public interface OnClickListener {
        public void click(PostType type);
    }

    /**
     * Has no values for the two protocol buttons, because onClick handles those itself.
     */
    public enum PostType {WX, WXFriend,  LINK,REPORT}

    @Override
    public void onClick(View v) {
        // Every click dismisses first. The listener is called without a null check, so show must
        // be given a non-null callback.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_share_wx:
                mOnClickListener.click(PostType.WX);
                break;
            case R.id.tv_share_wx_circle:
                mOnClickListener.click(PostType.WXFriend);
                break;
            case R.id.tv_share_link:
                mOnClickListener.click(PostType.LINK);
                break;
            case R.id.tv_report:
                mOnClickListener.click(PostType.REPORT);
                break;
            case R.id.tv_cancel:
                cancel();
                break;
            case R.id.tv_sendProtocol:   //发任务协议---M站页
                Intent intent=new Intent();
                intent.setClass(mContext, WebWannengActivity.class);
                // The URL is the string stored under SpfKey.STR_M_HOST followed by the path. For
                // example, a stored host "H" gives "H/m/contract/taskRelease".
                intent.putExtra("url",Spf.getStringSpf(SpfKey.STR_M_HOST)+"/m/contract/taskRelease");
                mContext.startActivity(intent);
                // Called after the dismiss above. The activity is started through mContext from
                // the base dialog, so that context must be able to start activities.
                cancel();
                break;
            case R.id.tv_doProtocol:   //做任务协议---M站页
                Intent intentdo=new Intent();
                intentdo.setClass(mContext, WebWannengActivity.class);
                intentdo.putExtra("url",Spf.getStringSpf(SpfKey.STR_M_HOST)+"/m/contract/taskApply");
                mContext.startActivity(intentdo);
                cancel();
                break;

            default:
                break;
        }
    }
}
