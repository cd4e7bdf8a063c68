/*
 * Searches the task list by keyword and shows the results in a paged list with pull-to-refresh,
 * where tapping a row opens that task's detail screen. The search field shows a clear button while
 * it holds text. A search starts from the keyboard's search action or the search button, and both
 * reset to page 1. Pull-to-refresh also resets the page, while load-more keeps it. Every path goes
 * through getApiDoTaskRvData, which fills listDoTask, the same list the adapter draws. A request
 * counter lets only the newest response change the list, the page or the indicators.
 */
package com.bravonor.lgt.activity.taskdo;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.adapter.DoTaskListRvAdapter;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.DoTaskListBean;
import com.bravonor.lgt.beanlocal.BaseListEntity;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.KeyBoardUtils;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.view.SwipeItemLayout;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchActivity extends BaseActivity implements OnRefreshListener,
                                                            OnLoadMoreListener, DoTaskListRvAdapter.MyItemClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_searchTop)
    LinearLayout llSearchTop;

    private DoTaskListRvAdapter adapterRv;
    private List<DoTaskListBean> listDoTask;
    /**
     * Next page to request; it starts at 1 and advances only after a page that returned rows.
     */
    private int page = 1;
    /**
     * True only before an explicit search, so the blocking loading dialog appears for searches and
     * not for pull gestures.
     */
    private boolean isFirstLoad = true;
    private boolean isMoreLoad = false;
    /**
     * Raised by each request; a callback whose captured number no longer matches it is ignored.
     */
    private int requestSeq = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search;
    }


    @Override
    protected void initView() {
        setBaseListLayout();
        //显示叉叉 EditText 监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field is trimmed, so text of only spaces keeps the clear button hidden.
                if (!"".equals(etSearch.getText().toString().trim())) {
                    rlDelete.setVisibility(View.VISIBLE);
                } else {
                    rlDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //输入法的搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled; with an empty field it returns
                // false, leaving the event to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!"".equals(etSearch.getText().toString().trim())) {
                        page = 1;
                        isFirstLoad = true;
                        getApiDoTaskRvData();
                        KeyBoardUtils.closeKeybord(etSearch, SearchActivity.this);
                        etSearch.clearFocus();
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });


        // The adapter receives this very list, so later clear and addAll calls followed by
        // notifyDataSetChanged are enough to redraw it.
        listDoTask = new ArrayList<>();
        refresh_baseList.setRefreshHeader(new ClassicsHeader(this));
        rv_baseList.setLayoutManager(new LinearLayoutManager(this));
        rv_baseList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        adapterRv = new DoTaskListRvAdapter(this, listDoTask, false);
        rv_baseList.setAdapter(adapterRv);
        adapterRv.setItemClickListener(this);

        refresh_baseList.setOnRefreshListener(this);
        refresh_baseList.setOnLoadMoreListener(this);


        // All three clicks are routed to onClick below.
        rlBack.setOnClickListener(this);
        rlDelete.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The first load runs with an empty search field, and since isFirstLoad is still true it
        // shows the loading dialog.
        getApiDoTaskRvData();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.ll_searchTop).init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                SearchActivity.this.finish();
                break;
            case R.id.rl_delete:
                // Emptying the field fires onTextChanged, which hides this clear button again.
                etSearch.setText("");
                etSearch.requestFocus();
                break;
            case R.id.tv_search:
                // Unlike the keyboard action, this sends the request with whatever the field
                // holds, including nothing, and leaves focus in place.
                page = 1;
                isFirstLoad = true;
                getApiDoTaskRvData();
                KeyBoardUtils.closeKeybord(etSearch, SearchActivity.this);

                break;
            default:
                break;
        }
    }

    /**
     * Requests the current page with the trimmed search text, then, on success, replaces the list
     * (page 1) or appends to it and advances page. Failures show the error layout on page 1 and a
     * toast on later pages.
     */
    private void getApiDoTaskRvData() {
        if (isFirstLoad) {
            // The dialog is not shown once the activity is finishing.
            if(!isFinishing())
                showLoadingDialog();
            isFirstLoad = false;
        }
        // For example, a search sends request 1 and a quick pull sends request 2; if request 1
        // answers late, requestSeq is 2, so that response is dropped and request 2's callback
        // closes the indicators.
        final int seq = ++requestSeq;
        OkGo.get("https://app.example/api/tr_task/taskList")
                .params("page", page)
                .params("search", etSearch.getText().toString().trim()) //搜索的内容
                .params("search_type", 0)
                .execute(new JsonCallback<BaseListEntity<DoTaskListBean>>() {
                    @Override
                    public void onSuccess(BaseListEntity<DoTaskListBean> doTearListBeanBaseList, Call call, Response response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        dismissLoadingDialog();
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        // A missing body or missing data shows the error layout whatever the page.
                        if (doTearListBeanBaseList != null
                                && doTearListBeanBaseList.data != null) {
                            if (doTearListBeanBaseList.getState() == 0) {
                                // On page 1 the old rows are cleared first, so a new search or a
                                // refresh replaces them instead of adding to them.
                                if (page == 1) {
                                    listDoTask.clear();
                                }
                                // An empty page 1 still posts the redraw, so the cleared list
                                // appears empty; an empty later page only shows the no-more toast
                                // once per load-more gesture.
                                if (doTearListBeanBaseList.data.size() == 0) {
                                    if (page == 1) {
                                        handler.sendEmptyMessage(0);
                                    } else {
                                        if (isMoreLoad) {
                                            ToastUtils.showToast(R.string.strNoMoreData);
                                            isMoreLoad = false;
                                        }
                                    }
                                } else {
                                    setBaseListSetData(true, 0, "");
                                    List<DoTaskListBean> collectionArray = doTearListBeanBaseList.data;
                                    listDoTask.addAll(collectionArray);
                                    SystemOutClass.syso("列表页的数据刷新111111。。。", listDoTask.size());
                                    handler.sendEmptyMessage(0);
                                    // For example, page 1 returns rows, so page becomes 2, and a
                                    // load-more asks for page 2; if that is empty, page stays 2
                                    // and the next load-more asks for page 2 again.
                                    page++;
                                }
                            } else {
                                // Any state other than 0 is a failure: page 1 shows the error
                                // layout, while later pages keep their rows and toast the server
                                // message or a generic one.
                                if (page == 1) {
                                    setBaseListSetData(false, intNoNetWork, "");
                                } else {
                                    if (TextUtils.isEmpty(doTearListBeanBaseList.getMessage())) {
                                        ToastUtils.showToast(R.string.strRequestFailed);
                                    } else {
                                        ToastUtils.showToast(doTearListBeanBaseList.getMessage());
                                    }

                                }
                            }
                        } else {
                            setBaseListSetData(false, intNoNetWork, "");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The parent callback's handling runs even for stale responses; only this
                        // screen's updates are skipped.
                        super.onError(call, response, e);
                        if (seq != requestSeq) {
                            return;
                        }
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        dismissLoadingDialog();
                        if (page == 1) {
                            setBaseListSetData(false, intNoNetWork, "");
                        } else {
                            ToastUtils.showToast(R.string.strRequestFailed);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(View view, int postion) {
        // The position indexes listDoTask, the same list the adapter draws, so row and task stay
        // matched.
        intent.setClass(SearchActivity.this, DoTaskDetailActivity.class);
        int taskId = listDoTask.get(postion).getId();
        intent.putExtra("id", taskId);
        startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // isFirstLoad is cleared so the pull header, not the dialog, shows progress.
        page = 1;
        isFirstLoad = false;
        getApiDoTaskRvData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // page is left as is, because after a successful load it already points at the next page
        // to fetch.
        isFirstLoad = false;
        isMoreLoad = true;
        getApiDoTaskRvData();
    }

    /**
     * Built on the thread that creates the activity, so redraws requested from the callbacks run
     * later on that thread's message loop.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                adapterRv.notifyDataSetChanged();
            }
        }
    };
}
