/*
 * Stand-in for the Skeleton library: show() puts the skeleton layout in the bound view's place in its parent, and
 * hide() puts the view back. It draws no shimmer, so shimmer, duration, colour and angle change nothing.
 */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Skeleton {
    private final View view;
    private int layoutRes;

    private Skeleton(View view) {
        this.view = view;
    }

    public static Skeleton bind(View view) {
        return new Skeleton(view);
    }

    public Skeleton load(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public Skeleton shimmer(boolean shimmer) {
        return this;
    }

    public Skeleton duration(int duration) {
        return this;
    }

    public Skeleton color(int color) {
        return this;
    }

    public Skeleton angle(int angle) {
        return this;
    }

    public SkeletonScreen show() {
        final ViewGroup parent = (ViewGroup) view.getParent();
        final int index = parent.indexOfChild(view);
        final View skeleton = LayoutInflater.from(view.getContext()).inflate(layoutRes, parent, false);
        parent.removeView(view);
        parent.addView(skeleton, index, view.getLayoutParams());
        return () -> {
            if (skeleton.getParent() == parent) {
                parent.removeView(skeleton);
                parent.addView(view, index, view.getLayoutParams());
            }
        };
    }
}
