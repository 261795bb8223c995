/*
 * Static helpers for files under the app's download folders: existence checks, directory listing,
 * zip extraction with version-prefixed names, recursive deletion, text reading and size lookup.
 * PATH_READ and PATH_MATERIAL are built from App's base download path when the class is first
 * initialized, so the App instance must exist by then. unZipFile reports its outcome through the
 * SUCCESS and FAIL codes instead of throwing. E-book code then finds the results again through
 * getFilesAllName and isExistsReadBookFile.
 */
package dorlevel.tongbuxue.manager;

import android.os.Environment;

import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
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

/**
 * 本地下载路径与文件处理
 */

public class DownloadLocalManager {
    /**
     * 旧存储路径
     */
    public static final String OLD_PATH_BASE = Environment.getExternalStorageDirectory().getAbsolutePath().concat(File.separator).concat("cz");
    /**
     * 阅读资源存放路径
     */
    public final static String PATH_READ = App.getInstance().getBaseDownloadPath().concat("/read/");
    /**
     * 素材存放路径
     */
    public final static String PATH_MATERIAL = App.getInstance().getBaseDownloadPath().concat("/material/");

    /**
     * Result codes returned by unZipFile; callers switch on these values.
     */
    public static final int SUCCESS = 1;
    public static final int FAIL = 2;

