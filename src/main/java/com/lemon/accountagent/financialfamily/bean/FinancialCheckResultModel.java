/*
 * Response model of a financial checkup: data holds items, which are the check modules with their
 * lineName and state rows, and analysisItems, which holds the red and yellow warning lists.
 * DataBean and every class nested in it implement Serializable, so DataBean can be put into an
 * Intent and read back by FinancialCheckupResultActivity under "data". The red and yellow types
 * share one shape but are separate classes, each with detailItems made of noteDetail lines.
 */
package com.lemon.accountagent.financialfamily.bean;

import com.lemon.accountagent.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 财务体检结果：各模块检查项（items）与风险分析（analysisItems 中的红色、黄色预警）
 */
public class FinancialCheckResultModel extends BaseBean {

    /**
     * The outer model is not Serializable; only this DataBean is passed between screens.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every field type reachable from here must stay Serializable; a field of any other type would
     * make Java serialization throw NotSerializableException when the extra is written.
     */
    public static class DataBean implements Serializable {

        private List<ItemsBean> items;
        /**
         * May be null; the result screen checks it, and each list inside it, before reading.
         */
        private AnalysisItemsBean analysisItems;

        public List<ItemsBean> getItems() {
            return items;
        }

        public AnalysisItemsBean getAnalysisItems() {
            return analysisItems;
        }

        /**
         * moudle："AccountingIntegrity" 账务完整性，"TaxIssue" 税务问题
         */
        public static class ItemsBean implements Serializable {

            /**
             * The result screen matches this key against the literals "AccountingIntegrity" and
             * "TaxIssue", so an unknown key is not shown.
             */
            private String moudle;
            private List<MoudleItemsBean> moudleItems;

            public String getMoudle() {
                return moudle;
            }

            public List<MoudleItemsBean> getMoudleItems() {
                return moudleItems;
            }

            public static class MoudleItemsBean implements Serializable {

                private String lineName;
                private int state;

                public String getLineName() {
                    return lineName;
                }

                public int getState() {
                    return state;
                }
            }
        }

        public static class AnalysisItemsBean implements Serializable {

            /**
             * Either list may be null when absent from the response.
             */
            private List<RedListBean> redList;
            private List<YellowListBean> yellowList;

            public List<RedListBean> getRedList() {
                return redList;
            }

            public List<YellowListBean> getYellowList() {
                return yellowList;
            }

            public static class RedListBean implements Serializable {

                /**
                 * Compared by exact string equality with the result screen's fixed names; a name
                 * not in that set gives no cell a red icon.
                 */
                private String lineName;
                private List<DetailItemsBeanX> detailItems;

                public String getLineName() {
                    return lineName;
                }

                public List<DetailItemsBeanX> getDetailItems() {
                    return detailItems;
                }

                public static class DetailItemsBeanX implements Serializable {

                    private List<NoteDetailBeanX> noteDetail;

                    public List<NoteDetailBeanX> getNoteDetail() {
                        return noteDetail;
                    }

                    /**
                     * lineType：1 标题，2 内容
                     */
                    public static class NoteDetailBeanX implements Serializable {

                        private int lineType;
                        private String msg;

                        public int getLineType() {
                            return lineType;
                        }

                        public String getMsg() {
                            return msg;
                        }
                    }
                }
            }

            public static class YellowListBean implements Serializable {

                /**
                 * Matched the same way as RedListBean.lineName, but counts as red only when no red
                 * entry has the same name.
                 */
                private String lineName;
                private List<DetailItemsBean> detailItems;

                public String getLineName() {
                    return lineName;
                }

                public List<DetailItemsBean> getDetailItems() {
                    return detailItems;
                }

                public static class DetailItemsBean implements Serializable {

                    private List<NoteDetailBean> noteDetail;

                    public List<NoteDetailBean> getNoteDetail() {
                        return noteDetail;
                    }

                    /**
                     * lineType：1 标题，2 内容
                     */
                    public static class NoteDetailBean implements Serializable {

                        private int lineType;
                        private String msg;

                        public int getLineType() {
                            return lineType;
                        }

                        public String getMsg() {
                            return msg;
                        }
                    }
                }
            }
        }
    }
}
