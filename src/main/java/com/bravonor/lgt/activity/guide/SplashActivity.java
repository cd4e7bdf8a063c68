/*
 * Shows a four-page swipeable intro with a row of dot indicators, one ImageView per page, which
 * ViewPagerPageChangeListener keeps in step with the selected page. The pages are inflated once
 * into list and served by ViewPagerAdapter, and only the fourth page carries the iv_goIn button.
 * Tapping that button stores FIRST_INTO_NO under FIRST_INTO_IS through Spf, opens
 * MainDoTaskActivity and finishes this activity.
 */
package com.bravonor.lgt.activity.guide;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.utils.Spf;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {

    private List<View> list = null ;
    private List<ImageView> imgs = null ;
    private ImageView iv_goIn;

    @BindView(R.id.vp_splash)
    ViewPager vpSplash;
    @BindView(R.id.ll_dos)
    LinearLayout llDos;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        list = new ArrayList<View>();
        imgs = new ArrayList<>();

        list.add(getLayoutInflater().inflate(R.layout.splash_tab1, null));
        list.add(getLayoutInflater().inflate(R.layout.splash_tab2, null));
        list.add(getLayoutInflater().inflate(R.layout.splash_tab3, null));

        // The last page is inflated separately so its iv_goIn view can be found and wired to this
        // activity's onClick before the page is added.
        View view = getLayoutInflater().inflate(R.layout.splash_tab4, null);
        iv_goIn = (ImageView) view.findViewById(R.id.iv_goIn);
        iv_goIn.setOnClickListener(this);
        list.add(view);

        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

        // Margins are raw pixels, 12 on each side, and the same params object is applied to every
        // dot.
        params.leftMargin = 12;
        params.rightMargin = 12;
        // There is one dot per page, so imgs and list share indices. Dot 0 starts highlighted
        // because the pager opens on page 0.
        for (int i = 0; i < list.size(); i++) {
            ImageView img = new ImageView(SplashActivity.this);
            if (i == 0) {
                img.setBackgroundResource(R.drawable.feature_point_cur);
            } else {
                img.setBackgroundResource(R.drawable.feature_point);
            }
            img.setLayoutParams(params);
            imgs.add(img);
            llDos.addView(img);
        }

        ViewPagerAdapter vpA = new ViewPagerAdapter(list);
        vpSplash.setAdapter(vpA);
        vpSplash.addOnPageChangeListener(new ViewPagerPageChangeListener());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goIn:
                Spf.putStringSpf(SpfKey.FIRST_INTO_IS, GlobalConstants.FIRST_INTO_NO);
                intent = new Intent(this, MainDoTaskActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * On each selection it highlights only the dot at the new position and hides the dot row on
     * the last page. With four pages, selecting position 3 marks dot 3 and hides llDos, while
     * going back to 2 shows the row again.
     */
    class ViewPagerPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < list.size(); i++) {
                if (position == i) {
                    imgs.get(i).setBackgroundResource(R.drawable.feature_point_cur);
                } else {
                    imgs.get(i).setBackgroundResource(R.drawable.feature_point);
                }
            }

            if (position == (list.size() -1)) {
                llDos.setVisibility(View.GONE);
            } else {
                llDos.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    class ViewPagerAdapter extends PagerAdapter {
        private List<View> list = null;

        public ViewPagerAdapter(List<View> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Pages are not created here but reused from the prebuilt list. The View itself is
         * returned as the page key, and isViewFromObject matches it by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the stored view from the container without discarding it, so instantiateItem
            // can add the same view back when the page returns.
            container.removeView(list.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

}
