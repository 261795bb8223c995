package dorlevel.tongbuxue.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.PictureFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * Compression engine for the picture selector. Each source gets exactly one callback, with a path
 * in the app's folders: the compressed file, or else a copy of the source (null if it can't be read).
 */
public class ImageFileCompressEngine implements CompressFileEngine {
    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source,  OnKeyValueResultCallbackListener call) {
        // Files under 100 KB are left uncompressed by Luban.
        Luban.with(context).load(source).ignoreBy(100).setRenameListener(new OnRenameListener() {
            @Override
            public String rename(String filePath) {
                int indexOf = filePath.lastIndexOf(".");
                // Keeps the source's extension. A path with no dot gets ".jpg".
                String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                return TimeUtils.times(System.currentTimeMillis(), "yyyy-MM-dd_HH:mm:ss") +
                        "_CMP_" + System.nanoTime() + postfix;
            }
        }).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                // True for any path that is not a GIF. A GIF passes only if it is a local image
                // path rather than an http one.
                return (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path))
                        || !PictureMimeType.isUrlHasGif(path);
            }
        }).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String source, File compressFile) {
                if (call!=null){
                    call.onCallback(source, inSandbox(context, source, compressFile.getAbsolutePath()));
                }
            }

            @Override
            public void onError(String source, Throwable e) {
                if (call!=null){
                    call.onCallback(source, inSandbox(context, source, null));
                }
            }
        }).launch();
    }

    /**
     * The selector (Android 10 and later) takes a compress path only in the app's folders: a source
     * Luban left as it was (under 100 KB) or could not read is copied to its pictures folder, under
     * its own name.
     */
    private static String inSandbox(Context context, String source, String path) {
        if (path != null && path.startsWith(String.valueOf(context.getExternalCacheDir()))) {
            return path;
        }
        File copy = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                System.nanoTime() + "/" + (path != null ? new File(path).getName() : "picture.jpg"));
        try {
            copy.getParentFile().mkdirs();
            InputStream in = PictureMimeType.isContent(source) ? context.getContentResolver().openInputStream(Uri.parse(source)) : new FileInputStream(source);
            return PictureFileUtils.writeFileFromIS(in, new FileOutputStream(copy)) ? copy.getPath() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
