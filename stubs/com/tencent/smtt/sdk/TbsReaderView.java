// Stand-in for the Tencent X5 file reader (com.tencent.smtt.sdk.TbsReaderView, shadowing the one in the served
// tbssdk 44286, whose constructor always throws "Current SDK not support TbsReaderView"). The X5 document
// renderer can't be had here: this is a plain FrameLayout that answers which file types it takes (preOpen)
// and, given a file (openFile's Bundle "filePath"), shows the file's name if it is there. It renders nothing,
// so it needs no "tempPath" cache and calls no ReaderCallback.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final TextView name;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        name = new TextView(context);
        addView(name);
    }

    /** Whether a file with this extension can be shown. */
    public boolean preOpen(String ext, boolean downloadPlugin) {
        return ext != null && Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt")
                .contains(ext.toLowerCase());
    }

    public void openFile(Bundle bundle) {
        File file = new File(String.valueOf(bundle.getString("filePath")));
        name.setText(file.isFile() ? file.getName() : "");
    }

    public void onStop() {
        name.setText("");
    }
}
