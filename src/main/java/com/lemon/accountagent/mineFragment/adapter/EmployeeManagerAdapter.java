/*
 * Binds each employee record into one row of item_employee_manager_layout. BaseQuickAdapter calls
 * convert for every visible position, handing in a recycled BaseViewHolder and the list item.
 * convert fills three text lines, then picks an identity badge from the IsPA, IsPM and Supper
 * flags, then styles the row from IsActived and IsDisabled, and last sets the role line's setGone
 * flag. Each step writes every property it touches in all of its branches, because a recycled row
 * would otherwise keep the colours or image of the record it showed before.
 */
package com.lemon.accountagent.mineFragment.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lemon.accountagent.R;
import com.lemon.accountagent.mineFragment.bean.EmployeeBean;

import java.util.List;

/**
 * describe: 员工管理
 */
public class EmployeeManagerAdapter extends BaseQuickAdapter<EmployeeBean.DataBean.DataListBean, BaseViewHolder> {


    /**
     * The list goes straight to BaseQuickAdapter together with the single row layout used for
     * every item.
     */
    public EmployeeManagerAdapter(@Nullable List<EmployeeBean.DataBean.DataListBean> data) {
        super(R.layout.item_employee_manager_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployeeBean.DataBean.DataListBean item) {
        // getRoleNames() is dereferenced for the equals checks, so every record reaching here
        // needs a non-null role string. The two administrator role names show as "--" and any
        // other value shows verbatim, so "会计" becomes "角色：会计".
        helper.setText(R.id.company_name_tv, item.getEmployeeName())
                .setText(R.id.company_code_tv, "所属部门：" + item.getDepartmentName())
                .setText(R.id.role_name_tv, "角色：" + (item.getRoleNames().equals("超级管理员")|| item.getRoleNames().equals("管理员") ? "--" : item.getRoleNames()));
        SuperTextView identity = helper.getView(R.id.identity_stv);
        // The flags are tested in the order IsPA, IsPM, Supper, and the first true one wins. A
        // record with both IsPA and Supper set therefore gets the "管理员" badge, not "超级管理员".
        if (item.isIsPA()) {
            identity.setSolid(ContextCompat.getColor(mContext,R.color.colorEFFAEF));
            identity.setTextColor(ContextCompat.getColor(mContext,R.color.color219726));
            identity.setText("管理员");
        } else if (item.isIsPM()) {
            identity.setSolid(ContextCompat.getColor(mContext,R.color.colorEDFAFC));
            identity.setTextColor(ContextCompat.getColor(mContext,R.color.color17B6BE));
            identity.setText("部门经理");
        } else if (item.isSupper()) {
            identity.setSolid(ContextCompat.getColor(mContext,R.color.colorF4F5FF));
            identity.setTextColor(ContextCompat.getColor(mContext,R.color.colorMain));
            identity.setText("超级管理员");
        }
        // When no flag is set, the badge keeps whatever text and colours the recycled view last
        // had, so hiding it here keeps a stale badge off plain employees.
        if (item.isIsPM() || item.isSupper() || item.isIsPA()) {

            identity.setVisibility(View.VISIBLE);
        } else {
            identity.setVisibility(View.GONE);
        }
        // Only IsActived equal to 1 counts as activated; any other value takes the outer else
        // branch whatever IsDisabled holds. For example, IsActived 1 with IsDisabled 1 gives the
        // stop image and grey 999999 text. IsActived 1 with IsDisabled 0 gives normal colours and
        // a false used_iv flag. IsActived 0 gives the no-use image with normal colours and a true
        // flag.
        if (item.getIsActived() == 1) {
            if (item.getIsDisabled() == 1) {
                helper.setImageDrawable(R.id.used_iv,ContextCompat.getDrawable(mContext,R.drawable.image_stop));
                helper.setTextColor(R.id.company_name_tv, ContextCompat.getColor(mContext,R.color.color999999));
                helper.setTextColor(R.id.company_code_tv, ContextCompat.getColor(mContext,R.color.color999999));
                helper.setTextColor(R.id.role_name_tv, ContextCompat.getColor(mContext,R.color.color999999));
                helper.setGone(R.id.used_iv,true);
            } else {
                // The stop image is assigned here too, even though used_iv gets the opposite
                // setGone flag from the disabled branch, so the view never keeps an image left
                // over from another row.
                helper.setImageDrawable(R.id.used_iv,ContextCompat.getDrawable(mContext,R.drawable.image_stop));
                helper.setTextColor(R.id.company_name_tv, ContextCompat.getColor(mContext,R.color.color36374A));
                helper.setTextColor(R.id.company_code_tv, ContextCompat.getColor(mContext,R.color.color555555));
                helper.setTextColor(R.id.role_name_tv, ContextCompat.getColor(mContext,R.color.color555555));
                helper.setGone(R.id.used_iv,false);
            }
        } else {
            helper.setImageDrawable(R.id.used_iv,ContextCompat.getDrawable(mContext,R.drawable.image_no_use));
            helper.setTextColor(R.id.company_name_tv, ContextCompat.getColor(mContext,R.color.color36374A));
            helper.setTextColor(R.id.company_code_tv, ContextCompat.getColor(mContext,R.color.color555555));
            helper.setTextColor(R.id.role_name_tv, ContextCompat.getColor(mContext,R.color.color555555));
            helper.setGone(R.id.used_iv,true);

        }
        // The role line's setGone flag is false exactly for IsPA or Supper records; IsPM alone
        // leaves it true.
        if (item.isIsPA() || item.isSupper()) {
            helper.setGone(R.id.role_name_tv, false);
        } else {
            helper.setGone(R.id.role_name_tv, true);
        }
    }
}
