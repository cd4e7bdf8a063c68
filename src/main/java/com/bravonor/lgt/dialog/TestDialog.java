/*
 * Shows a dialog with a six-column grid of 50 numbered entries, where tapping an entry POSTs a
 * login request for a phone number built from its position. initView fills mList and attaches a
 * DialogRvAdapter, and each row holder handles its own click, builds the number and calls
 * getApiLoginPwd. On an accepted response the tracked activities are finished, MainDoTaskActivity
 * is started and the user info is saved; otherwise the server message or a failure text is shown.
 */
package com.bravonor.lgt.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.beanapi.TestBean;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.global.Api;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.view.FullyLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.zaq.zaqbaselibrary.base.FinishActivityManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TestDialog extends BaseAnimDialog {

    private Context mContext;
    public TestDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @BindView(R.id.rl_test)
    RecyclerView rlTest;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private List<TestBean> mList;
    @Override
    protected View getContentView(LayoutInflater inflater) {
        // The inflated layout is set as the dialog's content and bound here, which is how rlTest
        // and tvCancel get filled.
        View view = inflater.inflate(R.layout.dialog_test, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        return view;
    }

    private DialogRvAdapter adapter;

    @Override protected void initView(View view) {
        mList = new ArrayList<>();
        TestBean bean = new TestBean("羡");
        TestBean bean1 = new TestBean("廖");
        TestBean bean2 = new TestBean("张");
        TestBean bean3 = new TestBean("钟");
        TestBean bean4 = new TestBean("伟");
        TestBean bean5 = new TestBean("黄");
        // i runs 1 to 50 and i % 6 picks the name, so the six shared TestBean objects repeat in
        // order: i = 7 gives 7 % 6 = 1 and reuses bean, and 50 = 8 × 6 + 2 leaves two extra
        // entries, bean and bean1.
        for (int i = 1; i < 51; i++) {
            if (i % 6 == 1) {
                mList.add(bean);
            } else if (i % 6 == 2) {
                mList.add(bean1);
            } else if (i % 6 == 3) {
                mList.add(bean2);
            } else if (i % 6 == 4) {
                mList.add(bean3);
            } else if (i % 6 == 5) {
                mList.add(bean4);
            } else if (i % 6 == 0) {
                mList.add(bean5);
            }
        }

        adapter = new DialogRvAdapter();
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        // Six columns match the six-name cycle, so each column shows a single name.
        rlTest.setLayoutManager(new GridLayoutManager(mContext, 6));
        rlTest.setHasFixedSize(true);
        rlTest.setAdapter(adapter);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TestDialog.this.dismiss();
            }
        });
    }

    class ViewHoldeAdTaskList extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_popItemName)
        TextView tvPopItemName;

        public ViewHoldeAdTaskList(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            convertView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            String phone;
            // Built numbers have 11 digits: position 0 gives "1800000000" + 1 = 18000000001,
            // position 9 gives "180000000" + 10 = 18000000010, and from position 99 the shortest
            // prefix is used, e.g. 18000000100. With 50 entries only the first two branches are
            // reached.
            if (getAdapterPosition() < 9) {
                phone = "1800000000" + (getAdapterPosition() + 1);
            } else if (getAdapterPosition() < 99 && getAdapterPosition() >= 9) {
                phone = "180000000" + (getAdapterPosition() + 1);
            } else {
                phone = "18000000" + (getAdapterPosition() + 1);
            }
            ToastUtils.showToast(phone);
            getApiLoginPwd(phone);
        }
    }

    private void getApiLoginPwd(String phone) {
        showLoadingDialog();
        // The password sent is the string2MD5 hash of a fixed string, the same for every number.
        String password = StaticMethod.string2MD5("PASSWORD_PLACEHOLDER");
        PostRequest request = OkGo.post(Api.api_login_pwd);
        request.params("phone", phone,new boolean[0]);
        request.params("password", password,new boolean[0]);
        request.params("type", 1,new boolean[0]);
        request.execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
            @Override public void onSuccess(BaseEntity<UserInfoBean> baseEntity, Call call, Response response) {
                // Loading is dismissed first on this path and also in onError, so each completed
                // request closes it.
                dismissLoadingDialog();
                // Acceptance needs both state 0 and non-null data; any other response only shows
                // baseEntity.message and leaves the dialog open.
                if (baseEntity.state == 0 && baseEntity.data != null) {
                    FinishActivityManager.getManager().finishAllActivity();
                    UserInfoBean d=baseEntity.data;
                    StaticMethod.setIsBindAliasAdOrDo(mContext);
                    Intent intent=new Intent();
                    intent.setClass(mContext,MainDoTaskActivity.class);
                    mContext.startActivity(intent);
                    UserManager.getInstance().saveUserInfo(d);
                    dismiss();
                } else {
                    ToastUtils.showToast(baseEntity.message);
                }
            }

            @Override public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissLoadingDialog();
                ToastUtils.showToast(R.string.strRequestFailed);
            }
        });
    }

    private class DialogRvAdapter extends RecyclerView.Adapter {

        @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_test_item, parent, false);
            // Every row uses ViewHoldeAdTaskList, which binds the row view and handles its clicks
            // itself.
            return new ViewHoldeAdTaskList(view);
        }

        @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Labels join position + 1 with the name, so position 0 shows "1" followed by bean's
            // name.
            if (holder instanceof ViewHoldeAdTaskList) {
                ((ViewHoldeAdTaskList) holder).tvPopItemName.setText((position + 1) + mList.get(position).getName());
            }
        }

        @Override public int getItemCount() {
            // A null mList counts as zero rows.
            return mList == null ? 0 : mList.size();
        }
    }
}
