/*
 * Reads the image list, start index and local-file flag from the launching Intent in initData,
 * which relies on initView having already looked up the pager and the indicator. The pager's
 * adapter creates one detail fragment per URL on demand. A page-change listener, plus one explicit
 * call at start-up, keeps the "current/total" indicator matched to the visible page.
 */
package com.bravonor.lgt.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.fragment.FragmentImageDetail;

/**
 * 查看大图：StaticMethod.imageBrower传入图片地址数组、起始位置和是否本地图片，每页一个FragmentImageDetail
 */
public class ImagePagerActivity extends BaseActivity {

    private ViewPager vpImagePager;
    private TextView tvImagePagerIndicator;
    /**
     * Set once in initData. Both the adapter and setIndicator read it, so its length is both the
     * page count and the indicator's denominator.
     */
    private String[] urls;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initView() {
        vpImagePager = findViewById(R.id.vp_imagePager);
        tvImagePagerIndicator = findViewById(R.id.tv_imagePagerIndicator);
    }

    @Override
    protected void initData() {
        // The extra keys "image_urls", "image_index" and "isLocalPic" must match exactly what the
        // launching code puts into the Intent.
        urls = getIntent().getStringArrayExtra("image_urls");
        // Defaults to 0 when no index was sent, so the pager opens on the first image.
        int index = getIntent().getIntExtra("image_index", 0);
        // Declared final so the anonymous adapter below can capture it. The same flag applies to
        // every page.
        final boolean isLocalPic = getIntent().getBooleanExtra("isLocalPic", false);
        // FragmentStatePagerAdapter destroys fragments that scroll well off screen and keeps only
        // their saved state, so a long image list does not hold every page's fragment in memory.
        vpImagePager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return FragmentImageDetail.newInstace(urls[position], isLocalPic);
            }

            @Override
            public int getCount() {
                return urls.length;
            }
        });
        vpImagePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndicator(position);
            }
        });
        vpImagePager.setCurrentItem(index);
        // Reads the pager's current item rather than index. setCurrentItem clamps out-of-range
        // values, so index 7 with 5 URLs shows "5/5". This call is also needed because index 0 is
        // already current, so no page-selected event arrives for it.
        setIndicator(vpImagePager.getCurrentItem());
    }

    private void setIndicator(int position) {
        // Positions are zero-based, so position 2 of 5 images is shown as "3/5".
        tvImagePagerIndicator.setText((position + 1) + "/" + urls.length);
    }

    @Override
    public void onClick(View v) {

    }
}
