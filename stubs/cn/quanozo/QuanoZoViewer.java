// Stand-in for the Ella (QuanoZo) picture-book native library: book packages are plain zips unpacked with java.util.zip; no native downloader, no vendor server.
package cn.quanozo;

import android.app.Activity;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class QuanoZoViewer {
    public static void initLib(Activity activity) {
    }

    public static void initJNI(Activity activity, AssetManager assets) {
    }

    public static void setServerMode(int mode) {
    }

    /** Unzips srcPath into the folder of the same name without its extension; 0 on success. */
    public static int decompressFile(String srcPath, String compressKey) {
        File dir = new File(srcPath.substring(0, srcPath.lastIndexOf('.')));
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(srcPath))) {
            String root = dir.getCanonicalPath() + File.separator;
            byte[] buf = new byte[8192];
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                File f = new File(dir, e.getName());
                if (!f.getCanonicalPath().startsWith(root)) return 2;
                if (e.isDirectory()) {
                    f.mkdirs();
                    continue;
                }
                f.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(f)) {
                    for (int n; (n = zip.read(buf)) > 0; ) out.write(buf, 0, n);
                }
            }
            return 0;
        } catch (Exception e) {
            return 1;
        }
    }

    /** The vendor server can't be reached from here: no answer. */
    public static String onPostHttpsRequest(String path, String json, String query) {
        return null;
    }

    public static void startDownload() {
    }

    public static void stopDownload() {
    }
}
