package com.google.android.flexbox;

/**
 * Stand-in for Flexbox's FlexDirection values (com.google.android.flexbox; the served 3.x needs AndroidX,
 * this app uses the android.support RecyclerView). Read by FlexboxLayoutManager.
 */
public class FlexDirection {
    /** Items run in rows, left to right (the only direction the stand-in lays out). */
    public static final int ROW = 0;
}
