/*
 * Shows one field-work task passed in through the Intent and lets the user close it or mark it
 * complete. init reads the TaskBean extra and fills the views, choosing status styling and which
 * action buttons appear from the task's status and the user's permissions. A click posts the
 * task's OwId to the close or complete endpoint and keeps the returned request tag. updateRespone
 * compares the incoming tag with completeTag to decide which action succeeded, then updates both
 * the views and taskBean. finish returns the possibly changed taskBean to the caller.
 */
package com.lemon.accountagent.outdoorwork;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.util.DateUtil;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.api.API;
import com.lemon.permission.Permission;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OutdoorWorkDetailActivity extends BaseActivity {
    @Bind(R.id.public_back)
    ImageButton publicBack;
    @Bind(R.id.public_title)
    TextView publicTitle;
    @Bind(R.id.public_sub_title)
    TextView publicSubTitle;
    @Bind(R.id.public_sub_btn_img)
    ImageView publicSubBtnImg;
    @Bind(R.id.public_title_rl)
    RelativeLayout publicTitleRl;
    @Bind(R.id.tv_owt_name)
    TextView tvOwtName;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.tv_overdue)
    TextView tvOverdue;
    @Bind(R.id.tv_ow_name)
    TextView tvOwName;
    @Bind(R.id.tv_cust_name)
    TextView tvCustName;
    @Bind(R.id.tv_contact)
    TextView tvContact;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_executor_name)
    TextView tvExecutorName;
    @Bind(R.id.tv_note)
    TextView tvNote;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.tv_complete)
    TextView tvComplete;

    /**
     * Read from the Intent in init and changed in place after a successful close or complete;
     * finish sends it back.
     */
    private TaskBean taskBean;
    private int closeTag;//关闭外勤标记
    private int completeTag;//完成外勤标记

    @Override
    protected int getLayout() {
        return R.layout.activity_outdoor_work_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setTitle("外勤详情");
        // The caller must put a TaskBean under the key "taskBean"; a missing extra makes the next
        // line throw.
        taskBean = getIntent().getParcelableExtra("taskBean");
        tvOwtName.setText(taskBean.getOwtName());
        tvStatus.setText(taskBean.getStatusText());
        // Status 1 keeps both buttons, status 2 hides complete, and any other value, such as 4 set
        // after a close, hides close.
        if (taskBean.getStatus() == 1) {
            tvStatus.setBackgroundResource(R.drawable.shape_solid_effaef_corner2);
            tvStatus.setTextColor(ContextCompat.getColor(this,R.color.color219726));
        } else if (taskBean.getStatus() == 2) {
            tvStatus.setBackgroundResource(R.drawable.shape_solid_f4f5ff_corner2);
            tvStatus.setTextColor(ContextCompat.getColor(this,R.color.colorMain));
            tvComplete.setVisibility(View.GONE);
        } else {
            tvStatus.setBackgroundResource(R.drawable.shape_solid_coloree_corner2);
            tvStatus.setTextColor(ContextCompat.getColor(this,R.color.color555555));
            tvClose.setVisibility(View.GONE);
        }
        // Runs after the status branch, so a button stays visible only if both its status and the
        // user's permission allow it.
        if(!getPermission(Permission.Model.外勤,Permission.Page.外勤,Permission.Action.标记完成)){
            tvComplete.setVisibility(View.GONE);
        }
        if(!getPermission(Permission.Model.外勤,Permission.Page.外勤,Permission.Action.关闭)) {
            tvClose.setVisibility(View.GONE);
        }
        String endDate = taskBean.getEndDate();
        boolean isOverdue = taskBean.isIsOverdue();
        // A null or empty end date leaves tvEndDate at the layout's default visibility.
        if(null != endDate && endDate.length()>0){
            tvEndDate.setText("截止日期："+endDate);
            if(taskBean.getStatus() == 1 && !DateUtil.laterthanToday(endDate)){//未完成且截止日期不晚于今天
                tvEndDate.setBackgroundResource(R.drawable.shape_solid_ffefee_corner1);
                tvEndDate.setTextColor(ContextCompat.getColor(this,R.color.colorF21707));
            }else{
                // Any other status, or a date later than today, gets the normal style; a status 2
                // task past its date is not shown in red.
                tvEndDate.setBackgroundResource(R.drawable.shape_solid_edfafc_corner1);
                tvEndDate.setTextColor(ContextCompat.getColor(this,R.color.color17B6BE));
            }
            tvEndDate.setVisibility(View.VISIBLE);
        }
        tvOverdue.setVisibility(isOverdue?View.VISIBLE:View.GONE);

        tvOwName.setText(taskBean.getOwName());
        tvCustName.setText(taskBean.getCustName());
        // Contact, phone, address, executor and note fall back to "--"; the task, owner and
        // customer names are shown as given.
        tvContact.setText(getTextString(taskBean.getContact()));
        tvPhone.setText(getTextString(taskBean.getPhone()));
        tvAddress.setText(getTextString(taskBean.getAddress()));
        tvExecutorName.setText(getTextString(taskBean.getExecutorName()));
        tvNote.setText(getTextString(taskBean.getNote()));

    }

    private String getTextString(String text){
        // Null and "" both become "--", while " " is returned as is.
        return null != text && text.length()>0?text:"--";
    }


    @OnClick({R.id.tv_close, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close://关闭外勤
                closeWork();
                break;
            case R.id.tv_complete://完成外勤
                completeWork();
                break;
        }
    }

    private void closeWork() {
        // The body lists the ids to close; here it always holds one element, this task's OwId.
        OutdoorWorkClose owc = new OutdoorWorkClose();
        List<Integer> works = new ArrayList<>();
        works.add(taskBean.getOwId());
        owc.setWorks(works);
        // requestData's return value identifies this request; updateRespone receives it back as
        // tag.
        closeTag = presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST("dz_api/OutdoorWork/Close")
                .setDefineRequestBodyForJson(GsonUtil.GsonString(owc))
                .NotParse()
                .requestData(TAG, null);
    }

    private void completeWork() {
        // Same shape as closeWork, but the list field is Ids and the endpoint is Complete.
        OutdoorWorkComplete c = new OutdoorWorkComplete();
        List<Integer> ids = new ArrayList<>();
        ids.add(taskBean.getOwId());
        c.setIds(ids);
        completeTag = presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST("dz_api/OutdoorWork/Complete")
                .setDefineRequestBodyForJson(GsonUtil.GsonString(c))
                .NotParse()
                .requestData(TAG, null);
    }

    @Override
    public void updateRespone(int tag, Response response) {
        // Base handling runs first; then the body is parsed as JSON, and its Success flag decides
        // between updating the screen and showing Message.
        super.updateRespone(tag, response);
        try {
            JSONObject jsonData = new JSONObject(response.get().toString());
            if (jsonData.optBoolean("Success")) {
                // On either success the overdue flag is cleared in the view and in taskBean, and
                // the end date loses its red style.
                tvOverdue.setVisibility(View.GONE);
                taskBean.setIsOverdue(false);
                tvEndDate.setBackgroundResource(R.drawable.shape_solid_edfafc_corner1);
                tvEndDate.setTextColor(ContextCompat.getColor(this,R.color.color17B6BE));
                // Any tag other than completeTag is handled as a close response.
                if (tag == completeTag) {
                    tvStatus.setText("已完成");
                    tvStatus.setBackgroundResource(R.drawable.shape_solid_f4f5ff_corner2);
                    tvStatus.setTextColor(ContextCompat.getColor(this,R.color.colorMain));
                    taskBean.setStatus(2);
                    taskBean.setStatusText("已完成");
                    tvComplete.setVisibility(View.GONE);
                    // After completion, close is offered again if permitted, as init does for
                    // status 2.
                    tvClose.setVisibility(getPermission(Permission.Model.外勤,Permission.Page.外勤,Permission.Action.关闭)?View.VISIBLE:View.GONE);
                } else {
                    tvStatus.setText("已关闭");
                    tvStatus.setBackgroundResource(R.drawable.shape_solid_coloree_corner2);
                    tvStatus.setTextColor(ContextCompat.getColor(this,R.color.color555555));
                    taskBean.setStatus(4);
                    taskBean.setStatusText("已关闭");
                    tvClose.setVisibility(View.GONE);
                    // After closing, complete is offered if permitted, as init does for any status
                    // other than 1 and 2.
                    tvComplete.setVisibility(getPermission(Permission.Model.外勤,Permission.Page.外勤,Permission.Action.标记完成)?View.VISIBLE:View.GONE);
                }
            } else {
                // On failure taskBean and the views stay unchanged.
                showCenterShortToast("" + jsonData.optString("Message"));
            }
        } catch (JSONException e) {
            // A body that isn't valid JSON is only logged; the screen stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // Sets RESULT_OK with the current taskBean on every path that calls finish, so the caller
        // can refresh its copy.
        Intent intent = new Intent();
        intent.putExtra("taskBean", taskBean);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }
}
