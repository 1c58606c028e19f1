/*
 * Footer row for a RecyclerView list that shows a loading-state message and can hold extra views
 * stacked under it. A caller builds it from a Context, sets the text through setLoadState, and may
 * add child views with addOtherFooterView.
 */
package com.quaranor.app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranor.handclapping.R;

/**
 * @ClassName FooterViewHolder
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {
    public static final int LOADING = 1;
    public static final int COMPLETE = 2;
    public static final int END = 3;

    private final TextView footerView;
    private final RelativeLayout footerLayout;

    public FooterViewHolder(Context context) {
        // Inflating with a null parent gives the root no layout params from a parent. RecyclerView
        // supplies default params when it adds the row.
        super(LayoutInflater.from(context).inflate(R.layout.item_foot_list_no_more, null));
        footerView = itemView.findViewById(R.id.footer_id);
        footerLayout = itemView.findViewById(R.id.layout);
    }

    /**
     * LOADING, COMPLETE and END each select their own string. Any other value, including 0, shows
     * the loading_more_continue text.
     */
    public void setLoadState(int loadState) {
        if (LOADING == loadState) {
            footerView.setText(R.string.loading_more);
        } else if (COMPLETE == loadState) {
            footerView.setText(R.string.loading_no_more);
        } else if (END == loadState) {
            footerView.setText(R.string.loading_more_end);
        }else {
            footerView.setText(R.string.loading_more_continue);
        }
    }

    public TextView getFooterView() {
        return footerView;
    }
    public RelativeLayout getFooterLayout() {
        return footerLayout;
    }


    /**
     * The child is added before its params are read. At that point the RelativeLayout has already
     * supplied params of its own type, so the cast holds. The child then spans the full width and
     * sits below the footer text, which it locates by footerView's id.
     */
    public void addOtherFooterView(View childFooterView) {
        footerLayout.addView(childFooterView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) childFooterView.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.addRule(RelativeLayout.ALIGN_PARENT_START);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.addRule(RelativeLayout.BELOW, footerView.getId());
        childFooterView.setLayoutParams(params);

    }

}
