package com.ethanhua.skeleton;

/** Stand-in for Skeleton's screen type (the library is not served by a registry here). */
public interface SkeletonScreen {
    void show();

    void hide();
}
