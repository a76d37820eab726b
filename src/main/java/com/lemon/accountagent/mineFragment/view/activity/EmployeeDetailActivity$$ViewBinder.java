/*
 * Binds an EmployeeDetailActivity target to its layout by looking up nine required views by id,
 * casting each to its field's type and storing it; no click listeners are attached. Every id must
 * be present or bind fails with a message naming the field. unbind nulls the same nine fields so
 * the target stops referencing views after teardown.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;

 public class EmployeeDetailActivity$$ViewBinder<T extends EmployeeDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.employee_name_tv, "field 'employeeNameTv'");
        target.employeeNameTv = finder.castView(view, R.id.employee_name_tv, "field 'employeeNameTv'");
        view = finder.findRequiredView(source, R.id.employee_code_tv, "field 'employeeCodeTv'");
        target.employeeCodeTv = finder.castView(view, R.id.employee_code_tv, "field 'employeeCodeTv'");
        view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
        target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
        view = finder.findRequiredView(source, R.id.part_tv, "field 'partTv'");
        target.partTv = finder.castView(view, R.id.part_tv, "field 'partTv'");
        view = finder.findRequiredView(source, R.id.department_tv, "field 'departmentTv'");
        target.departmentTv = finder.castView(view, R.id.department_tv, "field 'departmentTv'");
        view = finder.findRequiredView(source, R.id.role_tv, "field 'roleTv'");
        target.roleTv = finder.castView(view, R.id.role_tv, "field 'roleTv'");
        view = finder.findRequiredView(source, R.id.note_tv, "field 'noteTv'");
        target.noteTv = finder.castView(view, R.id.note_tv, "field 'noteTv'");
        view = finder.findRequiredView(source, R.id.employee_state, "field 'employeeState'");
        target.employeeState = finder.castView(view, R.id.employee_state, "field 'employeeState'");
        view = finder.findRequiredView(source, R.id.identity_stv, "field 'identityStv'");
        target.identityStv = finder.castView(view, R.id.identity_stv, "field 'identityStv'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind, so a field added there needs a matching line
        // here.
        target.employeeNameTv = null;
        target.employeeCodeTv = null;
        target.phoneTv = null;
        target.partTv = null;
        target.departmentTv = null;
        target.roleTv = null;
        target.noteTv = null;
        target.employeeState = null;
        target.identityStv = null;
    }
}
