/*
 * Builds the home pick and personal page components into a plain activity, binds them to sample
 * data and returns one line per component describing its columns, texts and image states. The pick
 * module's JSON is read from a file and its ${BASE} placeholder is replaced by the API base URL,
 * so image links point at the running stub server. show blocks until every grid cell is laid out
 * and no image view is left empty, so the reported states are settled.
 */
package com.lanratro.shoppingguide;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app1314025.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.lanratro.shoppingguide.page.index.home.obj.HomePickData;
import com.lanratro.shoppingguide.page.index.personal.components.*;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Example (issue 6): the home and personal page components bound to sample data, and what each shows. */
public class ComponentsExample {
    public static List<String> show(Activity activity) {
        String base = activity.getString(R.string.api_base_url);
        HomePickData pick;
        try {
            // The path is relative to the process working directory; a read failure is rethrown
            // unchecked.
            pick = new HomePickData("精选", Files.readString(Path.of("stubs/data/components/pick_module.json"))
                    .replace("${BASE}", base));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(content);
        HotProxyAreaView hot = new HotProxyAreaView(activity);
        hot.setNewData(Arrays.asList(new PersonalTkConfigBean("邀请好友", "", base + "img/banner1.png", 0),
                new PersonalTkConfigBean("我的订单", "订单", "", R.drawable.shape_mine_proxy_icon),
                new PersonalTkConfigBean("收藏", "我的收藏", base + "img/banner2.png", 0)));
        JigsawPuzzleStyle2View style2 = new JigsawPuzzleStyle2View(activity);
        style2.bindData(pick, 2);
        JigsawPuzzleStyle3View style3 = new JigsawPuzzleStyle3View(activity);
        style3.bindData(pick, 0);
        JigsawPuzzleStyle4View style4 = new JigsawPuzzleStyle4View(activity);
        style4.bindData(pick, 1);
        for (View v : new View[]{hot, style2, style3, style4}) {
            content.addView(v);
        }
        RecyclerView grid = style2.findViewById(R.id.recycerview);
        TestSupport.waitFor(() -> grid.getChildCount() == grid.getAdapter().getItemCount()
                && !images(content, new ArrayList<>()).contains("empty"));
        // Column counts come from each component's layout manager, a GridLayoutManager for the hot
        // area and a StaggeredGridLayoutManager for the style-2 grid; the casts fail if either
        // manager type changes.
        return Arrays.asList("HotProxyAreaView (" + ((GridLayoutManager) hot.getLayoutManager()).getSpanCount()
                        + " columns): " + TestSupport.texts(hot) + ", images " + images(hot, new ArrayList<>()),
                "JigsawPuzzleStyle2View (" + ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount()
                        + " columns): " + grid.getAdapter().getItemCount() + " banners, images "
                        + images(grid, new ArrayList<>()),
                "JigsawPuzzleStyle3View: img1..img3 " + images(style3, new ArrayList<>()),
                "JigsawPuzzleStyle4View: img1..img4 " + images(style4, new ArrayList<>()));
    }

    /** For each image view under v: "loaded", "background" (a local drawable) or "empty". */
    private static List<String> images(View v, List<String> out) {
        // Depth-first: a drawable wins over a background, so an image view with both is reported
        // as loaded.
        if (v instanceof ImageView) {
            ImageView image = (ImageView) v;
            out.add(image.getDrawable() != null ? "loaded" : image.getBackground() != null ? "background" : "empty");
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                images(((ViewGroup) v).getChildAt(i), out);
            }
        }
        // Returns the list passed in, so results accumulate across the recursion.
        return out;
    }
}
