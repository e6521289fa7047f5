/*
 * Grid adapter for a home pick module: setData parses the module's JSON string into banner items,
 * and each bind loads one banner image with Glide into the item root. Clicks report the item and
 * its current adapter position to the optional OnBannerClickListener.
 */
package com.lanratro.shoppingguide.page.index.home.adapter.vh.pick.grid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1314025.R;
import com.google.gson.Gson;
import com.lanratro.shoppingguide.page.index.home.obj.HomePickData;
import com.lanratro.shoppingguide.page.index.home.obj.MTopBannerData;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼图模块的网格：每个轮播图一格，点击交给 OnBannerClickListener
 */
public class DetailsStillsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Starts empty so the grid shows nothing until setData.
     */
    private List<MTopBannerData.BannerItem> banners = new ArrayList<>();
    private OnBannerClickListener onBannerClickListener;

    public interface OnBannerClickListener {
        void onBannerClick(MTopBannerData.BannerItem item, int index);
    }

    public DetailsStillsAdapter(Context context) {
        this.context = context;
    }

    /**
     * 解析模块 JSON 得到轮播图；列数由调用方的布局管理器决定
     */
    public void setData(HomePickData homePickData, int spanCount) {
        // The JSON must parse to an object whose item list is non-null, since getItemCount reads
        // its size directly.
        banners = new Gson().fromJson(homePickData.getModuleDataJsonStr(), MTopBannerData.class).getBannerItemList();
        notifyDataSetChanged();
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        onBannerClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.layout_item_details_stills_banner, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MTopBannerData.BannerItem item = banners.get(position);
        // The cast requires the root of layout_item_details_stills_banner to be an ImageView.
        Glide.with(context).load(item.getBannerImgUrl()).into((ImageView) holder.itemView);
        // A new listener is set on every bind so it captures the item now shown in the recycled
        // holder.
        holder.itemView.setOnClickListener(v -> {
            if (onBannerClickListener != null) {
                // The position is read at click time, so it follows item shifts; it is NO_POSITION
                // (-1) if the holder has been removed.
                onBannerClickListener.onBannerClick(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }
}
