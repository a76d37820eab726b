/*
 * Renders a scrollable list of report sections, each drawn in one of five ways chosen by its
 * drawing type: a pie chart with up to three legend rows, three name/value pairs, two horizontal
 * bars with two sub rows each, up to six vertical bars, or a line chart. getItemViewType returns
 * the section's drawing type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder back and fills it. All methods read the shared mList, which
 * refresh swaps out. mMaxWidth, set by the constructor, and the fixed mMaxHeight are the pixel
 * lengths of the longest horizontal and tallest vertical bar. Pie slices and legend percentages
 * come from setList and line points from setLineList; both hand their results to ChartUtil or
 * LineChartManager.
 */
package com.lemon.accountagent.financialfamily.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.lemon.accountagent.R;
import com.lemon.accountagent.financialfamily.bean.BossReport;
import com.lemon.accountagent.financialfamily.bean.BossReportType;
import com.lemon.accountagent.util.ChartUtil;
import com.lemon.accountagent.util.LineChartManager;
import com.lemon.accountagent.view.CustomTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 1 饼状图
 * 2 平行主子
 * 3 上下主子
 * 4 柱状图
 * 5 折线图
 */

public class BossReportInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created once in the constructor from the given context and reused for every inflate.
     */
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Sections to render, one per row; each supplies a drawing type, title, unit and detail items.
     * getItemCount tolerates null, but every other method indexes into it directly.
     */
    private ArrayList<BossReportType> mList;

    //布局类型
    private final int Pie = 1;
    private final int Number = 2;
    private final int HLine = 3;
    private final int VLine = 4;
    private final int Line = 5;
    /**
     * Pixel height given to the tallest vertical bar; every other bar is scaled against it.
     */
    private int mMaxHeight = 300;
    /**
     * Pixel width given to the longer horizontal bar; it stays 0 until the constructor sets it
     * from the width argument.
     */
    private int mMaxWidth = 0;

    /**
     * The list is kept by reference, not copied, so later changes to it show up on the next bind.
     */
    public BossReportInnerAdapter(Context context, ArrayList<BossReportType> list, int width) {
        mContext = context;
        mList = list;
        mMaxWidth = width;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The viewType passed in is whatever getItemViewType returned, so each case inflates the
     * layout for one drawing type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case Pie:
                View viewPie = mInflater.inflate(R.layout.item_bossreport_pie, parent, false);
                return new ViewHolderPie(viewPie);
            case Number:
                View viewNumber = mInflater.inflate(R.layout.item_bossreport_number, parent, false);
                return new ViewHolderNumber(viewNumber);
            case HLine:
                View viewHLine = mInflater.inflate(R.layout.item_bossreport_hline, parent, false);
                return new ViewHolderHLine(viewHLine);
            case VLine:
                View viewVLine = mInflater.inflate(R.layout.item_bossreport_vline, parent, false);
                return new ViewHolderVLine(viewVLine);
            case Line:
                View viewLine = mInflater.inflate(R.layout.item_bossreport_line, parent, false);
                return new ViewHolderLine(viewLine);
            // An unknown drawing type still gets the vertical-bar layout; onBindViewHolder has no
            // case for it, so its views keep their inflated content.
            default:
                View viewDefault = mInflater.inflate(R.layout.item_bossreport_vline, parent, false);
                return new ViewHolderVLine(viewDefault);
        }
    }

    /**
     * Each case indexes detail items by fixed position and needs enough of them. Pie needs at
     * least one, Number at least three, HLine two items with two sub items each, VLine at most
     * six, and Line needs numeric months and values.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        String detailTitle = mList.get(position).getDetailName();
        List<BossReport> bossReportList = mList.get(position).getDetailItems();

        switch (getItemViewType(position)) {
            case Pie:
                ViewHolderPie holderPie = (ViewHolderPie) holder;
                holderPie.tvTitle.setText(detailTitle);
                //总计
                holderPie.tvTotal.setText(bossReportList.get(0).getTotalShow());

                // Besides building the chart data, setList fills or hides the three legend rows.
                // It returns null when no listed item has a nonzero total; then the placeholder
                // replaces both chart and legend.
                PieData data = setList(bossReportList, holderPie);
                if (data != null) {
                    holderPie.pieZero.setVisibility(View.GONE);
                    holderPie.pieChart.setVisibility(View.VISIBLE);
                    holderPie.llValue.setVisibility(View.VISIBLE);
                    ChartUtil.initPieChart(holderPie.pieChart, data);
                } else {
                    holderPie.pieChart.setVisibility(View.GONE);
                    holderPie.llValue.setVisibility(View.GONE);
                    holderPie.pieZero.setVisibility(View.VISIBLE);
                }

                // Every branch sets visibility explicitly because holders are recycled, so a
                // divider hidden for the last row would otherwise stay hidden elsewhere.
                removeDriver(holderPie.driver, position);
                break;
            case Number:
                ViewHolderNumber holderNumber = (ViewHolderNumber) holder;
                holderNumber.tvTitle.setText(detailTitle);
                //第一个数据，正负
                holderNumber.tvName1.setText(bossReportList.get(0).getLineName());
                holderNumber.tvValue1.setText(bossReportList.get(0).getTotalShow());
                // The first value is colored by sign: negative green, positive red, exactly zero
                // near black.
                double total = bossReportList.get(0).getTotal();
                if (total < 0) {
                    holderNumber.tvValue1.setTextColor(Color.rgb(1, 194, 87));
                } else if (total > 0) {
                    holderNumber.tvValue1.setTextColor(Color.rgb(255, 39, 65));
                } else {
                    holderNumber.tvValue1.setTextColor(Color.rgb(13, 13, 13));
                }

                // The second and third pairs are shown as given, with no sign coloring.
                holderNumber.tvName2.setText(bossReportList.get(1).getLineName());
                holderNumber.tvValue2.setText(bossReportList.get(1).getTotalShow());

                holderNumber.tvName3.setText(bossReportList.get(2).getLineName());
                holderNumber.tvValue3.setText(bossReportList.get(2).getTotalShow());

                removeDriver(holderNumber.driver, position);
                break;
            case HLine:
                ViewHolderHLine holderHLine = (ViewHolderHLine) holder;
                holderHLine.tvTitle.setText(detailTitle);

                holderHLine.tvArName.setText(bossReportList.get(0).getLineName());
                holderHLine.tvArValue.setText(bossReportList.get(0).getTotalShow());
                // Each of the two main items must carry at least two sub items; only the first two
                // are shown, each name followed by a colon.
                List<BossReport> subListAr = bossReportList.get(0).getSubDetailItems();
                double totalAr = bossReportList.get(0).getTotal();
                holderHLine.tvArName1.setText(subListAr.get(0).getLineName() + ":");
                holderHLine.tvArValue1.setText(subListAr.get(0).getTotalShow());
                holderHLine.tvArName2.setText(subListAr.get(1).getLineName() + ":");
                holderHLine.tvArValue2.setText(subListAr.get(1).getTotalShow());

                holderHLine.tvApName.setText(bossReportList.get(1).getLineName());
                holderHLine.tvApValue.setText(bossReportList.get(1).getTotalShow());
                List<BossReport> subListAp = bossReportList.get(1).getSubDetailItems();
                double totalAp = bossReportList.get(1).getTotal();
                holderHLine.tvApName1.setText(subListAp.get(0).getLineName() + ":");
                holderHLine.tvApValue1.setText(subListAp.get(0).getTotalShow());
                holderHLine.tvApName2.setText(subListAp.get(1).getLineName() + ":");
                holderHLine.tvApValue2.setText(subListAp.get(1).getTotalShow());

                //转为绝对值画图
                double absAr = Math.abs(totalAr);
                double absAp = Math.abs(totalAp);

                //控制图表宽度最大值
                LinearLayout.LayoutParams paramsAr = (LinearLayout.LayoutParams) holderHLine.tvArBar.getLayoutParams();
                // The layout params are changed in place and set back on the view, which applies
                // the new width. Holders are recycled, so every branch below writes a width for
                // both bars.
                LinearLayout.LayoutParams paramsAp = (LinearLayout.LayoutParams) holderHLine.tvApBar.getLayoutParams();
                // The bar with the larger magnitude gets the full mMaxWidth and the other is
                // scaled to it. Example: mMaxWidth 600, totalAr -300, totalAp 100 gives a hollow
                // yellow bar of 600 and a solid blue bar of 600*100/300 = 200. Solid marks a
                // positive total, hollow a negative one.
                if (absAr > absAp) {
                    if (totalAr > 0) {
                        holderHLine.tvArBar.setBackgroundResource(R.drawable.bg_yellow_bar);
                    } else {
                        holderHLine.tvArBar.setBackgroundResource(R.drawable.bg_yellow_bar_hollow);
                    }
                    paramsAr.width = mMaxWidth;
                    holderHLine.tvArBar.setLayoutParams(paramsAr);

                    //ap为0的时候要显示灰色分割
                    if (absAp == 0) {
                        holderHLine.tvApBar.setBackgroundResource(R.drawable.bg_gray_bar);
                        paramsAp.width = 10;
                    } else {
                        if (totalAp > 0) {
                            holderHLine.tvApBar.setBackgroundResource(R.drawable.bg_blue_bar);
                        } else {
                            holderHLine.tvApBar.setBackgroundResource(R.drawable.bg_blue_bar_hollow);
                        }
                        paramsAp.width = (int) (mMaxWidth * absAp / absAr);
                    }
                    holderHLine.tvApBar.setLayoutParams(paramsAp);
                } else if (absAp > absAr) {
                    //ar为0的时候要显示灰色分割
                    if (absAr == 0) {
                        holderHLine.tvArBar.setBackgroundResource(R.drawable.bg_gray_bar);
                        paramsAr.width = 10;
                    } else {
                        if (totalAr > 0) {
                            holderHLine.tvArBar.setBackgroundResource(R.drawable.bg_yellow_bar);
                        } else {
                            holderHLine.tvArBar.setBackgroundResource(R.drawable.bg_yellow_bar_hollow);
                        }
                        paramsAr.width = (int) (mMaxWidth * absAr / absAp);
                    }
                    holderHLine.tvArBar.setLayoutParams(paramsAr);

                    if (totalAp > 0) {
                        holderHLine.tvApBar.setBackgroundResource(R.drawable.bg_blue_bar);
                    } else {
                        holderHLine.tvApBar.setBackgroundResource(R.drawable.bg_blue_bar_hollow);
                    }
                    paramsAp.width = mMaxWidth;
                    holderHLine.tvApBar.setLayoutParams(paramsAp);
                } else {
                    //第一个为0的时候要显示灰色分割
                    if (absAr == 0) {
                        holderHLine.tvArBar.setBackgroundResource(R.drawable.bg_gray_bar);
                        paramsAr.width = 10;
                        holderHLine.tvArBar.setLayoutParams(paramsAr);
                    } else {
                        if (totalAr > 0) {
                            holderHLine.tvArBar.setBackgroundResource(R.drawable.bg_yellow_bar);
                        } else {
                            holderHLine.tvArBar.setBackgroundResource(R.drawable.bg_yellow_bar_hollow);
                        }
                        paramsAr.width = mMaxWidth;
                        holderHLine.tvArBar.setLayoutParams(paramsAr);
                    }

                    //第二个为0的时候要显示灰色分割
                    if (absAp == 0) {
                        holderHLine.tvApBar.setBackgroundResource(R.drawable.bg_gray_bar);
                        paramsAp.width = 10;
                        holderHLine.tvApBar.setLayoutParams(paramsAp);
                    } else {
                        if (totalAp > 0) {
                            holderHLine.tvApBar.setBackgroundResource(R.drawable.bg_blue_bar);
                        } else {
                            holderHLine.tvApBar.setBackgroundResource(R.drawable.bg_blue_bar_hollow);
                        }
                        paramsAp.width = mMaxWidth;
                        holderHLine.tvApBar.setLayoutParams(paramsAp);
                    }
                }

                removeDriver(holderHLine.driver, position);
                break;
            case VLine:
                ViewHolderVLine holderVLine = (ViewHolderVLine) holder;
                holderVLine.tvTitle.setText(detailTitle);
                // The VLine case does not call removeDriver; its holder has no divider view.
                holderVLine.tvUnit.setText("单位：" + mList.get(position).getUnit());

                // highTotal becomes the largest absolute total and is the scale for all bars. When
                // it stays 0, every value is 0 and the zero branch below skips the division.
                double highTotal = 0;
                for (int i = 0; i < bossReportList.size(); i++) {
                    double value = Math.abs(bossReportList.get(i).getTotal());
                    if (value > highTotal) {
                        highTotal = value;
                    }
                }

                // tvMonths, tvValues and tvBars hold six slots each, so an item list longer than
                // six would index past them. Slots beyond the list keep whatever a previous bind
                // put there.
                for (int i = 0; i < bossReportList.size(); i++) {
                    double value = bossReportList.get(i).getTotal();
                    double valueOld = Math.abs(value);

                    holderVLine.tvMonths.get(i).setText(bossReportList.get(i).getMonth());
                    holderVLine.tvValues.get(i).setText(bossReportList.get(i).getTotalShow());

                    //控制图表高度最大值
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holderVLine.tvBars.get(i).getLayoutParams();
                    // A zero total still shows a 10 px gray bar, so the slot is never empty.
                    if (valueOld == 0) {
                        params.height = 10;
                        holderVLine.tvBars.get(i).setBackgroundResource(R.drawable.bg_gray_bar);
                    } else {
                        // Example: mMaxHeight 300 with totals 50 and -200 gives highTotal 200, so
                        // the bars are 75 px solid blue and 300 px hollow blue.
                        params.height = (int) (mMaxHeight * valueOld / highTotal);
                        if (value > 0) {
                            holderVLine.tvBars.get(i).setBackgroundResource(R.drawable.bg_blue_bar);
                        } else {
                            holderVLine.tvBars.get(i).setBackgroundResource(R.drawable.bg_blue_bar_hollow);
                        }
                    }
                    holderVLine.tvBars.get(i).setLayoutParams(params);
                }

                break;
            case Line:
                ViewHolderLine holderLine = (ViewHolderLine) holder;
                holderLine.tvTitle.setText(mList.get(position).getDetailName());
                // The note shown under the title is taken from the first detail item only.
                holderLine.tvNote.setText(bossReportList.get(0).getNote());

                // Turns off the chart's description label before the data and style are applied.
                holderLine.lineChart.getDescription().setEnabled(false);

                // The unit is passed in so setLineList can strip it from each display string
                // before parsing the number.
                LineData lineData = setLineList(bossReportList, mList.get(position).getUnit());
                LineChartManager.initDataStyle(holderLine.lineChart, lineData, mContext);
                break;
        }

    }

    /**
     * Hides the divider under the last row and shows it for every other row.
     */
    private void removeDriver(View view, int position) {
        if (position == mList.size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds pie slices from the first item's note. The text after the first "=" is split on "+"
     * to give the wanted names in order; for example "X=A+B+C" gives A, B, C. Without any "=",
     * indexOf returns -1 and the whole note is used. Item 0 is skipped when matching, and its
     * total is shown separately.
     */
    private PieData setList(List<BossReport> bossReportList, ViewHolderPie holderPie) {

        //排列显示项目
        String note = bossReportList.get(0).getNote();
        note = note.substring(note.indexOf("=") + 1);
        String[] strName = note.split("\\+");
        List<String> listName = Arrays.asList(strName);

        List<PieEntry> entries = new ArrayList<>();
        List<Float> list = new ArrayList<>();
        List<String> listshow = new ArrayList<>();
        List<String> listKey = new ArrayList<>();

        int count = 0;
        float total = 0;
        for (int j = 0; j < listName.size(); j++) {

            for (int i = 1; i < bossReportList.size(); i++) {
                String lineName = bossReportList.get(i).getLineName();

                // Only the first item whose line name equals the wanted name is used. A name with
                // no matching item is dropped, and so is a matched item whose total is exactly
                // zero.
                if (lineName.equals(listName.get(j))) {
                    String totalShow = bossReportList.get(i).getTotalShow();
                    float newTotal = (float) bossReportList.get(i).getTotal();

                    //不显示总计和为0的key
                    if (newTotal != 0) {
                        // count and total cover positive totals only; list, listKey and listshow
                        // keep every nonzero entry in note order.
                        if (newTotal > 0) {
                            count++;
                            total = total + newTotal;
                        }

                        list.add(newTotal);
                        listKey.add(lineName);
                        listshow.add(totalShow);
                    }
                    break;
                }
            }
        }

        //是否有负值的判断
        int plusCount = listshow.size();
        if (plusCount > 0) {
            // When every kept total is negative, slices use absolute values and total becomes the
            // sum of those absolute values.
            if (count == 0) {
                for (int i = 0; i < plusCount; i++) {
                    float newTotal = list.get(i);
                    float newTotal2 = Math.abs(newTotal);
                    total = total + newTotal2;
                    PieEntry entry = new PieEntry(newTotal2, listKey.get(i));
                    entries.add(entry);
                }
            } else {
                float highTotal = 0;
                // In a mix, each negative entry gets a slice worth a tenth of an enlarged whole.
                // Example: positives 60 and 30 (total 90) and one negative give highTotal =
                // 90*100/(100-10) = 100, so the negative slice is 10 and the pie splits 60/30/10.
                highTotal = total * 100 / (100 - (plusCount - count) * 10);

                for (int i = 0; i < plusCount; i++) {
                    float newTotal = list.get(i);

                    if (list.get(i) < 0) {
                        newTotal = highTotal / 10;
                    }

                    PieEntry entry = new PieEntry(newTotal, listKey.get(i));
                    entries.add(entry);
                }
            }
        }

        // Only the first three kept entries get legend rows, though more entries still become
        // slices. Negative entries show their display text without a percentage; positive
        // percentages are taken against the positive-only total.
        int num1 = 0;
        int num2 = 0;
        int num3 = 0;
        if (plusCount > 0) {
            holderPie.llValue1.setVisibility(View.VISIBLE);
            holderPie.tvKey1.setText(listKey.get(0) + "：");
            float newTotal1 = list.get(0);
            if (newTotal1 < 0) {
                //负值
                customTextView(holderPie.tvValue1, listshow.get(0));
            } else {
                num1 = Math.round(newTotal1 * 100 / total);
                customTextView(holderPie.tvValue1, listshow.get(0) + "（" + num1 + "%）");
            }
        } else {
            holderPie.llValue1.setVisibility(View.GONE);
        }
        if (plusCount > 1) {
            holderPie.llValue2.setVisibility(View.VISIBLE);
            holderPie.tvKey2.setText(listKey.get(1) + "：");
            float newTotal2 = list.get(1);
            if (newTotal2 < 0) {
                //负值
                customTextView(holderPie.tvValue2, listshow.get(1));
            } else {
                // With exactly two rows, the second percent is the remainder so the pair always
                // adds up to 100.
                if (plusCount == 2) {
                    num2 = 100 - num1;
                } else {
                    num2 = Math.round(newTotal2 * 100 / total);
                }
                customTextView(holderPie.tvValue2, listshow.get(1) + "（" + num2 + "%）");
            }
        } else {
            holderPie.llValue2.setVisibility(View.GONE);
        }
        if (plusCount > 2) {
            holderPie.llValue3.setVisibility(View.VISIBLE);
            holderPie.tvKey3.setText(listKey.get(2) + "：");
            float newTotal3 = list.get(2);
            if (newTotal3 < 0) {
                //负值
                customTextView(holderPie.tvValue3, listshow.get(2));
            } else {
                // The third percent is the remainder after the first two. Example: three totals of
                // 1 give round(33.3) = 33, 33, then 100 - 33 - 33 = 34.
                num3 = 100 - num1 - num2;
                customTextView(holderPie.tvValue3, listshow.get(2) + "（" + num3 + "%）");
            }
        } else {
            holderPie.llValue3.setVisibility(View.GONE);
        }

        // The legend rows are updated before this return, so an empty result still hides all three
        // rows.
        if (plusCount == 0) {
            return null;
        }

        //2个或2个以上的时候，改变次序,保持跟TextView一致
        if (plusCount > 1) {
            // Each list is rotated by one so the first entry moves to the end, for example A, B, C
            // becomes B, C, A. entries, list and listshow stay aligned index by index.
            entries.add(entries.get(0));
            entries.remove(0);
            list.add(list.get(0));
            list.remove(0);
            listshow.add(listshow.get(0));
            listshow.remove(0);
        }

        PieData pieData = ChartUtil.setPieData(entries, list, listshow);
        return pieData;
    }

    /**
     * Sets the text at 16sp, then posts a check that runs after the view has been laid out. If the
     * last line is ellipsized, the same text is set again, which makes the view lay itself out
     * once more.
     */
    private void customTextView(final CustomTextView tv, final String value) {
        tv.setText(value);
        tv.setTextSize(16);
        tv.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = tv.getLayout();
                int ellipsisCount = 0;
                if (layout != null) {
                    ellipsisCount = layout.getEllipsisCount(tv.getLineCount() - 1);
                }
                if (ellipsisCount > 0) {
                    tv.setText(value);
                }
            }
        });

    }

    /**
     * Builds one line-chart point per detail item, with the month parsed as an int for x and the
     * display total, with every occurrence of the unit removed, parsed as a float for y. Example:
     * "12.5k" with unit "k" gives 12.5. A month or total that does not parse throws
     * NumberFormatException.
     */
    private LineData setLineList(List<BossReport> bossReportList, String unit) {

        List<Entry> entries = new ArrayList<>();
        //折线点的颜色
        List<Integer> listFill = new ArrayList<>();
        //折线上的数值颜色
        List<Integer> listValue = new ArrayList<>();

        for (int i = 0; i < bossReportList.size(); i++) {
            BossReport bossReport = bossReportList.get(i);
            int month = Integer.parseInt(bossReport.getMonth());
            float total = Float.parseFloat(bossReport.getTotalShow().replace(unit, ""));

            // Negative points and their value labels are green; other points are blue with
            // near-black labels. Both color lists stay index-aligned with entries.
            if (total < 0) {
                listFill.add(Color.rgb(1, 194, 87));
                listValue.add(Color.rgb(1, 194, 87));
            } else {
                listFill.add(Color.rgb(7, 128, 216));
                listValue.add(Color.rgb(13, 13, 13));
            }

            Entry entry = new Entry(month, total);
            entries.add(entry);
        }

        LineData data = LineChartManager.initSingleLineChart(mContext, entries, unit,
                listFill, listValue);
        return data;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before data arrives.
        return mList == null ? 0 : mList.size();
    }

    //利用接口来判断当前对应的item应该是哪种item
    @Override
    public int getItemViewType(int position) {
        // The same value selects the layout in onCreateViewHolder and the branch in
        // onBindViewHolder, which is why the holder casts there match.
        return mList.get(position).getDrawingType();
    }

    /**
     * Replaces the list reference and rebinds every row; with no diff, no item animations run.
     */
    public void refresh(ArrayList<BossReportType> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Holds the pie row's views, looked up once at creation so rebinds only set content and
     * visibility.
     */
    static class ViewHolderPie extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvTotal;
        private PieChart pieChart;

        /**
         * pieZero is the placeholder shown in place of the chart and legend when setList returns
         * null.
         */
        private View pieZero;
        private View driver;

        /**
         * llValue wraps the whole legend, and llValue1 to llValue3 are the individual rows that
         * setList shows or hides.
         */
        private LinearLayout llValue;
        private LinearLayout llValue1;
        private LinearLayout llValue2;
        private LinearLayout llValue3;

        private TextView tvKey1;
        private TextView tvKey2;
        private TextView tvKey3;

        /**
         * These value views are CustomTextView because customTextView needs that type for its
         * post-layout ellipsis check.
         */
        private CustomTextView tvValue1;
        private CustomTextView tvValue2;
        private CustomTextView tvValue3;

        public ViewHolderPie(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTotal = (TextView) view.findViewById(R.id.tv_total);
            pieChart = (PieChart) view.findViewById(R.id.piechart);

            pieZero = view.findViewById(R.id.pieZero);
            driver = view.findViewById(R.id.driver);

            llValue = (LinearLayout) view.findViewById(R.id.ll_pie_value);
            llValue1 = (LinearLayout) view.findViewById(R.id.ll_pie_value1);
            llValue2 = (LinearLayout) view.findViewById(R.id.ll_pie_value2);
            llValue3 = (LinearLayout) view.findViewById(R.id.ll_pie_value3);

            tvKey1 = (TextView) view.findViewById(R.id.tv_pie_key1);
            tvKey2 = (TextView) view.findViewById(R.id.tv_pie_key2);
            tvKey3 = (TextView) view.findViewById(R.id.tv_pie_key3);

            tvValue1 = (CustomTextView) view.findViewById(R.id.tv_pie_value1);
            tvValue2 = (CustomTextView) view.findViewById(R.id.tv_pie_value2);
            tvValue3 = (CustomTextView) view.findViewById(R.id.tv_pie_value3);
        }
    }

    /**
     * Holds the title and three name/value pairs; only the first value's color changes with its
     * sign.
     */
    static class ViewHolderNumber extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvName1;
        private TextView tvValue1;
        private TextView tvName2;
        private TextView tvValue2;
        private TextView tvName3;
        private TextView tvValue3;
        private View driver;

        public ViewHolderNumber(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvName1 = (TextView) view.findViewById(R.id.tv_name1);
            tvValue1 = (TextView) view.findViewById(R.id.tv_value1);
            tvName2 = (TextView) view.findViewById(R.id.tv_name2);
            tvValue2 = (TextView) view.findViewById(R.id.tv_value2);
            tvName3 = (TextView) view.findViewById(R.id.tv_name3);
            tvValue3 = (TextView) view.findViewById(R.id.tv_value3);
            driver = view.findViewById(R.id.driver);
        }
    }

    /**
     * The Ar and Ap bars are TextViews used as colored bars; binding sets their background and
     * width, not their text.
     */
    static class ViewHolderHLine extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvArName;
        private TextView tvArBar;
        private TextView tvArValue;
        private TextView tvArName1;
        private TextView tvArValue1;
        private TextView tvArName2;
        private TextView tvArValue2;

        private TextView tvApName;
        private TextView tvApBar;
        private TextView tvApValue;
        private TextView tvApName1;
        private TextView tvApValue1;
        private TextView tvApName2;
        private TextView tvApValue2;

        private View driver;

        public ViewHolderHLine(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvArName = (TextView) view.findViewById(R.id.tv_ar_name);
            tvArBar = (TextView) view.findViewById(R.id.tv_ar_bar);
            tvArValue = (TextView) view.findViewById(R.id.tv_ar_value);
            tvArName1 = (TextView) view.findViewById(R.id.tv_ar_name1);
            tvArValue1 = (TextView) view.findViewById(R.id.tv_ar_value1);
            tvArName2 = (TextView) view.findViewById(R.id.tv_ar_name2);
            tvArValue2 = (TextView) view.findViewById(R.id.tv_ar_value2);

            tvApName = (TextView) view.findViewById(R.id.tv_ap_name);
            tvApBar = (TextView) view.findViewById(R.id.tv_ap_bar);
            tvApValue = (TextView) view.findViewById(R.id.tv_ap_value);
            tvApName1 = (TextView) view.findViewById(R.id.tv_ap_name1);
            tvApValue1 = (TextView) view.findViewById(R.id.tv_ap_value1);
            tvApName2 = (TextView) view.findViewById(R.id.tv_ap_name2);
            tvApValue2 = (TextView) view.findViewById(R.id.tv_ap_value2);

            driver = view.findViewById(R.id.driver);
        }
    }

    /**
     * Six fixed month/bar/value slots. They are also collected into the lists in the same order,
     * so index i addresses all three views for the i-th detail item.
     */
    static class ViewHolderVLine extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvUnit;

        /**
         * Filled in the constructor and never changed afterwards.
         */
        private List<TextView> tvMonths = new ArrayList<>();
        private List<TextView> tvValues = new ArrayList<>();
        private List<TextView> tvBars = new ArrayList<>();

        private TextView tvMonth1;
        private TextView tvBar1;
        private TextView tvValue1;

        private TextView tvMonth2;
        private TextView tvBar2;
        private TextView tvValue2;

        private TextView tvMonth3;
        private TextView tvBar3;
        private TextView tvValue3;

        private TextView tvMonth4;
        private TextView tvBar4;
        private TextView tvValue4;

        private TextView tvMonth5;
        private TextView tvBar5;
        private TextView tvValue5;

        private TextView tvMonth6;
        private TextView tvBar6;
        private TextView tvValue6;

        public ViewHolderVLine(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvUnit = (TextView) view.findViewById(R.id.tv_unit);

            tvMonth1 = (TextView) view.findViewById(R.id.tv_month1);
            tvBar1 = (TextView) view.findViewById(R.id.tv_bar1);
            tvValue1 = (TextView) view.findViewById(R.id.tv_value1);

            tvMonth2 = (TextView) view.findViewById(R.id.tv_month2);
            tvBar2 = (TextView) view.findViewById(R.id.tv_bar2);
            tvValue2 = (TextView) view.findViewById(R.id.tv_value2);

            tvMonth3 = (TextView) view.findViewById(R.id.tv_month3);
            tvBar3 = (TextView) view.findViewById(R.id.tv_bar3);
            tvValue3 = (TextView) view.findViewById(R.id.tv_value3);

            tvMonth4 = (TextView) view.findViewById(R.id.tv_month4);
            tvBar4 = (TextView) view.findViewById(R.id.tv_bar4);
            tvValue4 = (TextView) view.findViewById(R.id.tv_value4);

            tvMonth5 = (TextView) view.findViewById(R.id.tv_month5);
            tvBar5 = (TextView) view.findViewById(R.id.tv_bar5);
            tvValue5 = (TextView) view.findViewById(R.id.tv_value5);

            tvMonth6 = (TextView) view.findViewById(R.id.tv_month6);
            tvBar6 = (TextView) view.findViewById(R.id.tv_bar6);
            tvValue6 = (TextView) view.findViewById(R.id.tv_value6);

            tvMonths.add(tvMonth1);
            tvMonths.add(tvMonth2);
            tvMonths.add(tvMonth3);
            tvMonths.add(tvMonth4);
            tvMonths.add(tvMonth5);
            tvMonths.add(tvMonth6);

            tvBars.add(tvBar1);
            tvBars.add(tvBar2);
            tvBars.add(tvBar3);
            tvBars.add(tvBar4);
            tvBars.add(tvBar5);
            tvBars.add(tvBar6);

            tvValues.add(tvValue1);
            tvValues.add(tvValue2);
            tvValues.add(tvValue3);
            tvValues.add(tvValue4);
            tvValues.add(tvValue5);
            tvValues.add(tvValue6);
        }
    }

    /**
     * Holds the title, the note taken from the first detail item and the line chart that
     * LineChartManager styles.
     */
    static class ViewHolderLine extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvNote;
        private LineChart lineChart;

        public ViewHolderLine(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvNote = (TextView) view.findViewById(R.id.tv_note);
            lineChart = (LineChart) view.findViewById(R.id.linechart);
        }
    }
}
