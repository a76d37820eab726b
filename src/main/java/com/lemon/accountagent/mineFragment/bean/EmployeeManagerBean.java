/*
 * Declares no members of its own; everything it has is inherited from BaseRootBean.
 */
package com.lemon.accountagent.mineFragment.bean;

import com.lemon.accountagent.base.BaseRootBean;

public class EmployeeManagerBean extends BaseRootBean{
}
