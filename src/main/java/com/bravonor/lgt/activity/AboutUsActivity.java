/*
 * Static about page: it shows a literal title in the base class's middle title view and fills the
 * version label once in initData.
 */
package com.bravonor.lgt.activity;

import android.view.View;
import android.widget.TextView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.method.StaticMethod;

/**
 * 关于我们：应用名称与当前版本号（取自安装包）
 */
public class AboutUsActivity extends BaseActivity {

    private TextView tvAboutVersion;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        // No title resource is passed, so the middle title view is looked up, made visible and
        // given its text by hand just below.
        setBaseTopTitle(false, 0, 0, 0, View.GONE);
        tv_baseTopTitleMiddle = findViewById(R.id.tv_baseTopTitleMiddle);
        tv_baseTopTitleMiddle.setVisibility(View.VISIBLE);
        tv_baseTopTitleMiddle.setText("关于我们");
        tvAboutVersion = findViewById(R.id.tv_aboutVersion);
    }

    @Override
    protected void initData() {
        //版本号从安装包读取
        StaticMethod.getVersionName();
        // getVersionName()'s return value is discarded; the label uses whatever
        // GlobalConstants.VERSION_NAME holds at this point, for example "版本号：V1.2.0" when it holds
        // "1.2.0".
        tvAboutVersion.setText("版本号：V" + GlobalConstants.VERSION_NAME);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back arrow id is handled here.
            case R.id.iv_backBlackBase:
                finish();
                break;
        }
    }
}
