/*
 * Holds the single Result flag that BindSocialAccountActivity reads after a bind or unbind
 * request.
 */
package com.lemon.accountagent.login.model;

import com.lemon.accountagent.base.BaseRootBean;

public class BindSocialBean extends BaseRootBean{

    private boolean Result;

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }
}
