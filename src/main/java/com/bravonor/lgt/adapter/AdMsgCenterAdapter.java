/*
 * Binds message-centre beans into list rows, showing a formatted creation time and collapsing the
 * title or content view when that text is empty.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.AdMsgCenterBean;
import com.bravonor.lgt.utils.TimeUtil;

import java.util.List;

/**
 * 类：消息中心的适配器
 */
public class AdMsgCenterAdapter extends BaseQuickAdapter<AdMsgCenterBean, BaseViewHolder> {

    public AdMsgCenterAdapter(Context context, List<AdMsgCenterBean> adMsgCenterBeanList) {
        super(R.layout.fragment_send_task_msg_center_item, adMsgCenterBeanList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdMsgCenterBean item) {
        // A null or empty create time gets an empty string rather than a formatter call, so a
        // recycled row never keeps an earlier row's time.
        if (!TextUtils.isEmpty(item.getCreate_time())) {
            helper.setText(R.id.tv_messageTime, TimeUtil.getTimeFormatTextYm(item.getCreate_time()));
        } else {
            helper.setText(R.id.tv_messageTime, "");
        }
        // The visibility flag is false for an empty title and true otherwise; the text is still
        // set further down in both cases.
        if (TextUtils.isEmpty(item.getTitle())) {
            helper.setVisibleGone(R.id.tv_messageTitle, false);
        } else {
            helper.setVisibleGone(R.id.tv_messageTitle, true);
        }
        if (TextUtils.isEmpty(item.getContent())) {
            helper.setVisibleGone(R.id.tv_messageContent, false);
        } else {
            helper.setVisibleGone(R.id.tv_messageContent, true);
        }
        // Title and content are set after the visibility calls.
        helper.setText(R.id.tv_messageTitle, item.getTitle());
        helper.setText(R.id.tv_messageContent, item.getContent());
    }
}
