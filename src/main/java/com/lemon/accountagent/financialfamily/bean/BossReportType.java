/*
 * One report section, sitting between BossReportMoudle above and BossReport lines below. It holds
 * a string line ID, a name, an int drawing type, a unit and the list of lines. Its line ID is a
 * String, whereas BossReport and BossReportMoudle use long, so IDs need conversion to be compared
 * across levels.
 */
package com.lemon.accountagent.financialfamily.bean;

import java.util.List;

public class BossReportType {
    private String lineId;
    private String detailName;
    /**
     * A plain int with no defined set of values in this class; the code that draws the section
     * decides what each number means.
     */
    private int drawingType;
    private String unit;
    private List<BossReport> detailItems;

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setDrawingType(int drawingType) {
        this.drawingType = drawingType;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setDetailItems(List<BossReport> detailItems) {
        this.detailItems = detailItems;
    }

    public String getLineId() {
        return lineId;
    }

    public String getDetailName() {
        return detailName;
    }

    public int getDrawingType() {
        return drawingType;
    }

    public String getUnit() {
        return unit;
    }

    public List<BossReport> getDetailItems() {
        return detailItems;
    }

    @Override
    public String toString() {
        // Omits lineId and begins with ", " after the brace; detailItems are printed through
        // BossReport.toString.
        return "BossReportType{" +
                ", detailName='" + detailName + '\'' +
                ", drawingType=" + drawingType +
                ", unit='" + unit + '\'' +
                ", detailItems=" + detailItems +
                '}';
    }
}
