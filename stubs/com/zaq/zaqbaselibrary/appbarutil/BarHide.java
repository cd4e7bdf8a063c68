package com.zaq.zaqbaselibrary.appbarutil;

/** Stand-in for zaqbaselibrary's BarHide (the library is served by no registry): which system bars ImmersionBar hides. */
public enum BarHide {
    /** Hides the status bar and the navigation bar. */
    FLAG_HIDE_BAR
}
