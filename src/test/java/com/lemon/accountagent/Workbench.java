package com.lemon.accountagent;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/** How the tests reach an account set's workbench as a user does: the agency's answers, the 记账 tab's row, an item's tap. */
final class Workbench {
    /**
     * Only static helpers; never instantiated.
     */
    private Workbench() {
    }

    /**
     * The agency company 柠檬代账 (a super admin) and its two account sets, 甲公司 101 and 乙公司 102, as the backend answers
     * them (the agency's list and the ledger's odata/AccountSet; a test that needs other sets answers the latter again).
     */
    static void agency(File data) throws IOException {
        AppRun.answer(data, "dz_api/AACompany/InitDataForApp", "{\"StatusCode\":1000,\"Success\":true,\"Data\":{\"Company\":"
                + "{\"AaId\":7,\"CompanyName\":\"柠檬代账\",\"Verified\":1,\"IsPersonal\":0},\"Permission\":{\"IsSuperAdmin\":true},"
                + "\"Arguments\":{\"ContractApprove\":0,\"ReceiptApprove\":0}}}");
        AppRun.answer(data, "dz_api/BaseData/GetUserPermission", "{\"Data\":{\"IsSuperAdmin\":true}}");
        AppRun.answer(data, "dz_api/AppAccount/Search", "{\"StatusCode\":1000,\"Success\":true,\"Data\":{\"Total\":2,\"Items\":["
                + "{\"AccAsType\":1010,\"CustId\":11,\"AccAsId\":101,\"AccAsName\":\"甲公司\",\"AccountStandard\":\"1\"},"
                + "{\"AccAsType\":1010,\"CustId\":12,\"AccAsId\":102,\"AccAsName\":\"乙公司\",\"AccountStandard\":\"1\"}]}}");
        // Only 乙公司 carries the ledger settings (cash journal, check, permission, start period).
        // 甲公司 has just its name and standard.
        AppRun.answer(data, "odata/AccountSet", "{\"value\":[{\"AsId\":102,\"AsName\":\"乙公司\",\"AccountingStandard\":\"1\","
                + "\"CashJournal\":\"1\",\"CheckNeeded\":\"1\",\"Permission\":10001,\"AsStartYear\":\"2026\",\"AsStartMonth\":\"1\"},"
                + "{\"AsId\":101,\"AsName\":\"甲公司\",\"AccountingStandard\":\"1\"}]}");
    }

    /** The app started logged in, the second account set of the 记账 tab (乙公司) opened: its workbench. */
    static Activity open() {
        AppRun.loggedIn();
        MainActivity main = AppRun.start();
        main.findViewById(R.id.main_tab_btn3).performClick();
        AppRun.run(1500);
        RecyclerView sets = (RecyclerView) main.findViewById(R.id.lemon_acc_recyclerview);
        // Scroll first: a row that is off screen has no view holder, and
        // findViewHolderForAdapterPosition gives null. Position 2 holds 乙公司, as WorkbenchTest
        // checks.
        sets.scrollToPosition(2);
        AppRun.run(100);
        sets.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity more = AppRun.next(main);
        AppRun.run(1000);
        return more;
    }

    /** Taps the workbench's item as a user does, and opens the screen it started (null when none). */
    static Activity tap(Activity more, int grid, String name) {
        GridView view = (GridView) more.findViewById(grid);
        // The label must be among the adapter's data. Its index serves as both the position and
        // the id of the click.
        int position = Arrays.asList(((MoreGvAdapter) view.getAdapter()).getData()).indexOf(name);
        // The tap goes through a view made by the adapter, so the item need not be laid out on
        // screen.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        AppRun.run(300);
        Activity screen = AppRun.next(more);
        AppRun.run(1000);
        return screen;
    }
}
