// Stand-in for the Ella (QuanoZo) picture-book native library: book packages are plain zips unpacked with java.util.zip.
// The vendor's book server is played by the app's backend stand-in (its hb_book_package endpoint, reached the way the
// app reaches its backend); the download runs on a thread and reports to the viewer's callback as the native one does.
package cn.quanozo;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.http.AESTools;

public class QuanoZoViewer {
    private static BookViewerCallback viewer;
    private static Bundle book;
    private static volatile Thread download;

    public static void initLib(Activity activity) {
    }

    public static void initJNI(Activity activity, AssetManager assets) {
    }

    public static void setServerMode(int mode) {
    }

    /** The viewer made for one book: its callback and the launch settings (bookCode, bookPath, sign, downloadDomainUrl). */
    public static void open(BookViewerCallback callback, Bundle launch) {
        viewer = callback;
        book = launch;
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

    /** The vendor's order service has no stand-in: no answer. */
    public static String onPostHttpsRequest(String path, String json, String query) {
        return null;
    }

    /** Downloads the opened book: progress in percent, then the book unpacked at bookPath; state 9 if the sign is refused, 8 on failure. */
    public static void startDownload() {
        BookViewerCallback callback = viewer;
        Bundle launch = book;
        Thread t = new Thread(() -> download(callback, launch), "ella-download");
        t.setDaemon(true);
        download = t;
        t.start();
    }

    public static void stopDownload() {
        download = null;
    }

    private static void download(BookViewerCallback callback, Bundle launch) {
        String code = launch.getString("bookCode"), domain = launch.getString("downloadDomainUrl");
        File zip = new File(launch.getString("bookPath") + ".zip"), part = new File(zip.getPath() + ".part");
        try {
            JSONObject params = new JSONObject().put("bookCode", code).put("sign", launch.getString("sign"));
            HttpURLConnection http = (HttpURLConnection) new URL((domain == null ? Api.BASE_URL : domain) + "/api/hb_book_package").openConnection();
            http.setDoOutput(true);
            http.getOutputStream().write(("data=" + URLEncoder.encode(AESTools.encryptionByAES(params.toString()), "UTF-8")).getBytes());
            JSONObject answer;
            try (InputStream in = http.getInputStream()) {
                answer = new JSONObject(AESTools.decryptByAES(new String(in.readAllBytes(), "UTF-8")));
            }
            if (answer.optInt("code") != 200) {
                callback.onStateCodeNotice(9);
                return;
            }
            http = (HttpURLConnection) new URL(answer.getJSONObject("data").getString("url")).openConnection();
            int size = http.getContentLength();
            try (InputStream in = http.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buf)) > 0 && download == Thread.currentThread(); ) {
                    out.write(buf, 0, n);
                    done += n;
                    callback.onBookDownloadProgress(size > 0 ? 100f * done / size : 0);
                }
            }
            if (download != Thread.currentThread()) {
                part.delete();
                return;
            }
            if (!part.renameTo(zip) || decompressFile(zip.getPath(), code) != 0) throw new java.io.IOException("bad package");
            zip.delete();
            callback.onBookDownloadFinish();
        } catch (Exception e) {
            part.delete();
            zip.delete();
            callback.onStateCodeNotice(8);
        }
    }
}
