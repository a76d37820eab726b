/*
 * Reuses the header's single-label view and only swaps in the three footer labels.
 */
package com.lemon.accountagent.report.accountBalanceSheet.view;

import android.content.Context;

/**
 * 明细账列表的上拉加载尾：一行文字随上拉状态切换
 */
public class TmallFooterLayoutTwo extends LemonHeaderLayout {

    public TmallFooterLayoutTwo(Context context) {
        super(context, "上拉加载更多", "松开加载更多", "正在加载...");
    }
}
