package com.google.android.flexbox;

/**
 * Stand-in for Flexbox's AlignItems values (com.google.android.flexbox; the served 3.x needs AndroidX,
 * this app uses the android.support RecyclerView). Read by FlexboxLayoutManager.
 */
public class AlignItems {
    /** Items shorter than their row are stretched to the row's height. */
    public static final int STRETCH = 4;
}
