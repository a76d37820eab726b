/*
 * Holds a permission response as a tree. The top level has a status code, a success flag, a
 * message and a Data object. Data says whether the user is a super admin or an admin and lists
 * modules. Each module has an int id, a CtrlAll flag and its pages, and each page has a text, a
 * name and its actions, each with an id, a name and an enabled flag. The classes only store and
 * return values, with no checks, so any list or object that is never set stays null.
 */
package com.lemon.accountagent.login.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

public class PermissionBean extends BaseRootBean {


    private int StatusCode;
    private DataBean Data;
    /**
     * Message is typed Object, so a caller must check its runtime type before treating it as text.
     */
    private Object Message;
    private boolean Success;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    /**
     * The permission payload: the two admin flags plus one entry per module.
     */
    public static class DataBean {

        private boolean IsSuperAdmin;
        private boolean IsAdmin;
        private List<ModulesBean> Modules;

        /**
         * The accessors repeat the Is prefix (isIsSuperAdmin, isIsAdmin) because the fields
         * themselves are named IsSuperAdmin and IsAdmin, and callers must use these exact
         * spellings.
         */
        public boolean isIsSuperAdmin() {
            return IsSuperAdmin;
        }

        public void setIsSuperAdmin(boolean IsSuperAdmin) {
            this.IsSuperAdmin = IsSuperAdmin;
        }

        public boolean isIsAdmin() {
            return IsAdmin;
        }

        public void setIsAdmin(boolean IsAdmin) {
            this.IsAdmin = IsAdmin;
        }

        /**
         * Returns the stored list itself, so a caller's changes to it are seen by every later
         * reader of this bean.
         */
        public List<ModulesBean> getModules() {
            return Modules;
        }

        public void setModules(List<ModulesBean> Modules) {
            this.Modules = Modules;
        }

        /**
         * One module's permissions: Module is a plain int id, and CtrlAll is a single flag stored
         * next to the per-page list, with no logic here tying the two together.
         */
        public static class ModulesBean {

            private int Module;
            private boolean CtrlAll;
            private List<PagesBean> Pages;

            public int getModule() {
                return Module;
            }

            public void setModule(int Module) {
                this.Module = Module;
            }

            public boolean isCtrlAll() {
                return CtrlAll;
            }

            public void setCtrlAll(boolean CtrlAll) {
                this.CtrlAll = CtrlAll;
            }

            public List<PagesBean> getPages() {
                return Pages;
            }

            public void setPages(List<PagesBean> Pages) {
                this.Pages = Pages;
            }

            /**
             * A page inside a module, with a display text, a name and the actions available on
             * that page.
             */
            public static class PagesBean {

                private String PageText;
                private String PageName;
                private List<ActionsBean> Actions;

                public String getPageText() {
                    return PageText;
                }

                public void setPageText(String PageText) {
                    this.PageText = PageText;
                }

                public String getPageName() {
                    return PageName;
                }

                public void setPageName(String PageName) {
                    this.PageName = PageName;
                }

                public List<ActionsBean> getActions() {
                    return Actions;
                }

                public void setActions(List<ActionsBean> Actions) {
                    this.Actions = Actions;
                }

                /**
                 * The leaf of the tree: one action with its numeric id, its name and whether it is
                 * enabled.
                 */
                public static class ActionsBean {

                    private int ActionId;
                    private boolean Enabled;
                    private String ActionName;

                    public int getActionId() {
                        return ActionId;
                    }

                    public void setActionId(int ActionId) {
                        this.ActionId = ActionId;
                    }

                    public boolean isEnabled() {
                        return Enabled;
                    }

                    public void setEnabled(boolean Enabled) {
                        this.Enabled = Enabled;
                    }

                    public String getActionName() {
                        return ActionName;
                    }

                    public void setActionName(String ActionName) {
                        this.ActionName = ActionName;
                    }
                }
            }
        }
    }
}
