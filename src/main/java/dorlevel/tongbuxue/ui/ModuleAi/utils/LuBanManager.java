/*
 * Uses Luban to compress one image file into the app's external Pictures directory, then reports
 * the resulting path, or a failure, through OnCallBackListener. Files under the 100 KB threshold
 * and GIFs are skipped by the compressor rather than shrunk.
 */
package dorlevel.tongbuxue.ui.ModuleAi.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import dorlevel.tongbuxue.utils.LogUtil;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LuBanManager {

    private Context context;

    public LuBanManager(Context context) {
        this.context = context;
    }

    /**
     * Each call handles a single path, so Luban's index in the callbacks is always 0.
     */
    public void compress(String path, OnCallBackListener listener) {
        // 设置压缩的目录
        String cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        Luban.with(context)
                .load(path)   // 传入要压缩的图片
                .ignoreBy(100)    // 忽略不压缩的图片大小KB
                .setTargetDir(cacheDir)  // 设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returns false for empty paths and for GIFs, matched without regard to
                        // case (for example "a.GIF"), so the compressor skips those files.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                        LogUtil.d("LogUtil", "-----------------------压缩开始");
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        String path = file.getAbsolutePath();
                        LogUtil.d("LogUtil", "压缩成功：" + path);
                        // If the listener is null, the compressed path is only logged and nothing
                        // else happens.
                        if (listener != null) listener.onSuccess(path);
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        // 当压缩过程出现问题时调用
                        LogUtil.e("LogUtil", e.toString(), "");
                        // The error is logged, and the listener gets no detail about what went
                        // wrong.
                        if (listener != null) listener.onError();
                    }

                }).launch();//启动压缩

    }


    public interface OnCallBackListener {
        void onSuccess(String data);

        void onError();
    }


}
