package com.bravonor.lgt.activity;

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
import com.bravonor.lgt.beanapi.AdTaskListGvBean;
import com.bravonor.lgt.beanlocal.BaseListEntity;
import com.bravonor.lgt.fragment.tasksendf.FragmentSendTaskReleaseManagerChild;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class SendTaskReleaseManagerActivity extends BaseActivity {
    @BindView(R.id.stl_manager)
    SlidingTabLayout stlManager;
    @BindView(R.id.tv_radiusYet)
    TextView tvRadiusYet;
    @BindView(R.id.tv_radiusUn)
    TextView tvRadiusUn;
    @BindView(R.id.tv_radiusOffline)
    TextView tvRadiusOffline;
    @BindView(R.id.vp_manager)
    ViewPager vpManager;
    private int currenPosition = 0;
    private String[] arrTitle;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_send_task_release_manager;
    }

    @Override
    protected void initView() {
        setBaseTopTitle(false, 0, R.string.strReleaseManager, 0, View.GONE);
        arrTitle = new String[]{getResources().getString(R.string.strReleaseSatusYet),
                getResources().getString(R.string.strReleaseSatusUn),
                getResources().getString(R.string.strReleaseSatusOffline)};
        ArrayList<Fragment> fragmentsList = new ArrayList<>();
        currenPosition = getIntent().getIntExtra("state", 0);
        for (int i = 0; i < arrTitle.length; i++) {
            Bundle bundle = new Bundle();
            bundle.clear();
            bundle.putString("state", i + 1 + "");
            FragmentSendTaskReleaseManagerChild fragment = new FragmentSendTaskReleaseManagerChild(this);
            fragment.setArguments(bundle);
            fragmentsList.add(fragment);
        }
        stlManager.setViewPager(vpManager, arrTitle, this, fragmentsList);
        vpManager.setOffscreenPageLimit(fragmentsList.size() - 1);
        vpManager.setCurrentItem(currenPosition);

        getApiTaskGvData();
    }

    @Override
    protected void initData() {

    }
    public void getApiTaskGvData() {
        OkGo.<BaseListEntity<AdTaskListGvBean>>get("https://app.example/api/tp_task/getTaskNum")
                .execute(new JsonCallback<BaseListEntity<AdTaskListGvBean>>() {
                    @Override
                    public void onSuccess(BaseListEntity<AdTaskListGvBean> baseListAdTaskListLvBeanBaseEntity, Call call, Response response) {
                        if (tvRadiusYet == null) {
                            return;
                        }
                        GlobalConstants.UN_READ_PAUSE = 0;
                        GlobalConstants.UN_READ_ING = 0;
                        GlobalConstants.UN_READ_FINISH = 0;
                        if (baseListAdTaskListLvBeanBaseEntity != null && baseListAdTaskListLvBeanBaseEntity.state == 0) {
                            for (int i = 0; i < baseListAdTaskListLvBeanBaseEntity.data.size(); i++) {
                                AdTaskListGvBean bean = baseListAdTaskListLvBeanBaseEntity.data.get(i);
                                if (bean.getStatus() == 1 || bean.getStatus() == 3) {
                                    GlobalConstants.UN_READ_ING += bean.getUnread_num();
                                } else if (bean.getStatus() == 4) {
                                    GlobalConstants.UN_READ_PAUSE += bean.getUnread_num();
                                } else {
                                    GlobalConstants.UN_READ_FINISH += bean.getUnread_num();
                                }
                            }
                            setLayoutNum();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
    public void setLayoutNum() {
        setRaduisManager(tvRadiusYet, GlobalConstants.UN_READ_ING, 1);
        setRaduisManager(tvRadiusUn, GlobalConstants.UN_READ_PAUSE, 3);
        setRaduisManager(tvRadiusOffline, GlobalConstants.UN_READ_FINISH, 5);
    }

    private void setRaduisManager(TextView tvRadius, int num, int index) {
        if (num > 0) {
            tvRadius.setVisibility(View.VISIBLE);
            int sceenWidth = StaticMethod.getScreenWidth(this);
            int offSet = ((sceenWidth / 6) * index);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (num > 0 && num <= 99) {
                layoutParams.width = StaticMethod.Dp2Px(21);
                layoutParams.height = StaticMethod.Dp2Px(21);
                tvRadius.setText(num + "");
                tvRadius.setBackground(getResources().getDrawable(R.drawable.shape_solidff5158_strokeffffff_360dp));
            } else if (num > 99) {
                layoutParams.width = StaticMethod.Dp2Px(30);
                layoutParams.height = StaticMethod.Dp2Px(18);
                tvRadius.setText("99+");
                tvRadius.setBackground(getResources().getDrawable(R.drawable.shape_solidff5158_strokeffffff_8dp));
            }
            layoutParams.setMargins(offSet + StaticMethod.Dp2Px(20), StaticMethod.Dp2Px(5), 0, 0);
            tvRadius.setLayoutParams(layoutParams);
        } else {
            tvRadius.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;
        }
    }


}
