/*
 * Shows a bottom-anchored dialog that lists video entries, hands the entry the user taps to the
 * caller's listener and then closes. The list given to the constructor is only stored; it reaches
 * the screen when onCreate builds a new adapter and loads it last, after the row click handler is
 * set.
 */
package dorlevel.tongbuxue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter.QuestionsVideoAdapter;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQVideoBean;

import java.util.List;

public class DialogBottomQuestionsVideo extends Dialog {

    private Context context;
    private OnCallBackListener onCallBackListener;
    private List<BQVideoBean> list;

    public DialogBottomQuestionsVideo(Context context, List<BQVideoBean> list, OnCallBackListener onCallBackListener) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        this.onCallBackListener = onCallBackListener;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_bottom_questions_video);
        // The window attributes are changed after setContentView so the dialog spans the full
        // width, takes the height of its content, sits at the bottom of the screen and dims what
        // is behind it by 0.7.
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().dimAmount = 0.7f;
        getWindow().setWindowAnimations(R.style.dialogWindowAnimButtonToTop);

        ImageView imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ListView lv_sync_video = findViewById(R.id.lv_sync_video);
        QuestionsVideoAdapter adapter = new QuestionsVideoAdapter(context);
        lv_sync_video.setAdapter(adapter);
        lv_sync_video.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bean is read back from the adapter at the tapped position, not from the
                // stored list.
                BQVideoBean courseChapterBean = adapter.getItem(position);
                // The listener is optional; when it is null a tap only closes the dialog.
                if (onCallBackListener != null) {
                    onCallBackListener.callBack(courseChapterBean);
                }
                dismiss();
            }
        });
        // The list passed in is handed to the adapter here, once per onCreate.
        adapter.setNewData(list);
    }

    public interface OnCallBackListener {

        void callBack(BQVideoBean bean);

    }
}
