package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for Skeleton's entry point (the library is not served by a registry here). */
public class Skeleton {
    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
