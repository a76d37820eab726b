/*
 * Write-only holder: with no getter, only field-based serialization can read the Ids list.
 */
package com.lemon.accountagent.outdoorwork;

import java.util.List;

/**
 * 完成外勤的请求参数：要完成的外勤 id
 */
public class OutdoorWorkComplete {

    private List<Integer> Ids;

    public void setIds(List<Integer> ids) {
        Ids = ids;
    }
}
