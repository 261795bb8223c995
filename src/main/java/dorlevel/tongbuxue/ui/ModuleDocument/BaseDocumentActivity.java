/*
 * Gives document activities one entry point that picks a viewer by file extension: the TBS preview
 * page when TBS can open that extension, and OfficeUtils otherwise.
 */
package dorlevel.tongbuxue.ui.ModuleDocument;

import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.OfficeUtils;

import com.tencent.tbs.reader.TbsFileInterfaceImpl;

public class BaseDocumentActivity extends BaseActivity {


    /**
     * 腾讯TBS支持该扩展名时在预览页打开，否则交给OfficeUtils打开
     *
     * @param mMaterialFile 文件路径
     */
    public void startTencentFileBrowse(String mMaterialFile) {
        // Takes the text after the last dot, e.g. report.docx gives docx. A path with no dot
        // yields the whole path as the extension.
        String extension = mMaterialFile.substring(mMaterialFile.lastIndexOf(".") + 1);
        LogUtil.d("LogUtil", extension);
        if (TbsFileInterfaceImpl.canOpenFileExt(extension)) {
            PreviewActivity.launch(this, mMaterialFile, extension);
        } else {
            OfficeUtils.openMaterial(this, mMaterialFile);
        }

    }
}
