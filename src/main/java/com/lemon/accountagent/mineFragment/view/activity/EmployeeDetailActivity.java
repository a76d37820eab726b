/*
 * Shows one employee's details. onCreate creates the model, sets the title and requests the
 * employee by the employeeId intent extra, with this activity as the listener. onSuccess fills the
 * bound views from the returned bean and applies display fallbacks, such as placeholders for empty
 * or admin role names. It also picks at most one identity badge and one status icon. onFail and
 * onResponse do nothing, so a failed request leaves the views as laid out.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.coorchice.library.SuperTextView;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.mineFragment.bean.EmployeeDetailBean;
import com.lemon.accountagent.mineFragment.interfaces.GetBeanListener;
import com.lemon.accountagent.mineFragment.model.EmployeeModel;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 员工详情页
 */
public class EmployeeDetailActivity extends BaseActivity implements GetBeanListener<EmployeeDetailBean> {

    @Bind(R.id.employee_name_tv)
    TextView employeeNameTv;
    @Bind(R.id.employee_code_tv)
    TextView employeeCodeTv;
    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.part_tv)
    TextView partTv;
    @Bind(R.id.department_tv)
    TextView departmentTv;
    @Bind(R.id.role_tv)
    TextView roleTv;
    @Bind(R.id.note_tv)
    TextView noteTv;
    @Bind(R.id.employee_state)
    ImageView employeeState;
    @Bind(R.id.identity_stv)
    SuperTextView identityStv;
    /**
     * Created before init so the request in init has a model to call.
     */
    private EmployeeModel model;

    @Override
    protected int getLayout() {
        return R.layout.activity_employee_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        model = new EmployeeModel();

        setTitle("查看员工");

        init();
    }

    private void init() {
        // With no employeeId extra the request is sent for id 0.
        model.getEmployeeDetail(presenter,this,getIntent().getIntExtra("employeeId",0),this);
    }

    @Override
    public void onResponse(Response response) {

    }

    @Override
    public void onSuccess(EmployeeDetailBean employeeDetailBean) {
        employeeNameTv.setText(employeeDetailBean.getData().getEmployeeName());// 姓名
        employeeCodeTv.setText(employeeDetailBean.getData().getEmployeeNo());// 编号
        phoneTv.setText(employeeDetailBean.getData().getPhone());// 电话
        // An empty department name is shown as 全公司 rather than left blank.
        if(TextUtils.isEmpty(employeeDetailBean.getData().getDepartmentName())){
            partTv.setText("全公司");
        }else{
            partTv.setText(employeeDetailBean.getData().getDepartmentName());// 部门
        }
        // Empty role names, and role names exactly equal to either admin title, display as "--".
        // Any other value, including one that only contains an admin title among several roles, is
        // shown as is.
        if(TextUtils.isEmpty(employeeDetailBean.getData().getRoleNames())||employeeDetailBean.getData().getRoleNames().equals("超级管理员")||employeeDetailBean.getData().getRoleNames().equals("管理员")){
            roleTv.setText("--");
        }else{
            roleTv.setText(employeeDetailBean.getData().getRoleNames());// 岗位
        }
        // Flags are checked in order SA, PA, PM and only the first true one sets the badge and
        // departmentTv. For example, an employee with both isIsPA and isIsPM shows only 管理员. With
        // none set, departmentTv shows "--" and the badge is hidden.
        if(employeeDetailBean.getData().isIsSA()){
            identityStv.setVisibility(View.VISIBLE);
            departmentTv.setText("超级管理员");
            identityStv.setSolid(ContextCompat.getColor(this, R.color.colorF4F5FF));
            identityStv.setTextColor(ContextCompat.getColor(this, R.color.colorMain));
            identityStv.setText("超级管理员");
        }else if(employeeDetailBean.getData().isIsPA()){
            identityStv.setVisibility(View.VISIBLE);
            departmentTv.setText("管理员");
            identityStv.setSolid(ContextCompat.getColor(this, R.color.colorEFFAEF));
            identityStv.setTextColor(ContextCompat.getColor(this, R.color.color219726));
            identityStv.setText("管理员");
        }else if(employeeDetailBean.getData().isIsPM()){
            identityStv.setVisibility(View.VISIBLE);
            departmentTv.setText("部门经理");
            identityStv.setSolid(ContextCompat.getColor(this, R.color.colorEDFAFC));
            identityStv.setTextColor(ContextCompat.getColor(this, R.color.color17B6BE));
            identityStv.setText("部门经理");
        }else{
            departmentTv.setText("--");
            identityStv.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(employeeDetailBean.getData().getNote())){// 备注
            noteTv.setText("");
        }else{
            noteTv.setText(employeeDetailBean.getData().getNote());
        }

        // 是否停用或未激活
        if(employeeDetailBean.getData().getIsDisabled()==1){
            employeeState.setImageDrawable(ContextCompat.getDrawable(EmployeeDetailActivity.this, R.drawable.image_stop));// 停用图标
            employeeState.setVisibility(View.VISIBLE);
        }else if(employeeDetailBean.getData().getIsActived()==0) {
            employeeState.setImageDrawable(ContextCompat.getDrawable(EmployeeDetailActivity.this, R.drawable.image_no_use));// 未激活图标
            employeeState.setVisibility(View.VISIBLE);
        }else{
            employeeState.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFail(String message) {

    }
}
