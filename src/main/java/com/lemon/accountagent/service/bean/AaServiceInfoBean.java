/*
 * Wraps a single AaServiceBean as the Data of a BaseBean2 response; getData returns null until it
 * is set.
 */
package com.lemon.accountagent.service.bean;

import com.lemon.accountagent.base.BaseBean2;

public class AaServiceInfoBean extends BaseBean2 {

    private AaServiceBean Data;

    public AaServiceBean getData() {
        return Data;
    }

    public void setData(AaServiceBean data) {
        Data = data;
    }


}
