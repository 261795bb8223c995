// Stand-in for Tencent TBS file reader: knows the pdf/office/txt extensions and "opens" a file by showing its name in a TextView in the container.
package com.tencent.tbs.reader;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class TbsFileInterfaceImpl {
    private static final List<String> EXTS = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt");
    private static final TbsFileInterfaceImpl INSTANCE = new TbsFileInterfaceImpl();
    private static boolean loaded;
    private TextView view;

    public static void setLicenseKey(String key) {
    }

    public static boolean isEngineLoaded() {
        return loaded;
    }

    /** Reports action 7002 (init result) with 0 = success. */
    public static void initEngineAsync(Context context, ITbsReaderCallback callback) {
        // The stub succeeds at once and loads nothing, while the TBS engine loads in the
        // background and can report a failure.
        loaded = true;
        if (callback != null) callback.onCallBackAction(7002, 0, null);
    }

    public static boolean canOpenFileExt(String ext) {
        return ext != null && EXTS.contains(ext.toLowerCase());
    }

    public static TbsFileInterfaceImpl getInstance() {
        return INSTANCE;
    }

    public int openFileReader(Activity activity, Bundle param, ITbsReaderCallback callback, FrameLayout container) {
        closeFileReader();
        view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setText(new File(String.valueOf(param.getString("filePath"))).getName());
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return 0;
    }

    public void closeFileReader() {
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }

    public void onSizeChanged(int width, int height) {
    }
}
