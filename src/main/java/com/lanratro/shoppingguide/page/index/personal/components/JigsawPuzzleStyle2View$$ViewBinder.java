/*
 * Wires JigsawPuzzleStyle2View's root and recyclerView fields to the views with ids root and
 * recycerview inside source, and sets both back to null on unbind; findRequiredView fails when
 * either id is missing from the inflated layout.
 */
package com.lanratro.shoppingguide.page.index.personal.components;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1314025.R;

public class JigsawPuzzleStyle2View$$ViewBinder<T extends JigsawPuzzleStyle2View> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.root, "field 'root'");
		target.root = finder.castView(view, R.id.root, "field 'root'");
		view = finder.findRequiredView(source, R.id.recycerview, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recycerview, "field 'recyclerView'");
	}

	@Override
	public void unbind(T target) {
		target.root = null;
		target.recyclerView = null;
	}
}
