/*
 * Builds one single-line input for each blank and joins the typed answers back with "||". initUi
 * must run first. checkNoInput and getAnswerStr walk the children in order and cast each one to
 * EditText, so the view must hold only the inputs that initUi adds.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import dorlevel.tongbuxue.weight.CustomToast;

/**
 * 多个单行输入框：按正确答案中"||"分隔的空数各建一个输入框，答案以"||"拼接
 */
public class MultipleEdittextView extends LinearLayout {

    public MultipleEdittextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initUi(String answer) {
        // Clears the old inputs, so calling initUi again replaces the fields instead of adding
        // more.
        removeAllViews();
        // "a||b||c" splits into 3 parts and gives 3 inputs, and a null or empty answer gives 1.
        // split drops trailing empty parts, so "a||" also gives 1.
        int count = TextUtils.isEmpty(answer) ? 1 : answer.split("\\|\\|").length;
        for (int i = 0; i < count; i++) {
            EditText editText = new EditText(getContext());
            editText.setSingleLine(true);
            editText.setHint("第" + (i + 1) + "空");
            addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    //有空未填写时返回true
    public boolean checkNoInput() {
        for (int i = 0; i < getChildCount(); i++) {
            // Trims before checking, so a blank of spaces only counts as unfilled. The loop stops
            // at the first empty blank and shows one message.
            if (TextUtils.isEmpty(((EditText) getChildAt(i)).getText().toString().trim())) {
                CustomToast.show("请填写第" + (i + 1) + "空");
                return true;
            }
        }
        return false;
    }

    public String getAnswerStr() {
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            // For inputs " x " and "y" the result is "x||y". Each value is trimmed, and "||" is
            // placed only between entries.
            if (i > 0) answer.append("||");
            answer.append(((EditText) getChildAt(i)).getText().toString().trim());
        }
        return answer.toString();
    }
}
