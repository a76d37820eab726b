/*
 * Declares no members of its own; all its state and behaviour are inherited from BaseBean.
 */
package com.lemon.accountagent.mineFragment.bean;

import com.lemon.accountagent.base.BaseBean;

public class FeedBackBean extends BaseBean {
}
