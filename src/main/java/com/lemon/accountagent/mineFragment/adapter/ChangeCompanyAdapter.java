/*
 * Lists companies the user can switch to, showing the name, credit code, verification state and a
 * marker on the current company. The current company is the one whose AaId equals the "aaid" value
 * read from SpUtils, with 0 as the default.
 */
package com.lemon.accountagent.mineFragment.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.accountagent.mineFragment.bean.ChangeCompanyBean;
import com.lemon.accountagent.util.SpUtils;

import java.util.List;

public class ChangeCompanyAdapter extends BaseQuickAdapter<ChangeCompanyBean.DataBean, BaseViewHolder> {

    public ChangeCompanyAdapter(@Nullable List<ChangeCompanyBean.DataBean> data) {
        super(R.layout.item_change_company_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeCompanyBean.DataBean item) {
        // setGone(id, true) shows the view. So used_iv appears only for the matching company, and
        // the code line is hidden for personal entries (IsPersonal == 1). A null or empty licence
        // number prints the label alone.
        helper.setText(R.id.company_name_tv,item.getCompanyName())
            .setText(R.id.company_code_tv,"社会统一信用代码："+ (TextUtils.isEmpty(item.getLicenseNo())?"":item.getLicenseNo()))
                .setText(R.id.certification_tv,item.getVerified() == 1?"已认证":"未认证")
                .setGone(R.id.used_iv,item.getAaId() == SpUtils.getInt("aaid",0))
                .setGone(R.id.company_code_tv,item.getIsPersonal() == 1?false:true);
        // The colour uses the same Verified == 1 test as the label text, so any other value,
        // including 0, gets colorFD7400 together with the "未认证" text.
        if (item.getVerified() == 1){
            helper.setTextColor(R.id.certification_tv, ContextCompat.getColor(mContext,R.color.color555555));
        }else{
            helper.setTextColor(R.id.certification_tv,ContextCompat.getColor(mContext,R.color.colorFD7400));
        }
    }
}
