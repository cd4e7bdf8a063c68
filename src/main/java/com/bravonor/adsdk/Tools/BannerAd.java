/*
 * A RelativeLayout with one full-width ImageView, a third of GlobalConstants.Height tall, that
 * shows the in-house banner image. Banner creates it, sets its stateListener with
 * setBannerListener, and later passes in an AdResponse through setAdResponse. setAdResponse loads
 * the picture with Glide, using this object as the request listener. A successful load reports
 * show to both listeners. A failed load reports an error, and also calls onFailed when spareType
 * is empty. Clicks are forwarded only after an AdResponse is set.
 */
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bravonor.adsdk.Interface.AdStateListener;
import com.bravonor.adsdk.Interface.BannerAdListener;
import com.bravonor.adsdk.bean.AdResponse;
import com.bravonor.adsdk.global.GlobalConstants;

/*
 * banner 广告的布局，加载
 * */
public class BannerAd extends RelativeLayout implements RequestListener {

    private Activity activity;
    private BannerAdListener listener;
    private ImageView imageView;
    private AdResponse adResponse;
    private String spareType;
    private AdStateListener stateListener;
    /**
     * Holds the errorTime given at construction and is passed unchanged to every error report.
     */
    private int retryCount;

    public BannerAd(Activity context, String adZoneId, String spareType, BannerAdListener listener,int errorTime) {
        super(context);
        this.activity = context;
        this.spareType = spareType;
        this.listener = listener;
        retryCount = errorTime;
        // For a destroyed activity initView is skipped, so imageView stays null.
        if (!activity.isDestroyed()) {
            initView();
        }
    }

    private void initView() {
        imageView = new ImageView(activity);
        // For example, a Height of 1920 gives a 640 px tall image.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(GlobalConstants.Width, GlobalConstants.Height / 3 ));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.addView(imageView);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before any ad data is set are ignored.
                if (adResponse != null) {
                    listener.onAdClick();
                    stateListener.click("","","banner");
                }
            }
        });
    }


    public void loadPic() {
        if (!activity.isDestroyed()){
            if (adResponse != null) {
                RequestOptions options = new RequestOptions()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(activity)
                        .load(adResponse.getPicUrl())
                        .listener(this)
                        .apply(options)
                        .into(imageView);
            }
        }
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        if (!activity.isFinishing()){
            if (e != null){
                if ("".equals(spareType)){
                    listener.onFailed(e.getMessage());
                }
                stateListener.error("",e.getMessage(),spareType,"","",retryCount);
            }else {
                if ("".equals(spareType)){
                    listener.onFailed("");
                }
                stateListener.error("","",spareType,"","",retryCount);
            }

        }
        // Returning false lets Glide go on with its normal failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        if (!activity.isFinishing()){
            listener.onAdShow();
            stateListener.show("","","banner");
        }
        return false;
    }

    public void setAdResponse(AdResponse adResponse) {
        // loadPic then starts a new Glide request for the new picture URL.
        this.adResponse = null;
        this.adResponse = adResponse;
        loadPic();
    }

    /**
     * Must be called before any click or load result arrives, because those callbacks use
     * stateListener without a null check.
     */
    public void setBannerListener(AdStateListener stateListener){
        this.stateListener = stateListener;
    }
}
