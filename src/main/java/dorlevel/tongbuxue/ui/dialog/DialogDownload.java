/*
 * Shows a download progress dialog that the user cannot cancel. The constructor inflates the
 * layout and keeps the bar and three text views. Callers then push byte counts through setData,
 * which can be called again to refresh, while show and dismiss control visibility.
 */
package dorlevel.tongbuxue.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.utils.AccurateCalculation;

public class DialogDownload {

    private AlertDialog dialog;
    private ProgressBar progress_loading;
    private TextView tv_01;
    private TextView tv_03;
    private TextView tv_05;

    public DialogDownload(Context context) {
        dialog = new AlertDialog.Builder(context).create();//先得到构造器

        // Back and outside taps cannot close it, so only dismiss() hides it.
        dialog.setCancelable(false);

        View layout = View.inflate(context, R.layout.dialog_download_android_app, null);

        progress_loading = layout.findViewById(R.id.progress_loading);
        tv_01 = layout.findViewById(R.id.tv_01);
        tv_03 = layout.findViewById(R.id.tv_03);
        tv_05 = layout.findViewById(R.id.tv_05);

        dialog.setView(layout);
    }

    public void setData(long total, long download) {
        progress_loading.setMax((int) total);
        progress_loading.setProgress((int) download);
        //下载比例
        String ratio = AccurateCalculation.mul(AccurateCalculation.div(String.valueOf(download),String.valueOf(total),3),"100",2);
        // The ratio is download/total to 3 decimals, then times 100 to 2 decimals, both via
        // AccurateCalculation, so 250 of 1000 shows 25.00.
        tv_01.setText(ratio);
        //已下载数据大小
        String jpb = AccurateCalculation.div(String.valueOf(download),"1000000",2);
        // Bytes are divided by 1,000,000 to 2 decimals, so 2500000 shows 2.50.
        tv_03.setText(jpb);
        //数据总大小
        String kpb = AccurateCalculation.div(String.valueOf(total),"1000000",2);
        tv_05.setText(kpb);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
