/*
 * Renders a fixed sample sentence containing LaTeX formulas into one TextView through Markwon. It
 * serves as a standalone check of the formula setup. Inline and block formulas are both enabled
 * and drawn at 15sp converted to pixels, and formula rendering runs on a cached thread pool.
 */
package dorlevel.tongbuxue.ui.ModuleAi;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import dorlevel.tongbuxue.databinding.ActivityTextTextviewBinding;
import io.noties.markwon.ext.latex.JLatexMathPlugin;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.ScreenSizeUtil;

import io.noties.markwon.Markwon;
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin;

import java.util.concurrent.Executors;

public class TestTextViewActivity extends BaseActivity {

    private ActivityTextTextviewBinding binding;
    public Markwon markMath;//数学公式

    public static void launch(Context context) {
        context.startActivity(new Intent(context, TestTextViewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTextTextviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBarWithView(binding.view);

        // The same pixel size is used for both inline and block formula text.
        float pxSize = ScreenSizeUtil.sp2px(15.0F, context);
        markMath = Markwon.builder(context)
                .usePlugin(MarkwonInlineParserPlugin.create())
                .usePlugin(JLatexMathPlugin.create(pxSize, pxSize, new JLatexMathPlugin.BuilderConfigure() {
                    @Override
                    public void configureBuilder(JLatexMathPlugin.Builder builder) {
                        builder.inlinesEnabled(true);
                        builder.blocksEnabled(true);
                        builder.blocksLegacy(true);
                        builder.errorHandler(new JLatexMathPlugin.ErrorHandler() {
                            @Override
                            public Drawable handleError(String latex, Throwable error) {
                                // Returning null for a formula that fails to parse means no error
                                // drawable is shown in its place.
                                return null;
                            }
                        });
                        builder.executorService(Executors.newCachedThreadPool());
                    }
                }))
                .build();
        // Each formula is wrapped in $$…$$, the same form AiLargeModelActivity1's handler converts
        // single dollars into.
        markMath.setMarkdown(binding.tv,"质能方程：$$E = mc^2$$，其中 $$m$$ 是质量");
    }
}
