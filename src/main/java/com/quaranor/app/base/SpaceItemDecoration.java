/*
 * Gives every RecyclerView item the same fixed insets. In a grid, it removes the right inset of
 * the last column. The four values are fixed at construction, and getItemOffsets copies them for
 * each item.
 */
package com.quaranor.app.base;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @ClassName SpaceItemDecoration
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private Rect rect;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
         rect = new Rect(left, top, right, bottom);
    }
    public SpaceItemDecoration() {
        this(0,0,0,0);
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = rect.left;
        outRect.top = rect.top;
        outRect.right = rect.right;
        outRect.bottom = rect.bottom;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager mGridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            // The column is the position modulo spanCount, ignoring span sizes. With 3 spans,
            // position 5 gives column 2, the last column, so its right inset becomes 0. With 1
            // span, every item is in the last column. A position of NO_POSITION (-1) gives -1 and
            // keeps the inset.
            int position = parent.getChildAdapterPosition(view);
            int spanCount = mGridLayoutManager.getSpanCount();
            //列数
            int column = position % mGridLayoutManager.getSpanCount();
            //最后一列不留右边距
            if (column == (spanCount - 1)) {
                outRect.right = 0;
            }
        }
    }

}
