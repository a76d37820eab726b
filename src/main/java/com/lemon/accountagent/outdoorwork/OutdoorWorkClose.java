/*
 * Write-only holder: with no getter, only field-based serialization can read the Works list.
 */
package com.lemon.accountagent.outdoorwork;

import java.util.List;

/**
 * 关闭外勤的请求参数：要关闭的外勤 id
 */
public class OutdoorWorkClose {

    private List<Integer> Works;

    public void setWorks(List<Integer> works) {
        Works = works;
    }
}
