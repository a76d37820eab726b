/*
 * Binds follow-up records into a timeline list, one item per record. Each item's connector lines
 * and dot depend on its layout position. Positions are compared with 1 for the top item and with
 * mData.size() for the bottom one. Dates in the current year are shown without the year, and an
 * attachment marker appears only when the record has attachments.
 */
package com.lemon.fullowup;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.util.TimeUtil;
import com.lemon.custom.bean.FollowListBean;

import java.util.List;

public class FollowUpAdapter extends BaseQuickAdapter<FollowListBean.Followbean, BaseViewHolder> {

    /**
     * Computed once when the adapter is created, from the first four characters of
     * TimeUtil.getNowTime2().
     */
    String currentYear = TimeUtil.getNowTime2().substring(0, 4);
    public FollowUpAdapter(@Nullable List<FollowListBean.Followbean> data) {
        super(R.layout.item_custom_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowListBean.Followbean item) {
        Logger.d(TAG, "pos:" + helper.getLayoutPosition());
        ImageView point = helper.getView(R.id.custom_detail_point);
        // Position 1 is treated as the top of the timeline: its upper line is hidden and its dot
        // is highlighted. Other items get the plain dot and a transparent background.
        if (helper.getLayoutPosition() == 1) {
            helper.setVisible(R.id.custom_detail_item_line1, false);
            point.setImageResource(R.drawable.shape_oval_blue);
            point.setBackgroundResource(R.drawable.shape_oval_blue9);
        } else {
            helper.setVisible(R.id.custom_detail_item_line1, true);
            point.setImageResource(R.drawable.shape_oval_blue_40);
            point.setBackgroundResource(R.color.transparent);
        }
        // With three records, position 3 is the bottom, so its lower line is hidden; positions 1
        // and 2 keep theirs.
        if (helper.getLayoutPosition() == mData.size()) {
            helper.setVisible(R.id.custom_detail_item_line2, false);
        } else {
            helper.setVisible(R.id.custom_detail_item_line2, true);
        }
        String time = item.getStrFollowupTime();
        // Drop the year part for records from the current year
        if(time.contains(currentYear)){
            time = time.substring(5);
        }
        // The attachment marker is visible only when the list is non-null and non-empty, and gone
        // otherwise.
        helper.setText(R.id.follow_item_name_time, item.getCreatedName() + " " + time)
                .setText(R.id.follow_item_content, item.getContent() + "")
                .setGone(R.id.custom_fullow_up_item_am, (item.getAttachments() != null && item.getAttachments().size() > 0));
    }

}
