/*
 * Lists the entries of one assisting accounting type, whose id and name come from the starting
 * Intent. The user can filter entries, open one, or add a new one. Entries are fetched from the
 * server and stored in list by updateView, which shows them or the empty panel. Typing in search
 * filters list locally into addList, and isSearch tells item taps which of the two lists the rows
 * come from. The editor is started for a result, and any returned Intent reloads the list.
 */
package com.lemon.accountagent.report.assistingAccount.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.api.API;
import com.lemon.checkprogram.adapter.AssistingSecondAdapter;
import com.lemon.checkprogram.bean.AssistingSecondModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 *  辅助核算 类别下面的list
 */

public class AssistingSecondActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.add)
    ImageView add;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.addButton)
    ZCButton addButton;
    @Bind(R.id.noMessage)
    RelativeLayout noMessage;

    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.second)
    RelativeLayout second;
    private AssistingSecondAdapter adapter;
    /**
     * Holds the entries from the last load. updateView replaces it whole, and it is the source the
     * search filters.
     */
    private List<AssistingSecondModel> list;
    private List<AssistingSecondModel> addList;
    private SharedPreferences shared;
    /**
     * Holds the assistingBoolean extra as text. It stays null unless the Intent's isCash flag is
     * true. A value of "false" hides the add icon and stops taps from opening entries.
     */
    private String isCash;


    private String name;
    /**
     * Type id from the AATypeId extra, or -1 if the extra is absent. It is sent as the type
     * parameter on every load and to the editor when adding.
     */
    private int typeId;

    /**
     * True while non-blank search text is in effect, so item taps index addList instead of list.
     */
    private boolean isSearch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shared       = getSharedPreferences("lemonNewsSpName", MODE_PRIVATE);
        // initView runs first so that list and adapter exist before getIntentData starts the first
        // load.
        initView();
        getIntentData();
    }

    private void getIntentData() {
        Intent it = getIntent();
        typeId = it.getIntExtra("AATypeId",-1);
        name = it.getStringExtra("name");
        boolean isCashData = it.getBooleanExtra("isCash", false);
        if(isCashData) {
            isCash = it.getStringExtra("assistingBoolean");
            if(isCash.equals("false")) {
                add.setVisibility(View.GONE);
            }
        }
        title.setText(name);
        addButton.setText("新增"+name);
        getData(typeId);
    }

    private void initView() {
        list = new ArrayList<>();
        adapter = new AssistingSecondAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent it = new Intent(AssistingSecondActivity.this, EditAssistingSecondActivity.class);

                // Copies whichever list the adapter was last given, so position points at the
                // tapped row both while filtering and after a full load.
                List<AssistingSecondModel> data = new ArrayList<>();
                if (isSearch) {
                    data.clear();
                    data.addAll(addList);
                } else {
                    data.clear();
                    data.addAll(list);
                }
                Log.e(TAG, "onItemClick: " + data.get(position).getEntry().getAAName() );
                it.putExtra("AANum", data.get(position).getEntry().getAANum());
                // Opening an existing entry sends type -1, while the add buttons send typeId.
                it.putExtra("type", -1);
                it.putExtra("name", name);
                it.putExtra("AAEId", data.get(position).getEntry().getAAEID());
                it.putExtra("Note", data.get(position).getEntry().getNote());
                it.putExtra("AAName", data.get(position).getEntry().getAAName());
                it.putExtra("typeId", data.get(position).getEntry().getAAType());
                it.putExtra("uscc", data.get(position).getEntry().getUSCC());
                Log.e(TAG, "onItemClick: " + data);
                // The editor opens with request code 1010 when isCash is null or "true". With
                // "false" the tap opens nothing.
                try {
                    if (isCash == null) {
                        startActivityForResult(it, 1010);
                    }
                    if (isCash.equals("false")) {

                    }
                    if (isCash.equals("true")) {
                        startActivityForResult(it, 1010);
                    }
                } catch (Exception e) {

                }

            }
        });


        // Handles only the text left after a 300 ms pause, and handles it on the main thread
        // because it updates the adapter.
        RxTextView.textChanges(search)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {

                        // Non-blank text filters locally. Blank or all-space text leaves search
                        // mode and reloads from the server instead of restoring list.
                        if (charSequence != null && !charSequence.toString().trim().equals("")) {
                            addList = new ArrayList<>();
                            isSearch = true;
                            for (int i = 0; i < list.size(); i++) {
                                // Matching is a case-sensitive substring test on the number
                                // followed by the name, using the untrimmed query. For example,
                                // AANum "102" and AAName "Bank" give "102Bank", which matches "2B"
                                // but not "2 B".
                                String chinese = list.get(i).getAANum() + list.get(i).getAAName();
                                if (chinese.contains(charSequence.toString())) {
                                    list.get(i).setKey(charSequence.toString());
                                    addList.add(list.get(i));
                                }
                                adapter.updateRes(addList);
                            }

                        } else {
                            isSearch = false;
                            getData(typeId);
                        }

                    }
                });


    }


    /**
     * Requests every entry of the given type, with the name filter empty and the stored token as
     * the Authorization header. The JSON array is parsed as AssistingSecondModel, the class that
     * updateView handles.
     */
    private void getData(int type) {
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .GET("api/AssistingAccounting/GetAAEntrys")
                .put("type", type)
                .put("name", "")
                .addHeader("Authorization", Methods.getToken(this))
                .requestJsonArray(TAG, AssistingSecondModel.class);
    }

    @Override
    public void updateView(int what, Class parseCls, List data) {
        super.updateView(what, parseCls, data);
        if (parseCls == AssistingSecondModel.class) {
            this.list = data;
            // On a null or empty result the adapter is not updated, so its old rows remain but are
            // hidden behind noMessage.
            if (list == null || list.size() == 0) {
                listView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
            } else {
                adapter.updateRes(list);
                listView.setVisibility(View.VISIBLE);
                noMessage.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.back, R.id.add,R.id.addButton})
    public void onViewClicked(View view) {
        // back closes the screen. add and addButton open the editor for a new entry with request
        // code 1100 and pass typeId as both type and typeId.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                Intent it = new Intent(this, EditAssistingSecondActivity.class);
                it.putExtra("type", typeId);
                it.putExtra("name", name);
                it.putExtra("typeId", typeId);
                startActivityForResult(it, 1100);
                break;
            case R.id.addButton:
                Intent it2 = new Intent(this, EditAssistingSecondActivity.class);
                it2.putExtra("type", typeId);
                it2.putExtra("name", name);
                it2.putExtra("typeId", typeId);

                startActivityForResult(it2, 1100);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are ignored, so any returned Intent, from 1010 or 1100, clears
        // the search box and reloads the entries. A null Intent leaves the list as it is.
        if (data != null) {
            search.setText("");
            getData(typeId);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_assisting_second;
    }
}
