/*
 * Shows voucher templates fetched from the server, grouped by type under collapsible headers, with
 * a group of recently chosen templates first when any match. loadData reads the account id and the
 * stored recent ids, then requests the list. updateView builds mUseList from mList plus that
 * recent group, and refreshShowList flattens mUseList into mShowList for the adapter. In select
 * mode a tap returns the template and moves its id to the front of the recent list; otherwise it
 * opens the editor, and a successful edit reloads everything.
 */
package com.lemon.accountagent.accvoucher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.adapter.VTAdapter;
import com.lemon.accountagent.accvoucher.bean.VTItem;
import com.lemon.accountagent.accvoucher.bean.VTRow;
import com.lemon.accountagent.accvoucher.bean.VTType;
import com.lemon.accountagent.accvoucher.bean.VoucherTemplate;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.api.API;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VoucherTemplateActivity extends BaseActivity {

    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.loadCurrent)
    TextView loadCurrent;
    @Bind(R.id.proBarLine)
    RelativeLayout proBarLine;

    private static final String TAG = "VoucherTemplateActivity";

    private VTAdapter adapter;

    /**
     * Flat list the adapter was built with: a null first slot, then for each type a header VTItem
     * (VT_ID "-1") followed by that type's items unless the type is hidden. It is cleared and
     * refilled, never replaced, because the adapter holds this same instance.
     */
    private List<VTItem> mShowList;
    /**
     * Types currently displayed: the recent group (if any) plus mList, or filtered copies of mList
     * while a search key is set.
     */
    private List<VTType> mUseList;
    /**
     * Full type list from the last server response; searchVT filters from it and its hide flags
     * are kept in step with mUseList.
     */
    private List<VTType> mList;
    private VTType mCommonType;
    /**
     * Recently chosen template ids, most recent first, stored as JSON under "commonvt" plus asid.
     */
    private List<String> mCommonList;

    private String key;
    private int asid;
    private boolean isSelect;
    /**
     * JSON of the response's voucher-needed data, passed to the editor; the add button does
     * nothing while it is null or empty.
     */
    private String voucherNeeded;

    private Gson gson;
    private SharedPreferences shared;

    @Override
    protected int getLayout() {
        return R.layout.activity_voucher_template;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading overlay stays visible until a successful response hides it.
        proBarLine.setVisibility(View.VISIBLE);
        setTitle("凭证模板");
        setSubImg(R.drawable.currency_add);
        shared = getSharedPreferences("lemonNewsSpName", MODE_PRIVATE);
        gson = new Gson();
        // Must run before loadData, which may replace mCommonList and whose response fills the
        // lists and adapter created here.
        setRecycleView();
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        loadData();
    }

    private void setRecycleView() {
        mList = new ArrayList<>();
        mUseList = new ArrayList<>();
        mShowList = new ArrayList<>();
        mCommonList = new ArrayList<>();
        mCommonType = new VTType();
        adapter = new VTAdapter(this, mShowList);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        adapter.setOnTypeClickListener(new VTAdapter.OnTypeClickListener() {
            @Override
            public void OnTypeClick(String typeId) {
                refreshShowList(typeId);
            }
        });
        adapter.setOnTextChangeListener(new VTAdapter.OnTextChangeListener() {
            @Override
            public void OnTextChange(String text) {
                key = text;
                searchVT();
            }
        });
        adapter.setOnItemClickListener(new VTAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                if (isSelect) {
                    String vt_ID = mShowList.get(position).getVT_ID();
                    // Walking backwards lets removals happen without skipping entries; with
                    // [a,b,c] and a tap on b the list becomes [b,a,c].
                    for (int i = mCommonList.size() - 1; i >= 0; i--) {
                        if (vt_ID.equals(mCommonList.get(i))) {
                            mCommonList.remove(i);
                        }
                    }
                    mCommonList.add(0, vt_ID);
                    SharedPreferences.Editor edit = shared.edit();
                    edit.putString("commonvt" + asid, gson.toJson(mCommonList));
                    // commit writes synchronously, so the new order is stored before finish.
                    edit.commit();
                    Intent intent = new Intent();
                    intent.putExtra("vouchertemplate", mShowList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent edit = new Intent(VoucherTemplateActivity.this, VTEditActivity.class);
                    edit.putExtra("edittype", 1);
                    edit.putExtra("voucherNeeded", voucherNeeded);
                    edit.putExtra("vouchertemplate", mShowList.get(position));
                    // Request code 1 is the one onActivityResult reloads on.
                    startActivityForResult(edit, 1);
                }
            }
        });
    }

    private void loadData() {
        // The key includes the account id, so each account keeps its own recent list; a missing id
        // gives 0.
        asid = shared.getInt("AsId", 0);
        String commonvt = shared.getString("commonvt" + asid, null);
        // With no stored value the empty list from setRecycleView is kept.
        if (commonvt != null && commonvt.length() != 0) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            mCommonList = gson.fromJson(commonvt, type);
        }
        // The response arrives in updateView, or in upDateFailure, both matched on
        // VoucherTemplate.class.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jmaa)
                .GET(API.VoucherTemplateUrl)
                .requestData(TAG, VoucherTemplate.class);
    }

    @Override
    public void updateView(int action, BaseRootBean bean) {
        super.updateView(action, bean);
        if (bean instanceof VoucherTemplate) {
            VoucherTemplate t = (VoucherTemplate) bean;
            // On a non-success result the overlay stays up and becomes tappable to retry.
            if (!"Success".equals(t.getResult())) {
                loadCurrent.setText("网络错误，点击重新加载");
                proBarLine.setOnClickListener(v -> loadData());
                return;
            }
            mList = t.getItem();
            List<VTItem> commonList = new ArrayList<>();
            // For each recent id in order, the first matching item across all types is taken and
            // the search jumps to the next id, so ids missing from the response are dropped and
            // the group keeps recent-first order.
            A:
            for (int i = 0; i < mCommonList.size(); i++) {
                for (int j = 0; j < mList.size(); j++) {
                    List<VTItem> vt_items = mList.get(j).getVT_Items();
                    for (int k = 0; k < vt_items.size(); k++) {
                        if (mCommonList.get(i).equals(vt_items.get(k).getVT_ID())) {
                            commonList.add(vt_items.get(k));
                            continue A;
                        }
                    }
                }
            }
            // The recent group gets type "-1" so a header tap can toggle it like any other type.
            if (commonList.size() > 0) {
                mCommonType.setVT_NAME("常用");
                mCommonType.setVT_Type("-1");
                mCommonType.setVT_Items(commonList);
                mUseList.add(mCommonType);
            }
            // mUseList is not cleared here; onActivityResult clears it before reloading so types
            // are not appended twice.
            mUseList.addAll(mList);
            refreshShowList(null);
            voucherNeeded = GsonUtil.GsonString(t.getVoucherNeeded());
            proBarLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void upDateFailure(int action, Class data, JSONObject res, String msg) {
        super.upDateFailure(action, data, res, msg);
        if (data == VoucherTemplate.class) {
            loadCurrent.setText("网络错误，点击重新加载");
            proBarLine.setOnClickListener(v -> loadData());
        }
    }

    private void refreshShowList(String typeId) {
        mShowList.clear();
        mShowList.add(null);
        for (int i = 0; i < mUseList.size(); i++) {
            VTType vtType = mUseList.get(i);
            String type = vtType.getVT_Type();
            boolean hide = vtType.isHide();
            // Only the tapped type flips its hide flag; the same flag is copied onto mList entries
            // of that type so searchVT, which copies isHide from mList, keeps it. Tapping an
            // expanded type "3" sets hide to true and its items are left out.
            if (typeId != null && typeId.length() != 0) {
                if (type.equals(typeId)) {
                    hide = !hide;
                    vtType.setHide(hide);
                    for (int j = 0; j < mList.size(); j++) {
                        if (typeId.equals(mList.get(j).getVT_Type())) {
                            mList.get(j).setHide(hide);
                        }
                    }
                }
            }
            VTItem vtt = new VTItem();
            vtt.setVT_TYPE(type);
            vtt.setVT_TYPE_NAME(vtType.getVT_NAME());
            vtt.setVT_ID("-1");
            vtt.setHide(hide);
            mShowList.add(vtt);
            if (!hide) {
                List<VTItem> vt_items = vtType.getVT_Items();
                mShowList.addAll(vt_items);
            }
        }
        // The current key is passed along with the list.
        adapter.refresh(mShowList,key);
    }

    private void searchVT() {
        // mUseList is rebuilt from mList only; with an empty key every mList type is added
        // unchanged.
        mUseList.clear();
        if (key != null && key.length() != 0) {
            for (int l = 0; l < mList.size(); l++) {
                VTType vtType = mList.get(l);
                ArrayList<VTItem> vt_items = (ArrayList<VTItem>) vtType.getVT_Items();
                ArrayList<VTItem> items = new ArrayList<>();
                // An item matches if its name contains the key, or else if any row's ASUB_NAME
                // does; continue A stops after the first matching row so an item is added at most
                // once. The match is a plain substring test.
                A:
                for (int i = 0; i < vt_items.size(); i++) {
                    VTItem vtItem = vt_items.get(i);
                    if (vtItem.getVT_NAME().contains(key)) {
                        items.add(vtItem);
                    } else {
                        ArrayList<VTRow> rows = (ArrayList<VTRow>) vtItem.getRows();
                        for (int j = 0; j < rows.size(); j++) {
                            VTRow row = rows.get(j);
                            String name = row.getASUB_NAME();
                            if (name.contains(key)) {
                                items.add(vtItem);
                                continue A;
                            }
                        }
                    }
                }
                if (items != null && items.size() > 0) {
                    // A new VTType carries the filtered items so the original mList types keep
                    // their full item lists.
                    VTType vtt = new VTType();
                    vtt.setHide(vtType.isHide());
                    vtt.setVT_Type(vtType.getVT_Type());
                    vtt.setVT_NAME(vtType.getVT_NAME());
                    vtt.setVT_Items(items);
                    mUseList.add(vtt);
                }
            }
        } else {
            mUseList.addAll(mList);
        }
        refreshShowList(null);
    }

    @OnClick({R.id.public_sub_btn_img})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.public_sub_btn_img) {
            if (voucherNeeded == null || voucherNeeded.length() == 0) {
                return;
            }
            Intent intent = new Intent(this, VTEditActivity.class);
            // edittype 0 opens the editor for a new template; the item tap passes 1 with the
            // chosen template.
            intent.putExtra("edittype", 0);
            intent.putExtra("voucherNeeded", voucherNeeded);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            proBarLine.setVisibility(View.VISIBLE);
            // Clearing both lists before reloading keeps updateView from appending to stale data;
            // loadData also rereads the recent ids.
            mList.clear();
            mUseList.clear();
            loadData();
        }
    }
}
