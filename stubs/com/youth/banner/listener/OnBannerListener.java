package com.youth.banner.listener;

/**
 * Stand-in for Banner 1.4's click listener (com.youth.banner, not served in a form for the
 * android.support library): told the index of the tapped image.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
