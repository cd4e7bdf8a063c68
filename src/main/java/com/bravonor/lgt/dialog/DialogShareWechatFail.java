/*
 * Dialog that offers to copy a share text and then launch another installed app, or to close. The
 * constructor stores the context and text, then calls initalize. initalize inflates the layout,
 * binds the fields through ButterKnife, sizes the card and attaches the two click handlers.
 */
package com.bravonor.lgt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.utils.UriUtil;

public class DialogShareWechatFail extends Dialog {
  @BindView(R.id.tv_openWechat)
  TextView tvOpenWechat;
  @BindView(R.id.tv_closeDialogWechat)
  TextView tvCloseDialogWechat;
  @BindView(R.id.ll_shareWechatFailBg)
  LinearLayout llShareWechatFailBg;
  private Context context;
  private String shareTitleAndUrl;
  public DialogShareWechatFail(Context context, String shareTitleAndUrl) {
    super(context, R.style.dialogWechatOrTel);
    this.context=context;
    this.shareTitleAndUrl=shareTitleAndUrl;
    initalize();
  }

  private void initalize() {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_wechat_fail, null);
    setContentView(view);
    // Must run before the lines below, which all use the bound fields.
    ButterKnife.bind(this,view);
    // The card width is the screen width minus Dp2Px(100). For example, a 1080 screen with
    // Dp2Px(100) returning 300 gives 780.
    int widthScreen = StaticMethod.getScreenWidth(context)-StaticMethod.Dp2Px(100.0F);
    // These are RelativeLayout params, so the card's parent in the layout must be a
    // RelativeLayout. The card is centred horizontally with a top margin of Dp2Px(70).
    RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);  //定义布局
    layoutParams.width=widthScreen;
    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    layoutParams.setMargins(0,StaticMethod.Dp2Px(70.0F),0,0);
    llShareWechatFailBg.setLayoutParams(layoutParams);

    tvCloseDialogWechat.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
    tvOpenWechat.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The app is launched, finishShareIntegral called and the dialog dismissed only when
        // copying succeeds. Otherwise the tap does nothing and the dialog stays open.
        if (StaticMethod.copyText(context,shareTitleAndUrl)){
          Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
          context.startActivity(intent);
          UriUtil.finishShareIntegral();
          dismiss();
        }

      }
    });

    setCanceledOnTouchOutside(false);

  }
}
