/*
 * Draws one page of a point-reading book inside ReadPlayActivity and reads all its data and shared
 * state from that activity. The page model comes from pA.listImage at the page index given in the
 * arguments. The page image is sized to fit the screen while keeping its height/width ratio. A
 * clickable frame is laid over each audio region, with the region's rectangle scaled from the
 * page's original pixel size to the drawn size. In play mode 3 a tap picks an A or B point, shown
 * as a small labelled circle and stored in the activity's A_/B_ fields. In other modes a tap plays
 * the region's audio through the activity's shared MediaPlayer. Each created fragment appends
 * exactly one list of its region views to pA.allImageView.
 */
package dorlevel.tongbuxue.ui.ModuleReadBook;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dorlevel.tongbuxue.C;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.FragPointReading1Binding;
import dorlevel.tongbuxue.manager.DirectoryManager;
import dorlevel.tongbuxue.ui.ModuleReadBook.bean.ReadAudiosModel;
import dorlevel.tongbuxue.ui.ModuleReadBook.bean.ReadImagesModel;
import dorlevel.tongbuxue.ui.base.BaseOtherFragment;
import dorlevel.tongbuxue.ui.dialog.DialogHint;
import dorlevel.tongbuxue.utils.AccurateCalculation;
import dorlevel.tongbuxue.utils.GlideUtils;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.CustomToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReadPlayFragment extends BaseOtherFragment {

    public ReadPlayActivity pA;

    private int page;
    private FragPointReading1Binding binding;
    private ReadImagesModel readImagesModel = null;
    private List<ImageView> listImageView = null;

    public static ReadPlayFragment newInstance(String file_name, String json, int page) {
        ReadPlayFragment fragment = new ReadPlayFragment();
        Bundle args = new Bundle();
        args.putString("file_name", file_name);
        args.putString("json", json);
        args.putInt("pageCode", page);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The page index is the only argument; onViewCreated reads the page data from pA.listImage at
     * this index.
     */
    public static ReadPlayFragment newInstance(int page) {
        ReadPlayFragment fragment = new ReadPlayFragment();
        Bundle args = new Bundle();
        args.putInt("pageCode", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragPointReading1Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hosting activity must be a ReadPlayActivity, or this cast throws.
        pA = (ReadPlayActivity) requireActivity();
        listImageView = new ArrayList<>();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, page stays 0 and the first page's data is used.
            page = arguments.getInt("pageCode");
        }
        // page must be a valid index into pA.listImage, which the activity must fill before this
        // view is created.
        readImagesModel = pA.listImage.get(page);

        //当前页原始的宽和高
        String width = readImagesModel.getWidth();
        String height = readImagesModel.getHeight();

        //以下方式为经验值，处理一些预料外的数据
        if ("0".equals(width) || "0".equals(height)) {
            // The fallback size replaces both values when either dimension is "0", so the ratio
            // below never divides by zero.
            width = "1197";
            height = "1676";
        }

        //计算当前页原始的 高/宽 是多少
        String heightWidthRatio = AccurateCalculation.div(height, width, 3);

        //比较屏幕与当前页的高宽比
        if (pA.screenHW >= Double.parseDouble(heightWidthRatio)) {
            //按照宽来
            int h = (int) (pA.imgScreenWidth * Double.parseDouble(heightWidthRatio));
            // When the screen is relatively taller than the page, width is the limit. For a page
            // ratio of 1.4 and an imgScreenWidth of 1080, the drawn size is 1080 x 1512.
            preDrawFrame(pA.imgScreenWidth, h, width, height);
        } else {
            //按照高，高就是标题栏60和状态栏以下的剩余屏幕
            int h = pA.imgScreenHeight - pA.dp60px - pA.statusBarHeight;
            // Otherwise the available height is the limit. For an available height of 1400 and a
            // ratio of 1.4, the width is 1000.
            int w = (int) AccurateCalculation.div(h, Double.parseDouble(heightWidthRatio), 3);
            preDrawFrame(w, h, width, height);
        }
    }

    private void preDrawFrame(int w, int h, String width, String height) {
        ViewGroup.LayoutParams layoutParams = binding.imgMainPic.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        binding.imgMainPic.setLayoutParams(layoutParams);
        binding.imgMainPic.setScaleType(ImageView.ScaleType.FIT_XY);
        String fileName = DirectoryManager.PATH_READ + pA.file_name + "/" + readImagesModel.getImage_url();
        GlideUtils.loadLocalReadPicFile(requireActivity(), Uri.fromFile(new File(fileName)), binding.imgMainPic);
        // zuobiao holds left, top, right and bottom in original page pixels, and each one is
        // scaled by its share of the original width or height. For a 1000 x 1400 page drawn at 500
        // x 700, "100,280,300,420" gives left 50, top 140, width 100 and height 70.
        if (readImagesModel.getAudios().size() > 0) {
            for (int i = 0; i < readImagesModel.getAudios().size(); i++) {
                ReadAudiosModel readAudiosModel = readImagesModel.getAudios().get(i);

                //计算位置
                String[] split = readAudiosModel.getZuobiao().split(",");
                double splitRatio = Double.parseDouble(AccurateCalculation.div(split[0], width, 3));//左边 x 1
                int marginLeft = (int) (splitRatio * w);
                double splitRatio0 = Double.parseDouble(AccurateCalculation.div(split[1], height, 3));//上边 y 2
                int marginTop = (int) (splitRatio0 * h);
                double splitRatio2 = Double.parseDouble(AccurateCalculation.div(split[2], width, 3));//右边 x 3
                int splitRatio2Left = (int) (splitRatio2 * w);
                double splitRatio3 = Double.parseDouble(AccurateCalculation.div(split[3], height, 3));//下边 y 4
                int splitRatio3Top = (int) (splitRatio3 * h);

                int paintW = splitRatio2Left - marginLeft;
                int paintH = splitRatio3Top - marginTop;//画在屏幕上的宽高

                String sourcePath = DirectoryManager.PATH_READ + pA.file_name + "/" + readAudiosModel.getAudio();

                // content is the text in the selected translation language and is shown on tap.
                // The other language's text is used only in the playback error message.
                if (((ReadPlayActivity) requireActivity()).TRANSLATE_LANGUAGE == C.Source.LANGUAGE_CHINESE) {
                    drawFrame(i, marginTop, marginLeft, paintW, paintH, readAudiosModel.getChinese(), sourcePath, readAudiosModel.getEnglish());
                } else {
                    drawFrame(i, marginTop, marginLeft, paintW, paintH, readAudiosModel.getEnglish(), sourcePath, readAudiosModel.getChinese());
                }
            }
            // The list is added after all frames exist. A page without audio still adds an empty
            // list, so allImageView keeps one entry per created fragment.
            pA.allImageView.add(listImageView);
        } else {
            pA.allImageView.add(new ArrayList<>());
        }
    }

    //画边框
    private void drawFrame(int index, int marginTop, int marginLeft, int paintW, int paintH, String content, String sourcePath, String lineContent) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = marginTop;
        layoutParams.leftMargin = marginLeft;
        layoutParams.width = paintW;
        layoutParams.height = paintH;
        ImageView imageView = new ImageView(requireActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.drawable.selector_shape_006);
        imageView.setId(index + 1000);
        //点击事件触发音频的播放
        imageView.setOnClickListener(view -> {
            // Mode 3 only picks A/B points and never starts playback from this tap.
            if (pA.currentPlayMode == 3) {
                //AB点模式下的A、B逻辑处理
                if (pA.chickABSuccess()) {
                    //AB都选择了，则显示提示窗口
                    new DialogHint(requireActivity(), DialogHint.INDEXES_RESET_AB_POINT, values -> {
                        if (values == DialogHint.ACTION_BTN_RIGHT) {
                            // Markers are cleared here only when both A and B were drawn by this
                            // page's fragment, but the activity's A/B state is reset either way.
                            if (textViewA != null && textViewB != null) {
                                binding.reMainContainer.removeView(textViewA);
                                binding.reMainContainer.removeView(textViewB);
                                textViewA = null;
                                textViewB = null;
                            }
                            //移除AB点
                            pA.switchModeRemoveABPoint();
                            //确认清空AB点位
                            pA.abPlayingClickWordsConfirmReset();
                        }
                    }).show();
                } else if (pA.chickASuccess()) {
                    //检测A或B点是否重复
                    if (pA.checkAEqualsB(page, index)) {
                        // Tapping the A region again is rejected.
                        CustomToast.show("当前为A点,请选择B点");
                    } else {
                        //要让B点落在A点之后
                        if (page < pA.A_PAGE_INDEX) {
                            CustomToast.show("B点必须在A点之后");
                        } else if (page == pA.A_PAGE_INDEX) {
                            if (index < pA.A_AUDIO_INDEX) {
                                CustomToast.show("B点必须在A点之后");
                            } else {
                                //只有A点选择了但是B点没选择，添加标记B
                                textViewB = drawSpot(marginTop, marginLeft, paintW, paintH, "B");
                                pA.B_PAGE_INDEX = page;
                                pA.B_AUDIO_INDEX = index;
                                pA.playAB(true);
                            }
                        } else {
                            //只有A点选择了但是B点没选择，添加标记B
                            textViewB = drawSpot(marginTop, marginLeft, paintW, paintH, "B");
                            pA.B_PAGE_INDEX = page;
                            pA.B_AUDIO_INDEX = index;
                            pA.playAB(true);
                        }
                    }
                } else {
                    //都没选择，则添加标记A
                    textViewA = drawSpot(marginTop, marginLeft, paintW, paintH, "A");
                    pA.A_PAGE_INDEX = page;
                    pA.A_AUDIO_INDEX = index;
                }
            } else {
                //这里是非ab点模式下点击播放图标执行播放操作。
                //先检测非选中的图标取消背景色(也就是边框)，同时把选中的切换边框
                for (int i = 0; i < listImageView.size(); i++) {
                    listImageView.get(i).setSelected(false);
                }
                imageView.setSelected(true);

                if (pA.IS_TRANSLATE_STATE) {
                    if (!TextUtils.isEmpty(content)) {
                        pA.setTranslationContentShow(content);
                    }
                }

                //停止播放、重置mediaPlayer
                pA.mediaPlayerStopAndReset();

                // Mode 0 has messages pending on the activity, and they are removed so they cannot
                // start another audio alongside this one.
                if (pA.currentPlayMode == 0) {
                    LogUtil.d("LogUtil", "全书连读播放模式下我点击了某个音频，这里先停止一下sendMessage避免两个抢着播放");
                    pA.removeMessages();
                } else if (pA.currentPlayMode == 3) {
                    LogUtil.d("LogUtil", "全书连读播放模式下我点击了某个音频，这里先停止一下sendMessage避免两个抢着播放");
                    pA.removeMessages();
                }
                // Stores the tapped region's index in the activity.
                pA.AUDIO_INDEX = index;

                // mediaPlayer was reset just above, which setDataSource needs. prepareAsync only
                // starts preparing, and nothing in this listener calls start.
                try {
                    pA.mediaPlayer.setDataSource(sourcePath);
                    pA.mediaPlayer.prepareAsync();
                } catch (Exception exception) {
                    // The logged message adds the book name, the 1-based page, the other-language
                    // text ("没有值" when empty) and the play mode name.
                    String e = TextUtils.isEmpty(exception.getMessage()) ? "" : exception.getMessage();
                    LogUtil.e("LogUtil", e, "Exception");
                    e = "Fragment-Exception：".concat(e).concat("\n").concat(pA.bookName).concat("-页码：").concat(String.valueOf(pA.PAGE_INDEX + 1)).concat("-").concat(TextUtils.isEmpty(lineContent) ? "没有值" : lineContent).concat("当前播放模式：").concat(pA.playModeStr(pA.currentPlayMode));
                    LogUtil.e("LogUtil", e, "Exception");
                    CustomToast.show("音频播放失败");
                }

                // The record button is created only for English books and is not added to the
                // layout here. If one already exists it is taken out of the container instead, and
                // drawRecordingComparison places it.
                if (pA.BOOK_DISCIPLINE_TYPE == C.DisciplineType.ENGLISH) {
                    //创建录音按钮
                    if (imgLuYinBtn == null) {
                        pA.RemoveABPointRecordingComparisonBtn();
                        imgLuYinBtn = (ImageView) LayoutInflater.from(requireActivity()).inflate(R.layout.layout_lu_yin1, null, false);
                        imgLuYinBtn.setOnClickListener(v -> pA.gotoCorrectionOfSound());
                    } else {
                        binding.reMainContainer.removeView(imgLuYinBtn);
                    }
                }
            }
        });
        // The frame joins the list that is later handed to pA.allImageView and is cleared of
        // selection on each tap.
        listImageView.add(imageView);
        binding.reMainContainer.addView(imageView, layoutParams);
    }

    /**
     * Marker circles drawn by this fragment; each one is null when its point is not on this page.
     */
    private TextView textViewB = null;
    private TextView textViewA = null;

    /**
     * Draws a 36 x 36 circle centred over the region's top edge and just above it. For a region at
     * left 50, top 140, width 100, the circle sits at left 82, top 104.
     */
    private TextView drawSpot(int marginTop, int marginLeft, int paintW, int paintH, String hint) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = marginTop - 36;
        layoutParams.leftMargin = marginLeft + paintW / 2 - 18;
        layoutParams.width = 36;
        layoutParams.height = 36;
        TextView textView = new TextView(requireActivity());
        textView.setText(hint);
        textView.setTextSize(10);
        textView.setTextColor(0xFFFFFFFF);
        TextPaint tp = textView.getPaint();
        tp.setFakeBoldText(true);//加粗
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.shape_oval_solid_ff0060);
        binding.reMainContainer.addView(textView, layoutParams);
        return textView;
    }

    public void removeAB() {
        // At most one of the three branches does any work, because each one nulls the markers it
        // checks. The activity reset that runs matches which markers were present.
        if (textViewA != null && textViewB != null) {
            binding.reMainContainer.removeView(textViewA);
            binding.reMainContainer.removeView(textViewB);
            textViewA = null;
            textViewB = null;
            pA.resetABSpot();
        }
        if (textViewA != null && textViewB == null) {
            binding.reMainContainer.removeView(textViewA);
            textViewA = null;
            pA.resetASpot();
        }
        if (textViewA == null && textViewB != null) {
            binding.reMainContainer.removeView(textViewB);
            textViewB = null;
            pA.resetBSpot();
        }

        LogUtil.d("LogUtil", "removeAB:page:" + page + getClass());

        if (textViewA == null) {
            LogUtil.d("LogUtil", "textViewA为null");
        }
        if (textViewB == null) {
            LogUtil.d("LogUtil", "textViewB为null");
        }
    }

    private ImageView imgLuYinBtn = null;

    /**
     * 显示朗读对比按钮
     */
    public void drawRecordingComparison(int marginTop, int marginLeft, int paintW, int paintH) {
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Requires imgLuYinBtn to have been inflated by a tap in drawFrame. The button goes above
        // the region when there is room for its dp65px height, and below the region's bottom edge
        // otherwise.
        if (marginTop > pA.dp65px) {
            imgLuYinBtn.setImageResource(R.mipmap.icon_click_lu_yin1);
            layoutParams1.topMargin = marginTop - pA.dp65px;
        } else {
            imgLuYinBtn.setImageResource(R.mipmap.icon_click_lu_yin_top);
            layoutParams1.topMargin = marginTop + paintH;
        }
        // Centres the 60dp-wide button over the region by subtracting half its width (dp30px).
        layoutParams1.leftMargin = marginLeft + paintW / 2 - pA.dp30px;
        layoutParams1.width = pA.dp60px;
        layoutParams1.height = pA.dp65px;
        imgLuYinBtn.setLayoutParams(layoutParams1);
        binding.reMainContainer.addView(imgLuYinBtn);
    }

    /**
     * Clearing the reference makes the next tap in drawFrame inflate a new button.
     */
    public void removeRecordingComparison() {
        if (imgLuYinBtn != null && binding.reMainContainer != null) {
            binding.reMainContainer.removeView(imgLuYinBtn);
            imgLuYinBtn = null;
        }
    }
}
