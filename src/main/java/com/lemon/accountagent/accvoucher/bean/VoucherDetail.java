/*
 * Gathers, on top of BaseRootBean, one AsItem, a nested CurrentInfoEntity holding four strings,
 * and a set of lists. Each value is stored and returned by reference through plain accessors.
 */
package com.lemon.accountagent.accvoucher.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

public class VoucherDetail extends BaseRootBean{


    /**
     * Several fields share the exact name of their type, as AsItem and VgItems do. Java resolves
     * the name by context: a bare VgItems in an expression means the field, and in a declaration
     * it means the type.
     */
    private AsItem AsItem;
    private CurrentInfoEntity CurrentInfo;
    /**
     * Every list field starts null rather than empty and stays null unless its setter is called,
     * so code that iterates one must check for null first.
     */
    private List<VgItems> VgItems;
    private List<FcItem> FcItems;
    private List<AATypeItem> AATypeItems;
    private List<AAItem> AAItems;
    private List<AsubItems> AsubItems;
    private List<AsubFcItem> AsubFcItems;

    private List<AsubAAItem> AsubAAItems;

    private List<VTItem> VtItems;

    private List<String> desList;

    public AsItem getAsItem() {
        return AsItem;
    }

    public void setAsItem(AsItem AsItem) {
        this.AsItem = AsItem;
    }

    public List<FcItem> getFcItems() {
        return FcItems;
    }

    public void setFcItems(List<FcItem> FcItems) {
        this.FcItems = FcItems;
    }

    public CurrentInfoEntity getCurrentInfo() {
        return CurrentInfo;
    }

    public void setCurrentInfo(CurrentInfoEntity CurrentInfo) {
        this.CurrentInfo = CurrentInfo;
    }

    public List<VTItem> getVtItems() {
        return VtItems;
    }

    /**
     * Parameters such as vtItems differ from their field names only in case, which is why these
     * setters assign without this.
     */
    public void setVtItems(List<VTItem> vtItems) {
        VtItems = vtItems;
    }

    /**
     * Being a static nested class, it can be created without a VoucherDetail instance. All four
     * values, VNum included, are Strings, whereas VoucherPost keeps VNum as an int.
     */
    public static class CurrentInfoEntity {

        private String PId;
        /**
         * Date and StartDate are plain Strings; no date format is checked or parsed here.
         */
        private String Date;
        private String StartDate;
        private String VNum;

        public String getPId() {
            return PId;
        }

        public void setPId(String PId) {
            this.PId = PId;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getVNum() {
            return VNum;
        }

        public void setVNum(String VNum) {
            this.VNum = VNum;
        }
    }



    public List<AsubItems> getAsubItems() {
        return AsubItems;
    }

    public void setAsubItems(List<AsubItems> asubItems) {
        AsubItems = asubItems;
    }

    public List<AAItem> getAAItems() {
        return AAItems;
    }

    public void setAAItems(List<AAItem> AAItems) {
        this.AAItems = AAItems;
    }

    public List<VgItems> getVgItems() {
        return VgItems;
    }

    public void setVgItems(List<VgItems> vgItems) {
        VgItems = vgItems;
    }

    public List<AsubFcItem> getAsubFcItems() {
        return AsubFcItems;
    }

    public void setAsubFcItems(List<AsubFcItem> asubFcItems) {
        AsubFcItems = asubFcItems;
    }

    public List<AsubAAItem> getAsubAAItems() {
        return AsubAAItems;
    }

    public void setAsubAAItems(List<AsubAAItem> asubAAItems) {
        AsubAAItems = asubAAItems;
    }

    public List<AATypeItem> getAATypeItems() {
        return AATypeItems;
    }

    public void setAATypeItems(List<AATypeItem> AATypeItems) {
        this.AATypeItems = AATypeItems;
    }

    public List<String> getDesList() {
        return desList;
    }

    public void setDesList(List<String> desList) {
        this.desList = desList;
    }
}
