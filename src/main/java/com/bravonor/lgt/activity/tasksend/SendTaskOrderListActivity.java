/*
 * Shows the order records of one task as four swipeable tabs, each a FragmentSendTaskOrderChild
 * page that gets the task id from the launching Intent and a state string. initView builds the
 * pages and ties them to the tab strip. onClick handles the back button and a share dialog that
 * sends a task link to WeChat or copies it. getApiTaskOrderNum asks the server for the task's
 * order counts, sums them, updates the red badge through setTvRadius and posts the total on
 * EventBus. The pages, the share link and the count request all use the task id read in initView,
 * so initView has to run first for them to get the real id.
 */
package com.bravonor.lgt.activity.tasksend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.AdOrderNumBean;
import com.bravonor.lgt.beanlocal.BaseListEntity;
import com.bravonor.lgt.dialog.DialogShareTaskDetail;
import com.bravonor.lgt.event.EventRefreshTaskList;
import com.bravonor.lgt.fragment.FragmentSendTaskOrderChild;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.method.IsAppAvailable;
import com.bravonor.lgt.method.ShareAllUtils;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SendTaskOrderListActivity extends BaseActivity {


    @BindView(R.id.stl_order)
    SlidingTabLayout stlOrder;

    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.tv_radius)
    TextView tvRadius;

    /**
     * Tab titles in page order; its length decides how many pages initView creates.
     */
    private String[] arrTitle;

    /**
     * Task whose orders are listed. It is 0 when the Intent has no "id" extra, and then 0 goes
     * into the share link and the count request.
     */
    private int idTask;



    @Override
    protected int setLayoutId() {
        return R.layout.activity_send_task_order_list;
    }


    @Override
    protected void initView() {
        setBaseTopTitle(false, 0, R.string.strTaskRecord, 0,0);
        Intent intent = getIntent();
        idTask =intent.getIntExtra("id",0);
        arrTitle = new String[]{getResources().getString(R.string.strOrderWait), getResources().getString(R.string.strOrdeProcessing),
                getResources().getString(R.string.strOrderSuccessA), getResources().getString(R.string.strOrderFail)};//0.待确认  1.进行中 2.成功 3.失败

        ArrayList<Fragment> fragments = new ArrayList<>();

        // Tab index r gets state r+1, so the first tab's page asks for state "1" and the fourth
        // for "4". The state is passed as a String while the id is an int.
        for (int r = 0; r < arrTitle.length; r++) {
            Bundle bundle = new Bundle();
            bundle.clear();
            bundle.putString("state", "" + (r + 1));
            bundle.putInt("id",idTask);
            // Each page gets this activity through its constructor, in addition to the arguments
            // Bundle holding state and id.
            FragmentSendTaskOrderChild fragment = new FragmentSendTaskOrderChild(this);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // Titles and fragments are matched by position, so both lists must keep the same order and
        // length.
        stlOrder.setViewPager(vpOrder, arrTitle, this, fragments);
        vpOrder.setOffscreenPageLimit(0);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;

            case R.id.iv_baseTopTitleRight:
                // Built from the host saved in Spf plus the task id. It is final because the
                // dialog listener reads it after onClick has returned.
                final String shareUrl = Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/share/task/tid/" + idTask;
                SystemOutClass.syso("分享任务详情的shareUrl。。。。", shareUrl);
                DialogShareTaskDetail.show(this, false, new DialogShareTaskDetail.OnClickListener() {
                    @Override
                    public void click(DialogShareTaskDetail.PostType postType) {

                        switch (postType) {

                            case WX:
                                // Both WeChat options first check that the app is installed and
                                // show a toast if it is not. They differ only in their title and
                                // content constants and in the last argument, 0 here and 1 for
                                // WXFriend.
                                if(IsAppAvailable.isWeixinAvilible(SendTaskOrderListActivity.this)){
                                    ShareAllUtils.shareWechatAllDataRx(SendTaskOrderListActivity.this, GlobalConstants.SHAER_TASK_TITLE, GlobalConstants.SHAER_TASK_CONTENT, "", shareUrl, 0);
                                }else{
                                    ToastUtils.showToast(R.string.strUnInstallWechat);
                                }

                                break;
                            case WXFriend:

                                if(IsAppAvailable.isWeixinAvilible(SendTaskOrderListActivity.this)){
                                    ShareAllUtils.shareWechatAllDataRx(SendTaskOrderListActivity.this, GlobalConstants.SHAER_TASK_TITLE_CIRCLE, GlobalConstants.SHAER_TASK_CONTENT_CIRCLE, "", shareUrl, 1);
                                }else{
                                    ToastUtils.showToast(R.string.strUnInstallWechat);
                                }

                                break;
                            case LINK:
                                // LINK copies the bare URL and opens no share target.
                                copyText(shareUrl);
                                break;
                        }
                    }
                });
                break;

        }
    }


    /**
     * Requests the counts for statuses "4,8" of this task. The result arrives later on the
     * JsonCallback, and nothing here waits for it.
     */
    public void getApiTaskOrderNum() {


        OkGo.<BaseListEntity<AdOrderNumBean>>get("https://app.example/api/tp_task_order/getTaskOrderNum")
                .params("task_id", idTask)
                .params("status", "4,8")
                .execute(new JsonCallback<BaseListEntity<AdOrderNumBean>>(){

                    @Override
                    public void onSuccess(BaseListEntity<AdOrderNumBean> baseListEntity, Call call, Response response) {
                        // The total starts at 0. It stays 0 when the body is null, its state is
                        // not 0, or data is empty, and a 0 hides the badge. For data entries with
                        // num 3 and 5 the total becomes 8.
                        int totalnum = 0;
                        if(baseListEntity!=null){
                            if(baseListEntity.state == 0){
                                if(baseListEntity.data!=null&&baseListEntity.data.size()>0){
                                    for (int r = 0; r < baseListEntity.data.size(); r++) {
                                        totalnum = totalnum + baseListEntity.data.get(r).getNum();
                                    }
                                }
                            }
                        }
                        setTvRadius(totalnum);
                        // The event carries the task id, the total and a type constant, so
                        // listeners elsewhere can update their own count for this task.
                        EventBus.getDefault().post(new EventRefreshTaskList(idTask,totalnum, GlobalConstants.AD_REFRESH_TASK_LIST_ORDER_NUM));
                    }

                    // On error only the base handling runs, and neither the badge nor any event is
                    // touched.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });

    }


    /**
     * Shows the count as a red badge over the tab strip. It is hidden for 0, a 21dp circle with
     * the number for 1 to 99, and a 30x18dp rounded box reading "99+" above 99.
     */
    public void setTvRadius(int unReadNumAll){
        // tvRadius is null before the views are bound and after unbind clears it, so a late server
        // reply returns here instead of failing.
        if(tvRadius==null){
            return;
        }
        //未读消息角标；
        if(unReadNumAll==0){
            tvRadius.setVisibility(View.GONE);
        }else{
            tvRadius.setVisibility(View.VISIBLE);

            // Splits the screen width minus 20dp into eighths, and with index 1 the badge's left
            // margin is one eighth plus 33dp. For example, on a 1080px screen where Dp2Px(20)=60
            // and Dp2Px(33)=99, itemWidth = 1020/8 = 127 by integer division, so the margin is
            // 226px.
            int itemWidth = (StaticMethod.getScreenWidth(this)-StaticMethod.Dp2Px(20))/8;
            int index = 1;


            // Fresh params on each call, so a size from an earlier call never carries over.
            RelativeLayout.LayoutParams paramsRadius = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            if(unReadNumAll>0&&unReadNumAll<=99){
                paramsRadius.width = StaticMethod.Dp2Px(21);
                paramsRadius.height = StaticMethod.Dp2Px(21);
                tvRadius.setText(unReadNumAll+"");
                tvRadius.setBackground(getResources().getDrawable(R.drawable.shape_solidff5158_strokeffffff_360dp));
            }else if(unReadNumAll>99){
                paramsRadius.width = StaticMethod.Dp2Px(30);
                paramsRadius.height = StaticMethod.Dp2Px(18);
                tvRadius.setText("99+");
                tvRadius.setBackground(getResources().getDrawable(R.drawable.shape_solidff5158_strokeffffff_8dp));
            }
            paramsRadius.setMargins(itemWidth * index + StaticMethod.Dp2Px(33), StaticMethod.Dp2Px(15), 0, 0);
            tvRadius.setLayoutParams(paramsRadius);

        }

    }

}
