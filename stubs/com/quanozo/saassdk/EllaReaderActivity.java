// Stand-in for the Ella picture-book SDK's reader screen (a native viewer): shows the downloaded book's pages
// (bookPath/Iphone1334/json.txt, or Iphone2208) one at a time, with previous/next and exit.
package com.quanozo.saassdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;

public class EllaReaderActivity extends Activity {
    private JSONArray pages;
    private int page;
    private TextView text, number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject book;
        try {
            File dir = new File(getIntent().getStringExtra("bookPath"), "Iphone1334");
            if (!dir.exists()) dir = new File(dir.getParentFile(), "Iphone2208");
            book = new JSONObject(new String(Files.readAllBytes(new File(dir, "json.txt").toPath()), "UTF-8"));
            pages = book.getJSONArray("pages");
        } catch (Exception e) {
            ReaderCallback.getInstance().onViewerReadPermissionNotice(12, "绘本文件已损坏，请重新下载");
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(32, 32, 32, 32);
        root.addView(label(book.optString("bookName"), 20));
        text = label("", 18);
        root.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        number = label("", 14);
        root.addView(number);
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(button("上一页", -1));
        buttons.addView(button("下一页", 1));
        Button exit = new Button(this);
        exit.setText("退出");
        exit.setOnClickListener(v -> finish());
        buttons.addView(exit);
        root.addView(buttons);
        setContentView(root);
        show(Math.max(0, Math.min(pages.length() - 1, getIntent().getIntExtra("page", 1) - 1)));
        ReaderCallback.getInstance().isViewerReady(true);
    }

    private TextView label(String s, int sp) {
        TextView t = new TextView(this);
        t.setText(s);
        t.setTextSize(sp);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    private Button button(String s, int step) {
        Button b = new Button(this);
        b.setText(s);
        b.setOnClickListener(v -> show(Math.max(0, Math.min(pages.length() - 1, page + step))));
        return b;
    }

    private void show(int index) {
        page = index;
        text.setText(pages.optString(index));
        number.setText((index + 1) + "/" + pages.length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pages != null) ReaderCallback.getInstance().onExit();
    }
}
