/*
 * A picker option whose displayed text is cardNo; id is stored but this class never reads it.
 */
package com.lemon.invoice.beans;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 选择器中的一项（发票日期筛选）
 */
public class CardBean implements IPickerViewData {

    private int id;
    private String cardNo;

    public CardBean(int id, String cardNo) {
        this.id = id;
        this.cardNo = cardNo;
    }

    @Override
    public String getPickerViewText() {
        return cardNo;
    }
}
