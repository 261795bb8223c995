/*
 * Shows a bottom sheet listing video question types and reports the one the user taps. The
 * constructor only stores the context, list and listener. onCreate sets up the window, wires the
 * close icon and the list, and then hands the list to the adapter. Tapping a row passes that row's
 * bean to the listener and closes the sheet. The close icon, back key and outside taps close it
 * without any callback.
 */
package dorlevel.tongbuxue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleVideo.adapter.VideoQuestionsAdapter;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.VideoCourseQuestionsBean;

import java.util.List;

/**
 * 视频课程-问题类型提示
 */
public class DialogBottomVideoQuestions extends Dialog {

    private Context context;
    private List<VideoCourseQuestionsBean> list;//题的模式

    public interface OnCallBackListener {
        void callBack(VideoCourseQuestionsBean curQuestionsBean);
    }

    private OnCallBackListener onCallBackListener;

    /**
     * The list is not read until onCreate, so it must be set by the time the dialog is first
     * shown. A null listener is allowed.
     */
    public DialogBottomVideoQuestions(Context context, List<VideoCourseQuestionsBean> list, OnCallBackListener onCallBackListener) {
        // 自定义样式的 Dialog (蒙层透明)
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        this.onCallBackListener = onCallBackListener;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置内容
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_bottom_video_questions);
        // These attributes are changed after setContentView so the window spans the full width,
        // sizes to its content and sits at the bottom of the screen.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().dimAmount = 0.7f;//黑暗度
        getWindow().setWindowAnimations(R.style.dialogWindowAnimButtonToTop);
        //初始化数据
        ImageView img_close = findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ListView listView = findViewById(R.id.lv_sync_video);
        VideoQuestionsAdapter questionsVideoAdapter = new VideoQuestionsAdapter(context);
        listView.setAdapter(questionsVideoAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bean is taken from the adapter by position, so it matches what the tapped
                // row displays.
                VideoCourseQuestionsBean curQuestionsBean = questionsVideoAdapter.getItem(position);
                if (onCallBackListener != null) {
                    onCallBackListener.callBack(curQuestionsBean);
                }
                dismiss();
            }
        });
        questionsVideoAdapter.setNewData(list);

    }

}
