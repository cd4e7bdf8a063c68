/*
 * Shows a single image, loaded from a URL, in a dialog sized relative to the screen width, and
 * reports taps on the image to an optional listener. All views are built in the constructor, so
 * the dialog is ready before show(). Taps only reach other code once setDialogBanner or the public
 * field supplies a listener.
 */
package com.bravonor.lgt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bravonor.lgt.R;
import com.bravonor.lgt.method.StaticMethod;

public class DialogBannerHome extends Dialog {
    private int width;
    private int height;
    private Context context;
    private ImageView iv_banner;
    private String urlBanner;
    public DialogBannerLister dialogListener;


    public DialogBannerHome(@NonNull Context context, String urlBanner) {
        super(context, R.style.dialogWechatOrTel);
        this.context = context;
        this.urlBanner = urlBanner;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_banner, null);
        setContentView(view);
        iv_banner = view.findViewById(R.id.iv_banner);

        iv_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null) {
                    dialogListener.DialogBanner();
                }
            }
        });


        // Width is 0.749333 of the screen and height is 1.4413 times that width, each truncated to
        // int. For a 1080 px screen, 809.28 becomes 809 and 1166.01 becomes 1166.
        width = (int) (StaticMethod.getScreenWidth(context) * 0.749333);
        height = (int) (1.4413 * width);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.width = width;
        params.height = height;
        iv_banner.setLayoutParams(params);
        // Glide loads the image asynchronously into the already sized view and cross-fades it in
        // when it arrives.
        Glide.with(context).load(urlBanner).transition(DrawableTransitionOptions.withCrossFade()).into(iv_banner);
        // A touch outside the image closes the dialog without notifying the listener.
        setCanceledOnTouchOutside(true);
    }

    public void setDialogBanner(DialogBannerLister dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface DialogBannerLister {

        void DialogBanner();
    }
}
