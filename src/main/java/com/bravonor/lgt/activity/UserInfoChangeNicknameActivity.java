/*
 * Lets the user edit their nickname, starting from the value in the cached user info, and hands
 * back a trimmed, non-empty value as the activity result. Nothing is saved by this screen itself.
 * initView must run before initData, because initData writes into the edit field that initView
 * looks up.
 */
package com.bravonor.lgt.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.toastutils.ToastUtils;

/**
 * 修改昵称：新昵称以"name"返回给UserInfoActivity（请求码4），由它提交保存
 */
public class UserInfoChangeNicknameActivity extends BaseActivity {

    private EditText etNickname;
    private TextView tvSaveNickname;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_info_change_nickname;
    }

    @Override
    protected void initView() {
        setBaseTopTitle(false, 0, 0, 0, View.GONE);
        tv_baseTopTitleMiddle = findViewById(R.id.tv_baseTopTitleMiddle);
        tv_baseTopTitleMiddle.setVisibility(View.VISIBLE);
        tv_baseTopTitleMiddle.setText("修改昵称");
        etNickname = findViewById(R.id.et_nickname);
        tvSaveNickname = findViewById(R.id.tv_saveNickname);
        tvSaveNickname.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Pre-fills the current nickname, so saving without any edits returns the same value.
        etNickname.setText(UserManager.getInstance().getUserInfo().getNickname());
        // Places the cursor after the last character so the user can keep typing or delete from
        // the end.
        etNickname.setSelection(etNickname.getText().length());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;
            case R.id.tv_saveNickname:
                // Trimming makes input made only of spaces count as empty. Such input is rejected
                // with a toast and the screen stays open.
                String name = etNickname.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入昵称");
                } else {
                    Intent data = new Intent();
                    data.putExtra("name", name);
                    // RESULT_OK is set only for a valid name. Leaving by back or by the back icon
                    // keeps the default cancelled result, so the caller receives no "name" extra.
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }
}
