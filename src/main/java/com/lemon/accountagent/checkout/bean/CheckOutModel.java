/*
 * Holds the reply to a checkout check. State and Msg describe the reply as a whole, and Obj holds
 * ObjBean entries. Each entry names a Project and carries pass and error flags with its own Msg.
 * Unlike the other reply beans here, it does not extend BaseRootBean.
 */
package com.lemon.accountagent.checkout.bean;

import java.util.List;

public class CheckOutModel {

    private int State;
    private String Msg;
    private List<ObjBean> Obj;

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<ObjBean> getObj() {
        return Obj;
    }

    public void setObj(List<ObjBean> Obj) {
        this.Obj = Obj;
    }

    /**
     * Static nested, so entries exist without an outer CheckOutModel.
     */
    public static class ObjBean {

        /**
         * The spelling IsPaased carries into isIsPaased and setIsPaased, so callers must use that
         * form.
         */
        private boolean IsPaased;
        private String Msg;
        private boolean IsError;
        private String Project;

        public boolean isIsPaased() {
            return IsPaased;
        }

        public void setIsPaased(boolean IsPaased) {
            this.IsPaased = IsPaased;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public boolean isIsError() {
            return IsError;
        }

        public void setIsError(boolean IsError) {
            this.IsError = IsError;
        }

        public String getProject() {
            return Project;
        }

        public void setProject(String Project) {
            this.Project = Project;
        }
    }
}
