/*
 * Fills a panel, hidden until first used, that shows the learner's answer beside the correct
 * answer for one question, plus a colored right or wrong verdict. Both answers arrive as strings
 * whose parts may be joined by "||". The question's category name picks the layout: parts joined
 * inline with "、", parts listed on numbered lines, or the string shown as given. The same
 * formatting runs twice in showAnswerResult, once for the learner's string and once for the bean's
 * answer.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.weight;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.QuestionsItemBean;

/**
 * Compound view whose children come from layout_answer_result; callers create it once, then call
 * showAnswerResult for each question to display.
 */
public class AnswerResultView extends LinearLayout {

    /**
     * Label and value views looked up once in the constructor and rewritten on every
     * showAnswerResult call.
     */
    private TextView tv_my_answer;
    private TextView tv_my_answer_value;
    private TextView tv_my_answer_result;
    private TextView tv_right_answer;
    private TextView tv_right_answer_value;

    public AnswerResultView(Context context) {
        this(context, null);
    }

    public AnswerResultView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to this
     * LinearLayout, so the findViewById calls below can find them.
     */
    public AnswerResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_answer_result, this);
        tv_my_answer = findViewById(R.id.tv_my_answer);
        tv_my_answer_value = findViewById(R.id.tv_my_answer_value);
        tv_my_answer_result = findViewById(R.id.tv_my_answer_result);
        tv_right_answer = findViewById(R.id.tv_right_answer);
        tv_right_answer_value = findViewById(R.id.tv_right_answer_value);
        // Starts gone, so the panel takes no space until showAnswerResult makes it visible.
        setVisibility(GONE);
    }

    /**
     * Makes the panel visible and fills both rows from data and myAnswer; a null or empty string
     * clears that row's value text. A category name that matches none of the three lists leaves
     * that value text as the previous call set it.
     */
    public void showAnswerResult(QuestionsItemBean data, String myAnswer){
        setVisibility(VISIBLE);
        //-----------------------我的回答--------------------------------------
        tv_my_answer.setText("我的回答：");

        if (TextUtils.isEmpty(myAnswer)){
            tv_my_answer_value.setText("");
        }else {
            // Multi-select answers are joined inline, so "A||C||D" becomes "A、C、D".
            if ("多选题".equals(data.getCategory_name())) {
                if (myAnswer.contains("||")){
                    // The pipes are escaped because split takes a regex, where a bare | means
                    // alternation; split also drops trailing empty pieces, so "A||" yields only
                    // "A".
                    String[] split = myAnswer.split("\\|\\|");
                    StringBuilder a = new StringBuilder();
                    for (int i = 0; i < split.length; i++) {
                        // Only the last piece gets no separator after it, so the text never ends
                        // in "、".
                        if (i == split.length - 1){
                            a.append(split[i]);
                        }else {
                            a.append(split[i]).append("、");
                        }
                    }
                    tv_my_answer_value.setText(a.toString());
                }else {
                    tv_my_answer_value.setText(myAnswer);
                }
            } else if ("填空题".equals(data.getCategory_name()) || "选词填空".equals(data.getCategory_name())
                    || "补全对话".equals(data.getCategory_name()) || "排序题".equals(data.getCategory_name())
                    ||"看义拼词".equals(data.getCategory_name()) || "听音拼词".equals(data.getCategory_name())
                    || "单词拼写".equals(data.getCategory_name()) || "英汉互译".equals(data.getCategory_name())
                    || "语法填空".equals(data.getCategory_name())) {
                // Blank-filling and spelling-style categories put each part on its own numbered
                // line, so "cat||dog" becomes "1、cat", a newline, then "2、dog". A single part
                // without "||" is shown with no number.
                if (myAnswer.contains("||")){
                    String[] split = myAnswer.split("\\|\\|");
                    StringBuilder a = new StringBuilder();
                    for (int i = 0; i < split.length; i++) {
                        if (i == split.length - 1){
                            a.append(i+1).append("、").append(split[i]);
                        }else {
                            a.append(i+1).append("、").append(split[i]).append("\n");
                        }
                    }
                    tv_my_answer_value.setText(a.toString());
                }else {
                    tv_my_answer_value.setText(myAnswer);
                }
            }  else if ("单选题".equals(data.getCategory_name()) || "连词成句".equals(data.getCategory_name())
                    || "词汇分类".equals(data.getCategory_name()) || "看义选词".equals(data.getCategory_name())
                    ||"判断题".equals(data.getCategory_name())||"听力题".equals(data.getCategory_name())
                    ||"情景交际".equals(data.getCategory_name())||"看词择义".equals(data.getCategory_name())
                    ||"翻译".equals(data.getCategory_name())||"语言表达".equals(data.getCategory_name())
                    ||"听音择义".equals(data.getCategory_name())||"听音选词".equals(data.getCategory_name())
                    ||"选择填空".equals(data.getCategory_name())||"书写".equals(data.getCategory_name())
                    ||"书面表达".equals(data.getCategory_name())) {
                tv_my_answer_value.setText(myAnswer);
            }
        }


        // The verdict depends only on data.getResult(): the string "1" gives the correct text in
        // teal, and anything else, including null, gives the wrong text in pink.
        tv_my_answer_result.setText("1".equals(data.getResult())?"回答正确":"回答错误");
        tv_my_answer_result.setTextColor(Color.parseColor("1".equals(data.getResult())?"#3FCAB8":"#FF6FA2"));
        //-----------------------正确答案--------------------------------------
        tv_right_answer.setText("正确答案：");
        // Repeats the category formatting above on data.getAnswer(), so a change to one block
        // needs the same change in the other to keep both rows consistent.
        if (TextUtils.isEmpty(data.getAnswer())){
            tv_right_answer_value.setText("");
        }else {
            if ("多选题".equals(data.getCategory_name())) {
                if (data.getAnswer().contains("||")){
                    String[] split = data.getAnswer().split("\\|\\|");
                    StringBuilder a = new StringBuilder();
                    for (int i = 0; i < split.length; i++) {
                        if (i == split.length - 1){
                            a.append(split[i]);
                        }else {
                            a.append(split[i]).append("、");
                        }
                    }
                    tv_right_answer_value.setText(a.toString());
                }else {
                    tv_right_answer_value.setText(data.getAnswer());
                }
            } else if ("填空题".equals(data.getCategory_name()) || "选词填空".equals(data.getCategory_name())
                    || "补全对话".equals(data.getCategory_name()) || "排序题".equals(data.getCategory_name())
                    ||"看义拼词".equals(data.getCategory_name()) || "听音拼词".equals(data.getCategory_name())
                    || "单词拼写".equals(data.getCategory_name()) || "英汉互译".equals(data.getCategory_name())
                    || "语法填空".equals(data.getCategory_name())) {
                if (data.getAnswer().contains("||")){
                    String[] split = data.getAnswer().split("\\|\\|");
                    StringBuilder a = new StringBuilder();
                    for (int i = 0; i < split.length; i++) {
                        if (i == split.length - 1){
                            a.append(i+1).append("、").append(split[i]);
                        }else {
                            a.append(i+1).append("、").append(split[i]).append("\n");
                        }
                    }
                    tv_right_answer_value.setText(a.toString());
                }else {
                    tv_right_answer_value.setText(data.getAnswer());
                }
            } else if ("单选题".equals(data.getCategory_name()) || "连词成句".equals(data.getCategory_name())
                    || "词汇分类".equals(data.getCategory_name()) || "看义选词".equals(data.getCategory_name())
                    ||"判断题".equals(data.getCategory_name())||"听力题".equals(data.getCategory_name())
                    ||"情景交际".equals(data.getCategory_name())||"看词择义".equals(data.getCategory_name())
                    ||"翻译".equals(data.getCategory_name())||"语言表达".equals(data.getCategory_name())
                    ||"听音择义".equals(data.getCategory_name())||"听音选词".equals(data.getCategory_name())
                    ||"选择填空".equals(data.getCategory_name())||"书写".equals(data.getCategory_name())
                    ||"书面表达".equals(data.getCategory_name())) {
                tv_right_answer_value.setText(data.getAnswer());

            }
        }

    }
}
