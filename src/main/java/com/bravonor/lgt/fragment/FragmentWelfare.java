/*
 * Shows a single, non-paged list of welfare entries in the base list layout. initView builds an
 * empty backing list and its adapter, and turns off both pull-to-refresh and load-more. initData
 * then issues one GET request. On success, the callback appends the returned entries to the shared
 * list, posts a message so the handler notifies the adapter, and adds a footer line. A failure, a
 * non-zero state or a null body switches the base layout to its no-network state, and an empty
 * reply switches it to the no-data state.
 */
package com.bravonor.lgt.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.adapter.WelfareAdapter;
import com.bravonor.lgt.base.BaseFragment;
import com.bravonor.lgt.beanapi.WelfareBean;
import com.bravonor.lgt.beanlocal.BaseListEntity;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.LinearLayoutManagerWrapper;
import com.bravonor.lgt.utils.SystemOutClass;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zaq.zaqbaselibrary.appbarutil.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FragmentWelfare extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.viewTitleTask)
    View viewTitleTask;

    private WelfareAdapter mWelfareAdapter;
    /**
     * The adapter is built on this same list instance, so appending here and then notifying is how
     * new rows appear.
     */
    private List<WelfareBean> mWelfareBeans;
    /**
     * Message 0 is the only case handled; it tells the adapter that its data changed.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:// 刷新
                    mWelfareAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };
    /**
     * Set by the second constructor, or else filled in initView from getActivity. It supplies
     * resources when the footer is styled.
     */
    private Activity mActivity;

    @Override
    public int setLayoutId() {
      return R.layout.fragment_welfare;
    }

    public FragmentWelfare() {

    }

    @SuppressLint("ValidFragment")
    public FragmentWelfare(Activity activity) {
        this.mActivity = activity;
    }
    @Override
    public void initView() {
        ImmersionBar.setTitleBar(getActivity(), viewTitleTask);
        setBaseTopTitle(false, View.GONE, R.string.strWelfare, 0, View.GONE);//福利
        setBaseListLayout();
        // Falls back to the host activity when the no-argument constructor was used, so the footer
        // color lookup later has an activity to read from.
        if (mActivity == null) {
            mActivity = getActivity();
        }
        mWelfareBeans = new ArrayList<>();
        rv_baseList.setLayoutManager(new LinearLayoutManagerWrapper(getContext()));

        mWelfareAdapter = new WelfareAdapter(mWelfareBeans, getContext());

        rv_baseList.setAdapter(mWelfareAdapter);
        // Both gestures are off and no listener is registered here, so the empty onRefresh and
        // onLoadMore below are never driven by this layout.
        refresh_baseList.setEnableLoadMore(false);
        refresh_baseList.setEnableRefresh(false);

    }

    @Override
    public void initData() {
        getWelfareList();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_noDataNext://无网络再次加载
                StaticMethod.setInitApp();
                getWelfareList();
                break;
        }
    }

    //福利圈列表
    private void getWelfareList() {
        showLoadingDialog();
        OkGo.get("https://app.example/api/welfare/welfareList")
                .execute(new JsonCallback<BaseListEntity<WelfareBean>>() {
                    @Override
                    public void onSuccess(BaseListEntity<WelfareBean> baseListEntity, Call call, Response response) {
                        // The loading dialog and both refresh indicators are closed first,
                        // whatever the body checks below decide.
                        dismissLoadingDialog();
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        if (baseListEntity != null && baseListEntity.data != null) {
                            SystemOutClass.syso("福利圈福利。。。。", baseListEntity.data);
                            // Only state 0 counts as success; any other state is handled like a
                            // network failure, even when data is present.
                            if (baseListEntity.state == 0) {
                                if (baseListEntity.data.size() > 0) {
                                    setBaseListSetData(true, 0, "");
                                    // Entries are appended to whatever the list already holds;
                                    // nothing in this class clears it.
                                    mWelfareBeans.addAll(baseListEntity.data);
                                    handler.sendEmptyMessage(0);
                                    // The footer is inflated against rv_baseList with attachToRoot
                                    // false, so it gets the list's layout params while the adapter
                                    // decides where to place it.
                                    View foot = LayoutInflater.from(rv_baseList.getContext()).inflate(R.layout.item_jump_task_footer, rv_baseList, false);
                                    ((TextView) foot.findViewById(R.id.tv_jumpTask)).setText("更多福利不断更新中...");
                                    foot.findViewById(R.id.tv_jumpTask).setPadding(0, StaticMethod.Dp2Px(15), 0, 0);
                                    ((TextView) foot.findViewById(R.id.tv_jumpTask)).setTextColor(mActivity.getResources().getColor(R.color.color_D9D9D9));

                                    mWelfareAdapter.addFooterView(foot);
                                } else {
                                    setBaseListSetData(false, intNoData, GlobalConstants.NODATA);
                                }
                            } else {
                                setBaseListSetData(false, intNoNetWork, "");
                            }
                        } else {
                            setBaseListSetData(false, intNoNetWork, "");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);
                        // The list is left untouched and the no-network state is shown; its retry
                        // button (tv_noDataNext in onClick) calls getWelfareList again.
                        setBaseListSetData(false, intNoNetWork, "");
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