    /**
     * 判断文件夹是否存在
     */
    public static boolean isFolderExists(String filePath) {
        // Also returns true when the path is an ordinary file, not only a folder.
        File file = new File(filePath);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断阅读资源文件夹是否存在
     */
    public static boolean isExistsReadBookFile(String zipFileUnzipName) {
        // Checks for PATH_READ plus the given name exactly as passed; a file or a folder of that
        // name both count.
        String unzipFolder = PATH_READ.concat(zipFileUnzipName);
        File file = new File(unzipFolder);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取指定文件夹下所有文件名
     */
    public static List<String> getFilesAllName(String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        // listFiles gives null when the path is missing, is not a directory, or cannot be read,
        // and that null is passed on. An existing empty folder instead gives an empty list, so
        // callers must check for both.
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
     * 解压.zip过程，文件名前加上 "." + 版本号 + "_"
     */
    public static int unZipFile(File zipFile, String folderPath, String currentVersion) {
        ZipFile zfile = null;
        try {
            zfile = new ZipFile(zipFile);
            Enumeration zList = zfile.entries();
            ZipEntry ze = null;
            // One 1 KB buffer is reused to copy every entry.
            byte[] buf = new byte[1024];
            while (zList.hasMoreElements()) {
                ze = (ZipEntry) zList.nextElement();
                if (ze.isDirectory()) {
                    // Directory entries are made without the version prefix, and mkdir creates
                    // only the last level, so their parent must already exist.
                    String dirstr = folderPath + File.separator + ze.getName();
                    File f = new File(dirstr);
                    f.mkdir();
                    continue;
                }
                // The prefix is added to the whole entry name, so only its first path segment
                // changes. For example, "book/a.png" with version "3" becomes ".3_book/a.png".
                File outFile = new File(folderPath, "." + currentVersion + "_" + ze.getName());
                // Any entry whose resolved path falls outside folderPath, for example one
                // containing "../", ends the whole extraction with FAIL. Files written before it
                // are kept.
                if (!outFile.getCanonicalPath().startsWith(new File(folderPath).getCanonicalPath() + File.separator)) {
                    return FAIL;
                }
                // getRealFileName creates the missing parent folders of the output file before the
                // stream opens.
                OutputStream os = new BufferedOutputStream(new FileOutputStream(getRealFileName(folderPath, "." + currentVersion + "_" + ze.getName())));
                InputStream is = null;
                try {
                    is = new BufferedInputStream(zfile.getInputStream(ze));
                    int readLen = 0;
                    while ((readLen = is.read(buf, 0, 1024)) != -1) {
                        os.write(buf, 0, readLen);
                    }
                } finally {
                    // The nested finally still closes the output stream when closing the input
                    // stream throws.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } finally {
                        os.close();
                    }
                }
            }
            return SUCCESS;
        } catch (Exception e) {
            // Any exception, including an I/O error partway through an entry, returns FAIL, and
            // partly written files stay on disk.
            return FAIL;
        } finally {
            // The ZipFile is closed on success, on failure and on the early FAIL return alike.
            DirectoryManager.closeQuietly(zfile);
        }
    }

    /**
     * Splits on "/" only. Every segment but the last becomes a folder under baseDir, created with
     * mkdirs, and the last segment is the file name. For example, ("/r", ".3_book/img/a.png")
     * creates /r/.3_book/img and returns /r/.3_book/img/a.png. A name without "/" gives
     * baseDir/name.
     */
    public static File getRealFileName(String baseDir, String absFileName) {
        String[] dirs = absFileName.split("/");
        File ret = new File(baseDir);
        if (dirs.length > 0) {
            for (int i = 0; i < dirs.length - 1; i++) {
                ret = new File(ret, dirs[i]);
            }
            if (!ret.exists())
                ret.mkdirs();
            ret = new File(ret, dirs[dirs.length - 1]);
            return ret;
        }
        return ret;
    }

    /**
     * 删除文件夹或者文件（文件夹递归删除）
     */
    public static void deleteDir(File dir) {
        // A missing path is only logged, not reported to the caller.
        if (!dir.exists()) {
            LogUtil.d("LogUtil", "当前目录不存在");
            return;
        }
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            // An empty folder, or one whose listing fails, is deleted at once without recursing.
            if (files == null || files.length == 0) {
                boolean delete = dir.delete();
                LogUtil.d("LogUtil", delete ? "删除成功" : "删除失败");
                return;
            }
            // Depth-first: children go first, because File.delete fails on a folder that is not
            // empty.
            for (int i = 0; i < files.length; i++) {
                deleteDir(files[i]);
            }
        }
        // Reached for plain files and for folders after their children; a failed delete is only
        // logged.
        boolean delete = dir.delete();
        LogUtil.d("LogUtil", !delete ? "删除失败" : "删除成功");
    }


    /**
     * @param filePath 根据路径获取sd卡中文件
     */
    public static String getFileFromSD(String filePath) {
        // Stays "" when the file is missing or unreadable, so an empty result does not tell an
        // error apart from an empty file.
        String result = "";
        BufferedReader reader = null;
        try {
            FileInputStream fin = new FileInputStream(filePath);
            reader = new BufferedReader(new InputStreamReader(fin));
            String line = "";
            while ((line = reader.readLine()) != null) {
                // readLine drops line terminators, so the lines are joined with no separator
                // between them; the text is decoded with the platform default charset.
                result += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("LogUtil", e.toString());
        } finally {
            DirectoryManager.closeQuietly(reader);
        }
        return result;
    }

    /**
     * 获取文件大小，以字节（Byte）为单位
     */
    public static long getFileSize(String filePath) {
        FileChannel fc = null;
        long size = 0L;
        try {
            File f = new File(filePath);
            // A missing path or a folder returns 0, the same as an empty file.
            if (f.exists() && f.isFile()) {
                FileInputStream fis = new FileInputStream(f);
                fc = fis.getChannel();
                size = fc.size();
            } else {
                LogUtil.e("LogUtil", "file doesn't exist or is not a file", "");
            }
        } catch (IOException e) {
            LogUtil.e("LogUtil", e.getMessage(), "");
        } finally {
            // Closing the channel also closes the FileInputStream it came from.
            if (null != fc) {
                try {
                    fc.close();
                } catch (IOException e) {
                    LogUtil.e("LogUtil", e.getMessage(), "");
                }
            }
        }
        return size;
    }

}
