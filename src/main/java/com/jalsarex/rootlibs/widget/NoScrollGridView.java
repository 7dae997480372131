/*
 * Makes the grid measure its height with a huge AT_MOST limit, so every row is laid out at full
 * height and the grid itself never needs to scroll.
 */
package com.jalsarex.rootlibs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限制，使内容完全展开而不滚动
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec from the parent is kept. Only the height is replaced. Shifting right by
        // two keeps the size within the 30 bits a MeasureSpec holds.
        super.onMeasure(widthMeasureSpec,expandSpec);

    }
}
