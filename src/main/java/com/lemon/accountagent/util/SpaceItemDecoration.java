/*
 * RecyclerView item decoration that picks a spacing rule by an integer type given to the
 * constructor. Types 1 to 4 space a horizontal or vertical list by the size value. Types 5 and 6
 * give fixed pixel margins for four- and three-column grids. Type 5 reads size as the item count,
 * and type 6 ignores it.
 */
package com.lemon.accountagent.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration{

    /**
     * Selects the display method; a value outside 1 to 6 matches no case and leaves the offsets
     * from super.
     */
    private int type;
    /**
     * A pixel gap for types 1 to 4, but the total item count for type 5.
     */
    private int size;

    /**
     * a为传入的size
     * 1:水平方向上的recycleview 距左和距右都是a
     * 2:水平方向上的recycleview 和左边是a
     * 3:垂直方向上的recycleview 距上和距下都是a
     * 4:垂直方向上的recycleview 和上边是a
     * 5:瀑布流模式的recycleview 四列，最后一行底部留出较大间距
     * 6:瀑布流模式的recycleview 三列，第一行顶部留出间距
     */



    public SpaceItemDecoration(int type,int size){
        this.type = type;
        this.size = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The adapter position can be -1 for a view being removed; such a view falls into the
        // non-first branches below.
        int position = parent.getChildAdapterPosition(view);
        switch (type){
            case 1:
                display1(position,outRect);
                break;
            case 2:
                display2(position,outRect);
                break;
            case 3:
                display3(position,outRect);
                break;
            case 4:
                display4(position,outRect);
                break;
            case 5:
                display5(position,outRect);
                break;
            case 6:
                display6(position,outRect);
                break;
        }
    }

    /**
     * 显示类型
     * 间隔一定距离
     * "1"：水平方向上的recycleview 距左和距右都是a
     * @param position 位置
     * @param outRect 裁切
     */
    private void display1(int position, Rect outRect){
        // The first item gets both sides and every other item only the right, so the list ends and
        // each gap between items are all exactly size.
        if(position==0){
            outRect.left = size;
            outRect.right = size;
        }else {
            outRect.right = size;
        }
    }

    /**
     * 显示类型
     * 间隔一定距离
     * 2：水平方向上的recycleview 和左边是a
     * @param position 位置
     * @param outRect 裁切
     */
    private void display2(int position, Rect outRect){
        // Only the gap between items is set; the first item gets no offset, so neither end of the
        // list has spacing.
        if(position != 0){
            outRect.left = size;
        }
    }

    /**
     * 显示类型
     * 间隔一定距离
     * 3:垂直方向上的recycleview 距上和距下都是a
     * @param position 位置
     * @param outRect 裁切
     */
    private void display3(int position, Rect outRect){
        // The vertical version of type 1: size above the first item and below every item.
        if(position==0){
            outRect.top = size;
            outRect.bottom = size;
        }else {
            outRect.bottom = size;
        }
    }
    /**
     * 显示类型
     * 间隔一定距离
     * 4:垂直方向上的recycleview 和上边是a
     * @param position 位置
     * @param outRect 裁切
     */
    private void display4(int position, Rect outRect){
        // The vertical version of type 2: only the gaps between items get size, with none at the
        // top or bottom.
        if(position != 0){
            outRect.top = size;
        }
    }

    /**
     * 显示类型
     * 间隔一定距离
     * 5:瀑布流最后一行
     * @param position 位置
     * @param outRect 裁切
     */
    private void display5(int position, Rect outRect){

        // Each column's left and right margins total 10, so items keep equal widths. The gap
        // between neighbouring columns is 2+6, 4+4 and 6+2, which is 8 every time, matching the
        // outer edges.
        int count = 4;

        switch (position%count){
            case 0:
                outRect.left = 8;
                outRect.right = 2;
                break;
            case 1:
                outRect.left = 6;
                outRect.right = 4;
                break;
            case 2:
                outRect.left = 4;
                outRect.right = 6;
                break;
            case 3:
                outRect.left = 2;
                outRect.right = 8;
                break;
        }
        // i is the number of items in the last row minus one. With size 10, i is 1, so positions 8
        // and 9 get the large bottom margin. With size 8, i is 3, so positions 4 to 7 get it.
        int i = (size-1)%count;
        if((size-position-1)<=i){
            outRect.bottom = 138;
        }else {
            outRect.bottom = 8;
        }
    }

    /**
     * 显示类型
     * 间隔一定距离
     * 6:瀑布流最初一行
     * @param position 位置
     * @param outRect 裁切
     */
    private void display6(int position, Rect outRect){

        // The margins total 40 in every column, and each gap between columns comes to 10+20 or
        // 20+10, which is 30, the same as the outer edges.
        int count = 3;
        switch (position%count){
            case 0:
                outRect.left = 30;
                outRect.right = 10;
                break;
            case 1:
                outRect.left = 20;
                outRect.right = 20;
                break;
            case 2:
                outRect.left = 10;
                outRect.right = 30;
                break;
        }
        // Positions 0 to 2 form the first row of three, so only they get the top margin.
        if(position<3){
            outRect.top = 30;
            outRect.bottom = 20;
        }else {
            outRect.bottom = 20;
        }
    }

}
