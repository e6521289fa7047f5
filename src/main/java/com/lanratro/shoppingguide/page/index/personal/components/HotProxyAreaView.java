/*
 * Shows PersonalTkConfigBean entries as a non-scrolling grid of image-and-label cells whose column
 * count follows the item count, so all items share one row. Data enters through setNewData, which
 * is skipped while the lock flag is set, or through setDataAndLock, which always applies the list
 * and then sets or clears that flag. Both paths update the adapter first and then the span count.
 * Item clicks go to the adapter's listener, which can read the tapped entry back with
 * getProxyItem.
 */
package com.lanratro.shoppingguide.page.index.personal.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1314025.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.utils.StringUtils;
import com.dtk.lib_view.rv.ScrollerGridLayoutManager;
import com.dtk.lib_view.rv.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HotProxyAreaView extends RecyclerView {
    /**
     * Starts with no list; rows appear only after one of the data setters runs.
     */
    private MineProxyGridAdapter adapter = new MineProxyGridAdapter(null);
    private ScrollerGridLayoutManager layoutManager;
    // 为 true 时 setNewData 不再更新界面数据
    private boolean dataLocked = false;

    public HotProxyAreaView(Context context) {
        this(context, null);
    }

    public HotProxyAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotProxyAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.shape_personal_list_bac);
        addItemDecoration(new SpacesItemDecoration(5, false));
        // Three columns is only the starting layout. Every data update replaces the span count
        // with the item count, or one column for an empty list.
        layoutManager = new ScrollerGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL,
                false);
        // Scrolling is switched off both in the layout manager and for nested scrolling, so the
        // grid does not scroll by itself inside another scrolling container.
        layoutManager.setScrollEnabled(false);
        setNestedScrollingEnabled(false);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }


    /**
     * Returns the bean at an adapter position, such as the one passed to an item click listener.
     */
    public PersonalTkConfigBean getProxyItem(int position) {
        return adapter.getItem(position);
    }

    /**
     * While locked, the whole call is skipped, span count included. The list must not be null
     * because its size is read. Example: four entries give four columns.
     */
    public void setNewData(List<PersonalTkConfigBean> data) {
        if (!dataLocked) {
            adapter.setNewData(data);
            setSpanCount(data.size());
        }
    }

    /**
     * 设置界面数据，dataLocked 为 true 时之后的 setNewData 将被忽略
     */
    public void setDataAndLock(List<PersonalTkConfigBean> data, boolean dataLocked) {
        // Passing false here unlocks, so later setNewData calls apply again; passing true keeps
        // this list until the next setDataAndLock call.
        this.dataLocked = dataLocked;
        adapter.setNewData(data);
        setSpanCount(data.size());
    }

    /**
     * 设置网格布局显示列数，至少 1 列
     */
    public void setSpanCount(int spanCount) {
        // Example: an empty list gives 0, which max raises to 1; seven entries give seven columns.
        layoutManager.setSpanCount(Math.max(1, spanCount));
    }

    public static class MineProxyGridAdapter extends BaseQuickAdapter<PersonalTkConfigBean, BaseViewHolder> {

        public MineProxyGridAdapter(@Nullable ArrayList<PersonalTkConfigBean> data) {
            super(R.layout.layout_cell_mine_proxy_area, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PersonalTkConfigBean item) {
            AppCompatImageView imageView = helper.getView(R.id.imageView);
            // A non-empty image URL takes precedence. Otherwise the local drawable is set as the
            // view's background, not its image. Each clears what an earlier item left in the cell.
            if (!StringUtils.isEmpty(item.getImg())) {
                imageView.setBackgroundResource(0);
                Glide.with(imageView.getContext()).load(item.getImg()).into(imageView);
            } else {
                Glide.clear(imageView);
                imageView.setBackgroundResource(item.getImgResourceId());
            }

            // The label shows text when it is non-empty and falls back to name otherwise.
            if (StringUtils.isEmpty(item.getText())) {
                helper.setText(R.id.tv_label, item.getName());
            } else {
                helper.setText(R.id.tv_label, item.getText());
            }
        }



    }
}
