/*
 * Cleans PATH_READ for one book. It deletes the book's hidden zip, then among folders named "." +
 * version + "_" + bookName it keeps the highest version and deletes the rest. Any exception is
 * caught and logged, including the NullPointerException when PATH_READ is missing and its listing
 * is null.
 */
package dorlevel.tongbuxue.manager;

import dorlevel.tongbuxue.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 电子课本（根据书籍名称删除指定文件夹）
 */
public class EbookLocalUnzipFolderManager {

    /**
     * 根据书籍名称删除指定文件夹
     */
    public static void deleteEBookUnzipFolder(String bookName) {
        try {
            //删除zip文件
            String bookZipName = DownloadLocalManager.PATH_READ.concat(".").concat(bookName).concat(".zip");
            DownloadLocalManager.deleteDir(new File(bookZipName));
            //所有已下载书籍
            List<String> allFileName = DownloadLocalManager.getFilesAllName(DownloadLocalManager.PATH_READ);
            List<String> currentBookUnzipFolderList = new ArrayList<>();
            for (int i = 0; i < allFileName.size(); i++) {
                String fileName = allFileName.get(i);
                int sepIndex = fileName.indexOf("_");
                // A match needs a leading dot, the first '_' at index 2 or later, and exactly
                // bookName after it. ".12_math" matches "math", while "._math" and ".12_math_v2"
                // do not.
                if (fileName.startsWith(".") && sepIndex > 1 && fileName.substring(sepIndex + 1).equals(bookName))
                    currentBookUnzipFolderList.add(fileName);
            }
            // With zero or one match there is nothing older to delete.
            if (currentBookUnzipFolderList.size() > 1) {
                //同一本书中版本号比较
                List<Integer> codeList = new ArrayList<>();
                for (int i = 0; i < currentBookUnzipFolderList.size(); i++) {
                    int endIndex = currentBookUnzipFolderList.get(i).indexOf("_");
                    // The version is the text between the dot and the first '_', so ".12_math"
                    // gives 12. A non-numeric version throws NumberFormatException, which is
                    // caught below, and nothing is deleted.
                    codeList.add(Integer.parseInt(currentBookUnzipFolderList.get(i).substring(1, endIndex)));
                }
                // For example, versions [3, 12] give ".12_math" as the folder to keep.
                String currentBookMaxUnzipFolder = ".".concat(String.valueOf(getMax(codeList))).concat("_").concat(bookName);
                //保留最新版本
                for (int i = 0; i < currentBookUnzipFolderList.size(); i++) {
                    if (currentBookUnzipFolderList.get(i).equals(currentBookMaxUnzipFolder)) {
                        LogUtil.d("LogUtil", "保留最新".concat(currentBookUnzipFolderList.get(i)));
                        // Taking the kept name out of the list leaves only older versions to
                        // delete.
                        currentBookUnzipFolderList.remove(i);
                    }
                }
                //移除老版本
                if (currentBookUnzipFolderList.size() > 0) {
                    for (int i = 0; i < currentBookUnzipFolderList.size(); i++) {
                        String filePath = DownloadLocalManager.PATH_READ.concat(currentBookUnzipFolderList.get(i));
                        LogUtil.d("LogUtil", "删除低版本".concat(currentBookUnzipFolderList.get(i)));
                        // Each older version folder is removed recursively with its contents.
                        DownloadLocalManager.deleteDir(new File(filePath));
                    }
                } else {
                    LogUtil.d("LogUtil", "currentBookUnzipFolderList.size():0" + "没有需要移除的课本");
                }
            } else {
                LogUtil.d("LogUtil", "只有一本书不用删除");
            }
        } catch (Exception e) {
            LogUtil.e("LogUtil", e.getMessage(), e);
        }
    }

    /**
     * 版本号比较
     */
    private static Integer getMax(List<Integer> data) {
        // Expects a non-empty list; the caller only reaches here with at least two versions.
        Integer max = data.get(0);
        for (int i = 1; i < data.size(); i++) {
            if (data.get(i) > max) {
                max = data.get(i);
            }
        }
        return max;
    }

}
