/*
 * Stand-in for the Skeleton library's screen handle.
 */
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void hide();
}
