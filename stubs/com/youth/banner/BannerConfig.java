package com.youth.banner;

/**
 * Stand-in for Banner 1.4's BannerConfig (com.youth.banner, not served in a form for the
 * android.support library): the banner styles callers pass to Banner.setBannerStyle.
 */
public class BannerConfig {
    /** A row of dots over the bottom of the banner, one per image. */
    public static final int CIRCLE_INDICATOR = 1;
}
