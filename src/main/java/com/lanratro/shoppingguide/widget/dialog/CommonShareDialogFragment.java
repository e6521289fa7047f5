/*
 * Dialog that lets the user pick a share channel and reports the pick as a numeric type.
 * onCreateView wires each option view to its code; a listener set beforehand receives the code,
 * then the dialog closes.
 */
package com.lanratro.shoppingguide.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1314025.R;

/**
 * 通用分享对话框：选择分享渠道（1 QQ、2 微信好友、7 朋友圈、3 图文分享、4 复制链接）
 */
public class CommonShareDialogFragment extends DialogFragment {
    /**
     * Parallel to ITEM_TYPES: the view at index i reports the type at index i, so the third option
     * reports 7.
     */
    private static final int[] ITEM_IDS = {R.id.tv_share_qq, R.id.tv_share_wx, R.id.tv_share_wx_circle,
            R.id.tv_share_text_image, R.id.tv_share_copy_link};
    private static final int[] ITEM_TYPES = {1, 2, 7, 3, 4};

    private OnShareItemClickListener listener;

    public interface OnShareItemClickListener {
        void getShareItemType(int shareType);
    }

    public static CommonShareDialogFragment newInstance() {
        return new CommonShareDialogFragment();
    }

    public void setOnShareItemClickListener(OnShareItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common_share, container, false);
        for (int i = 0; i < ITEM_IDS.length; i++) {
            final int type = ITEM_TYPES[i];
            view.findViewById(ITEM_IDS[i]).setOnClickListener(v -> {
                if (listener != null) {
                    listener.getShareItemType(type);
                }
                // Dismisses on every tap, whether or not a listener was set.
                dismiss();
            });
        }
        return view;
    }
}
