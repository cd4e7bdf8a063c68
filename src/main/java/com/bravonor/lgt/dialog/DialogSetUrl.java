/*
 * A dialog for switching the request host. Picking one of three dropdown entries writes a host URL
 * into preferences under SpfKey.HOST and shows the entry's title. The confirm button schedules an
 * app restart three seconds later. The restart starts StartActivity in a new task and then kills
 * the current process. The Return button dismisses the dialog, but outside touches and keys do
 * not.
 */
package com.bravonor.lgt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.guide.StartActivity;
import com.bravonor.lgt.beanlocal.PopRvItemBean;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.Spf;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置请求地址的dialog
 */
public class DialogSetUrl extends Dialog  {
    private final Context context;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_IKnow)
    TextView tvIKnow;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.tv_Disagree)
    TextView tvDisagree;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;

    public DialogSetUrl( @NonNull Context context) {
        super(context, R.style.dialogWechatOrTel);
        this.context = context;
        initalize();
    }


    private void initalize() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_application, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        int screenWidth = StaticMethod.getScreenWidth(context);
        // The same 310/375 width ratio as the notice dialog. For example, a 375 px screen gives
        // 310.
        int dialogWidth = screenWidth * 310 / 375;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = dialogWidth;
        llProtocol.setLayoutParams(layoutParams);
        setCanceledOnTouchOutside(false);
        tvTitle.setText("点击确认将重启APP");
        tvProtocol.setText("chongchongYinLiu");
        tvDisagree.setText("返回");
        tvIKnow.setText("确认修改并重启");
        tvIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming saves nothing itself, because the host is written when an entry is
                // picked. Confirming without picking restarts with the value already stored.
                ToastUtils.showToast("即将重启APP");
                // Posts to the main looper. Nothing cancels the runnable, so the restart happens
                // even if the dialog is dismissed in the meantime.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reStartApp();
                    }
                }, 3000);
            }
        });
        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The order here must match the switch cases below: 0, 1, 2.
        List<PopRvItemBean> list =new ArrayList<>();
        PopRvItemBean bean=new PopRvItemBean("测试",false);
        PopRvItemBean bean1=new PopRvItemBean("正式",false);
        PopRvItemBean bean2=new PopRvItemBean("本地",false);
        list.add(bean);
        list.add(bean1);
        list.add(bean2);
        PopRecycleview popRecycleview = new PopRecycleview(getContext(), list,1);
        popRecycleview.setPopRvListener(new PopRecycleview.OnPopRvListener() {
            @Override
            public void onPopItemRvClick(PopRvItemBean item, int position) {
                // Positions outside 0 to 2 store nothing but still update the label.
                switch (position){
                    case 0:
                        Spf.putStringSpf(SpfKey.HOST,"http://dev.host.example");
                        break;
                    case 1:
                        Spf.putStringSpf(SpfKey.HOST,"https://app.host.example");
                        break;
                    case 2:
                        Spf.putStringSpf(SpfKey.HOST,"http://192.168.1.39");
                        break;
                }
                // The label shows the entry title, not the stored URL.
                tvUrl.setText(item.getTitle());
            }
        });
        tvUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list below the label, offset 10 px right and 10 px down.
                popRecycleview.showAsDropDown(tvUrl,10,10);
            }
        });
    }

    private void reStartApp() {
        Intent intent = new Intent(context, StartActivity.class);
        // Required when the context is not an Activity, since starting an activity from such a
        // context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // The start request is handed to the system first, then the current process is ended.
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling the superclass, so Dialog's key handling is
        // skipped.
        return false;
    }
}
