/*
 * Binds system notice rows for a BaseQuickAdapter list, filling the title, content, formatted
 * publish time and an optional jump hint from each AdSysNoticeBean. convert runs for every row
 * shown, including reused rows, so it sets each view on every call. The notice type chooses the
 * hint: type 1 shows none, types 2 and 3 show fixed prompts, and any other type shows a detail
 * prompt only when the bean has a URL.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.AdSysNoticeBean;
import com.bravonor.lgt.utils.TimeUtil;

import java.util.List;

/**
 * 消息---发布任务的系统消息页面适配器
 */

public class AdSysNoticeAdapter extends BaseQuickAdapter<AdSysNoticeBean, BaseViewHolder> {

    public AdSysNoticeAdapter(Context mContext, List<AdSysNoticeBean> datas) {
        super(R.layout.fragment_send_task_sys_notice_item, datas);
        // The context goes into the inherited mContext field, because super is given only the row
        // layout and the data.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdSysNoticeBean item) {

        TextView tvJumpHint = (TextView) helper.getConvertView().findViewById(R.id.tv_jumpHint);
        // Every branch sets the hint visibility, so a reused row never keeps the hint of the item
        // it showed before.
        if (item.getType() == 1) {
            //文字类型消息
            tvJumpHint.setVisibility(View.GONE);
        } else if (item.getType() == 2) {
            tvJumpHint.setText(R.string.strImmediatelyInvited);
            tvJumpHint.setVisibility(View.VISIBLE);
        } else if (item.getType() == 3) {
            tvJumpHint.setText(R.string.strImmediatelyJoin);
            tvJumpHint.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(item.getUrl())) {
                tvJumpHint.setText(R.string.strLookDetail);
                tvJumpHint.setVisibility(View.VISIBLE);
            } else {
                tvJumpHint.setVisibility(View.GONE);
            }
        }

        // When the publish time is empty, the time view is cleared.
        if (!TextUtils.isEmpty(item.getPublish_time())) {
            helper.setText(R.id.tv_messageNoticeTime, TimeUtil.getTimeFormatTextYm(item.getPublish_time()));
        } else {
            // The text must be cleared here, or a reused row would still show the time of an
            // earlier notice.
            helper.setText(R.id.tv_messageNoticeTime, "");
        }

        // Title and content are set as they come, with no empty check.
        helper.setText(R.id.tv_messageNoticeTitle, item.getTitle());
        helper.setText(R.id.tv_messageNoticeContent, item.getContent());
    }


}
