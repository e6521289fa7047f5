/*
 * Wires JigsawPuzzleStyle4View's root and its four image fields img1 to img4 to the views with
 * matching ids inside source, and findRequiredView fails if any id is absent from the inflated
 * layout. unbind sets all five fields to null, so the view's methods that read them must not be
 * called after it.
 */
package com.lanratro.shoppingguide.page.index.personal.components;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1314025.R;

public class JigsawPuzzleStyle4View$$ViewBinder<T extends JigsawPuzzleStyle4View> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.root, "field 'root'");
		target.root = finder.castView(view, R.id.root, "field 'root'");
		view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
		target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
		view = finder.findRequiredView(source, R.id.img2, "field 'img2'");
		target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
		view = finder.findRequiredView(source, R.id.img3, "field 'img3'");
		target.img3 = finder.castView(view, R.id.img3, "field 'img3'");
		view = finder.findRequiredView(source, R.id.img4, "field 'img4'");
		target.img4 = finder.castView(view, R.id.img4, "field 'img4'");
	}

	@Override
	public void unbind(T target) {
		target.root = null;
		target.img1 = null;
		target.img2 = null;
		target.img3 = null;
		target.img4 = null;
	}
}
