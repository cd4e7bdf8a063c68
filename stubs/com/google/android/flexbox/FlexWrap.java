package com.google.android.flexbox;

/**
 * Stand-in for Flexbox's FlexWrap values (com.google.android.flexbox; the served 3.x needs AndroidX,
 * this app uses the android.support RecyclerView). Read by FlexboxLayoutManager.
 */
public class FlexWrap {
    /** An item that does not fit on the row starts the next row. */
    public static final int WRAP = 1;
}
