/*
 * Base for the material list adapters. It holds the context and an ArrayList of items, answers
 * BaseAdapter's count, item and id queries from that list, and gives subclasses helpers for their
 * click handlers. shareWX reads a file under PATH_MATERIAL fully into memory and sends it to a
 * WeChat chat as a file message. backgroundAlpha and finish cast the context to Activity.
 */
package dorlevel.tongbuxue.ui.ModuleDocument.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;

import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.manager.DownloadLocalManager;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * getView here returns null, so each subclass must override it to draw rows.
 */
public class MaterialAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> list;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public MaterialAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Clears the list and then adds through addData, so the contents are replaced with a single
     * notifyDataSetChanged.
     */
    public void setNewData(List<T> list) {
        this.list.clear();
        addData(list);
    }

    /**
     * Appends the items and refreshes the list, and a null argument throws from addAll.
     */
    public void addData(List<T> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids are not stable once setNewData replaces the items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public void shareWX(String title) {
        WXFileObject fileObj = new WXFileObject();
        // The file's bytes and its path are both set, and title is the path relative to
        // PATH_MATERIAL that also becomes the message title.
        fileObj.fileData = inputStreamToByte(DownloadLocalManager.PATH_MATERIAL + title);
        fileObj.filePath = DownloadLocalManager.PATH_MATERIAL + title;
        WXMediaMessage msg = new WXMediaMessage(fileObj);
        msg.title = title;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;


        req.scene = SendMessageToWX.Req.WXSceneSession; // 发送的场景：对话

        App.getInstance().getWxAPI().sendReq(req);
    }

    public byte[] inputStreamToByte(String url) {
        try {
            // Copies the file one byte at a time into a growing buffer. If the file cannot be
            // opened or read, it prints the stack trace and returns null.
            FileInputStream fis = new FileInputStream(url);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int ch;
            while ((ch = fis.read()) != -1) {
                bos.write(ch);
            }
            byte[] data = bos.toByteArray();
            bos.close();
            fis.close();
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        // The value runs from 0.0 (fully transparent) to 1.0 (opaque) and applies to the whole
        // host window.
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void finish() {
        ((Activity) getContext()).finish();
    }

}
