/*
 * RecyclerView adapter that binds BrandBean items into a layout chosen by the caller and loads the
 * logo with Glide. Name and description are bound only when the layout has the name view, so the
 * same class serves a full row and a logo-only layout. setData replaces the list and redraws
 * everything.
 */
package com.lanratro.shoppingguide.page.brand.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1314025.R;
import com.lanratro.shoppingguide.model.BrandBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌列表：行布局含 logo，带名称与简介时一并显示
 */
public class BrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int layoutRes;
    /**
     * Starts empty so getItemCount returns 0 before setData.
     */
    private List<BrandBean> brands = new ArrayList<>();

    public BrandListAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void setData(List<BrandBean> brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Anonymous subclass because ViewHolder is abstract; views are looked up on every bind
        // rather than cached.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(layoutRes, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandBean brand = brands.get(position);
        View item = holder.itemView;
        // Every layout used with this adapter must contain img_brand_logo.
        Glide.with(item.getContext()).load(brand.logo).into((ImageView) item.findViewById(R.id.img_brand_logo));
        TextView name = item.findViewById(R.id.tv_brand_name);
        if (name != null) {
            name.setText(brand.name);
            ((TextView) item.findViewById(R.id.tv_brand_desc)).setText(brand.desc);
        }
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }
}
