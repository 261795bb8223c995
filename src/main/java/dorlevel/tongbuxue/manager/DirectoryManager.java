/*
 * Static file helpers for the book download area: fixed base folders, existence checks, folder
 * listing, zip unpacking, recursive deletion, and reading a file's text or size. unZipFile is the
 * central routine. It checks every entry against the target folder with isWithinFolder, builds
 * nested targets with getRealFileName, and reports SUCCESS or FAIL instead of throwing. Streams in
 * unZipFile and getFileFromSD are released through closeQuietly, so close errors never reach
 * callers.
 */
package dorlevel.tongbuxue.manager;

import android.os.Environment;

import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DirectoryManager {

    /**
     * 老目录
     * <p>
     * sd卡下 cz目录
     */
    public static final String OLD_PATH_BASE = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "cz";

    /**
     * 读书目录,包含每一本书籍包
     */
    public static final String PATH_READ = App.getInstance().getBaseDownloadPath() + "/read/";

    /**
     * 素材目录
     */
    public static final String PATH_MATERIAL = App.getInstance().getBaseDownloadPath() + "/material/";

    /**
     * 判断文件夹是否存在
     */
    public static boolean isFolderExists(String folder) {
        // Returns true for any existing path, whether it is a folder or a plain file.
        File file = new File(folder);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 判断读书文件是否存在
     */
    public static boolean isExistsReadBookFile(String books_name) {
        String apkPath = PATH_READ + books_name;
        File file = new File(apkPath);
        return file.exists();
    }

    /**
     * 获取到某个文件夹目录下,所有的文件名
     *
     * @param path
     * @return
     */
    public static List<String> getFilesAllName(String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        // listFiles gives null when the path is missing, is not a directory or cannot be read, so
        // callers get null there but an empty list for an empty folder.
        if (files == null) {
            return null;
        }
        List<String> s = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            s.add(files[i].getName());
        }
        return s;
    }

    /**
     * @param zipFile       要解压的zip文件
     * @param aFolder       解压到的目录
     * @param localFileName 本地文件名字
     */
    public static int unZipFile(File zipFile, String aFolder, String localFileName) {
        // Any exception inside the loop, including an entry that resolves outside the folder,
        // makes the result FAIL; files written before the failure stay on disk.
        int back = SUCCESS;
        ZipFile zf = null;
        OutputStream os = null;
        InputStream is = null;
        try {
            zf = new ZipFile(zipFile);
            for (Enumeration<?> entries = zf.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                if (entry.isDirectory()) {
                    String dirstr = aFolder + File.separator + entry.getName();
                    File f = new File(dirstr);
                    // Canonical paths are compared, so an entry such as ../x under folder /d/read
                    // resolves to /d/x and is rejected before anything is created.
                    if (!isWithinFolder(aFolder, f)) {
                        throw new IOException("Invalid zip entry: " + entry.getName());
                    }
                    f.mkdir();
                    continue;
                }
                // Each file name gets a hidden prefix built from localFileName; for localFileName
                // v2 and entry book/p1.mp3 the name becomes .v2_book/p1.mp3.
                String entryFileName = "." + localFileName + "_" + entry.getName();
                File entryTarget = new File(aFolder, entryFileName);
                if (!isWithinFolder(aFolder, entryTarget)) {
                    throw new IOException("Invalid zip entry: " + entry.getName());
                }
                // A name containing a slash goes through getRealFileName, which creates the parent
                // folders; in the example above it makes .v2_book under aFolder and writes p1.mp3
                // inside it.
                os = new BufferedOutputStream(new FileOutputStream(entryFileName.contains("/") ? getRealFileName(aFolder, entryFileName) : entryTarget));
                is = new BufferedInputStream(zf.getInputStream(entry));
                int readLen = 0;
                byte[] buf = new byte[1024];
                // Copies in 1 KB chunks until read returns -1 at the end of the entry.
                while ((readLen = is.read(buf, 0, 1024)) != -1) {
                    os.write(buf, 0, readLen);
                }
                // Closing each pair here releases its handles before the next entry reassigns is
                // and os; the finally block then only covers the last pair or one left open by an
                // exception.
                is.close();
                os.close();
            }
            zf.close();
        } catch (Exception e) {
            back = FAIL;
        } finally {
            closeQuietly(is);
            closeQuietly(os);
            closeQuietly(zf);
        }
        return back;
    }

    /**
     * 判断文件是否位于指定目录之内
     */
    private static boolean isWithinFolder(String folder, File file) throws IOException {
        // Only the base itself or a path under base plus separator counts as inside, so a sibling
        // such as /d/read2 does not match /d/read.
        String base = new File(folder).getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.equals(base) || target.startsWith(base + File.separator);
    }

    /**
     * 给定根目录，返回一个相对路径所对应的实际文件名.
     *
     * @param aBaseDir 指定根目录
     * @param aFileName 相对路径名，来自于ZipEntry中的name
     * @return java.io.File 实际的文件
     */
    public static File getRealFileName(String aBaseDir, String aFileName) {
        File retFile = null;
        // Splits on forward slash only, as in ZipEntry names; every part except the last becomes a
        // folder under aBaseDir.
        String[] dirs = aFileName.split("/");   //将文件路径分割
        File tempFile = new File(aBaseDir);
        if (dirs.length > 1) {
            for (int i = 0; i < dirs.length - 1; i++) {
                String aa = dirs[i];
                tempFile = new File(tempFile, aa);
            }
            if (!tempFile.exists())
                tempFile.mkdirs();
            String bb = dirs[dirs.length - 1];
            retFile = new File(tempFile, bb);
        } else {
            // With no slash, the base folder itself is returned, not a file inside it; unZipFile
            // only calls this for names containing a slash.
            retFile = tempFile;
        }
        return retFile;
    }

    //成功
    public static final int SUCCESS = 1;
    //失败
    public final static int FAIL = 2;

    /**
     * 删除文件夹并里面的文件
     */
    public static void deleteDir(File dir) {
        if (!dir.exists()) {
            LogUtil.d("LogUtil", "当前目录不存在");
            return;
        }
        // Children are removed first because File.delete cannot remove a folder that still has
        // entries; a plain file skips straight to the final delete.
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files == null || files.length == 0) {
                LogUtil.d("LogUtil", dir.delete() ? "删除成功" : "删除失败");
            }
            //递归删除目录中的子目录下
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    deleteDir(files[i]);
                }
            }
        }
        LogUtil.d("LogUtil", (!dir.delete()) ? "删除失败" : "删除成功");
    }

    /**
     * 读取文件内容并返回
     */
    public static String getFileFromSD(String path) {
        // Lines are joined without separators, so lines a and b become ab; on any error, the text
        // read so far is returned, or an empty string if nothing was read.
        String result = "";
        BufferedReader bis = null;
        try {
            FileInputStream f = new FileInputStream(path);
            bis = new BufferedReader(new InputStreamReader(f));

            String line = "";
            while ((line = bis.readLine()) != null) {
                result += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("LogUtil", e.toString());
        } finally {
            closeQuietly(bis);
        }
        return result;
    }

    /**
     * Closes a possibly null resource and swallows IOException, so a cleanup failure in a finally
     * block cannot replace the method's own result.
     */
    static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 传入一个file文件路径 输出文件大小
     *
     * @param filePath
     */
    public static long getFileSize(String filePath) {
        final String TAG = "LogUtil";
        File file;
        FileChannel fc = null;
        long result = 0;
        try {
            file = new File(filePath);
            // Returns 0 for a missing path, a directory or any I/O error, so 0 does not tell an
            // empty file apart from a failure.
            if (file.exists() && file.isFile()) {
                FileInputStream fis = new FileInputStream(file);
                fc = fis.getChannel();
                result = fc.size();
            } else {
                LogUtil.e(TAG, "file doesn't exist or is not a file", "");
            }
        } catch (IOException e) {
            LogUtil.e(TAG, e.getMessage(), "");
        } finally {
            if (null != fc) {
                try {
                    fc.close();
                } catch (IOException e) {
                    LogUtil.e(TAG, e.getMessage(), "");
                }
            }
        }

        return result;
    }

}
