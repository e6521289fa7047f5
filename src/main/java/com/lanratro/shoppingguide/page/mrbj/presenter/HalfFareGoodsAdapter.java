/*
 * Shows half-price goods as rows of image, title, original price and half price. The presenter
 * hands over a whole list through setData, which redraws every row; each bind loads the image URL
 * with Glide and formats both prices through string resources.
 */
package com.lanratro.shoppingguide.page.mrbj.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1314025.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日半价商品行：图片、标题、原价、半价
 */
public class HalfFareGoodsAdapter extends RecyclerView.Adapter<HalfFareGoodsAdapter.Holder> {
    /**
     * Starts empty so getItemCount returns 0 before the first load; setData then replaces the list
     * reference.
     */
    private List<Goods> data = new ArrayList<>();

    /**
     * Filled by Gson from the goods JSON, so each field name must match its JSON key, for example
     * half_price.
     */
    public static class Goods {
        String image;
        String title;
        String price;
        String half_price;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title, price, halfPrice;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_half_fare_goods);
            title = itemView.findViewById(R.id.tv_half_fare_goods_title);
            price = itemView.findViewById(R.id.tv_half_fare_goods_price);
            halfPrice = itemView.findViewById(R.id.tv_half_fare_goods_half_price);
        }
    }

    void setData(List<Goods> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_half_fare_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Goods goods = data.get(position);
        Glide.with(holder.itemView.getContext()).load(goods.image).into(holder.image);
        holder.title.setText(goods.title);
        // The price goes into a format resource, so a price of 99 shows as that resource's text
        // with 99 filled in.
        holder.price.setText(holder.itemView.getContext().getString(R.string.half_fare_price, goods.price));
        holder.halfPrice.setText(holder.itemView.getContext().getString(R.string.half_fare_half_price, goods.half_price));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
