/*
 * Shows a two-tab login screen where a SmartTabLayout drives a NoScrollViewPager holding
 * FragmentLoginTel at index 0 and FragmentLoginPwd at index 1, each paired by list position with a
 * tab title string. initView builds the tabs, keeps the top title in step with tab clicks, then
 * reads the LOGIN_TYPE intent extra to choose the starting page and title. A click on the back
 * icon finishes the activity.
 */
package com.bravonor.lgt.activity.guide;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.adapter.TabLoginAdapter;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.fragment.FragmentLoginPwd;
import com.bravonor.lgt.fragment.FragmentLoginTel;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.view.NoScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class LoginTelOrPwdActivity extends BaseActivity {

    @BindView(R.id.stab_base)
    SmartTabLayout stabBase;
    @BindView(R.id.nsvp_base)
    NoScrollViewPager nsvpBase;
    @BindView(R.id.view_height)
    View view_height;

    private String pageType;

    @Override
    protected int setLayoutId() {
        return R.layout.include_tab;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        //该view是为了调整标题栏的高度
        view_height.setVisibility(View.VISIBLE);

        // Titles and fragments are matched by index, so both lists must be appended in the same
        // order and stay the same length.
        List<Integer> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        titles.add(R.string.strLoginMsg);
        fragments.add(new FragmentLoginTel(this));

        titles.add(R.string.strLoginPwd);
        fragments.add(new FragmentLoginPwd(this));

        TabLoginAdapter adapter = new TabLoginAdapter(this, getSupportFragmentManager(), titles, fragments);
        nsvpBase.setAdapter(adapter);
        // setViewPager reads the pager's adapter to build its tabs, so the adapter is set first.
        stabBase.setViewPager(nsvpBase);

        // Tab 0 sets the strLoginTel title and tab 1 sets strLoginPwd. Any other position leaves
        // the title unchanged.
        stabBase.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                switch (position) {
                    case 0:
                        setBaseTopTitle(false, 0, R.string.strLoginTel, 0, View.GONE);
                        break;
                    case 1:
                        setBaseTopTitle(false, 0, R.string.strLoginPwd, 0, View.GONE);
                        break;
                }
            }
        });

        //获取传过界面的值，判断是验证码登录还是密码登录
        pageType = getIntent().getStringExtra(GlobalConstants.LOGIN_TYPE);
        // The constant is the receiver of equals, so a missing extra (null pageType) falls to the
        // else branch and opens page 0 like LOGIN_TEL. Titles are set here directly because
        // setCurrentItem does not trigger the tab click listener.
        if (GlobalConstants.LOGIN_TEL.equals(pageType)) {
            setBaseTopTitle(false, 0, R.string.strLoginTel, 0, View.GONE);
            nsvpBase.setCurrentItem(0);
        } else if (GlobalConstants.LOGIN_PWD.equals(pageType)) {
            setBaseTopTitle(false, 0, R.string.strLoginPwd, 0, View.GONE);
            nsvpBase.setCurrentItem(1);
        } else {
            setBaseTopTitle(false, 0, R.string.strLoginTel, 0, View.GONE);
            nsvpBase.setCurrentItem(0);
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
