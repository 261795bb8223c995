/*
 * Builds one page of a point-reading book. It takes the page's image model from the host
 * ReadPlayActivity using the "pageCode" argument, sizes the main image to fit the screen at its
 * own aspect ratio, and lays a clickable frame over each audio hotspot, scaling the hotspot
 * coordinates from source-image pixels to displayed pixels. In play mode 3 a frame tap marks A/B
 * repeat points; in other modes it selects the frame and plays its audio through the activity's
 * MediaPlayer. The fragment and the activity share state through the activity's public fields
 * (page and audio indexes, A/B indexes, allImageView). listImage and the screen metrics must be
 * set before onViewCreated runs.
 */
package dorlevel.tongbuxue.ui.ModuleReadVideo;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.FragPointReading1Binding;
import dorlevel.tongbuxue.manager.DirectoryManager;
import dorlevel.tongbuxue.ui.ModuleReadVideo.bean.ReadAudiosModel;
import dorlevel.tongbuxue.ui.ModuleReadVideo.bean.ReadImagesModel;
import dorlevel.tongbuxue.ui.base.BaseOtherFragment;
import dorlevel.tongbuxue.ui.dialog.DialogHint;
import dorlevel.tongbuxue.utils.AccurateCalculation;
import dorlevel.tongbuxue.utils.GlideUtils;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.CustomToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 点读机播放的Fragment
 */
public class ReadPlayFragment extends BaseOtherFragment {

    /**
     * Set in onCreateView. Its reMainContainer holds the page image, the hotspot frames, the A/B
     * badges and the recording button.
     */
    private FragPointReading1Binding binding;

    /**
     * Stores file_name, json and pageCode in the arguments. Of these, this class reads only
     * pageCode, in onViewCreated.
     */
    public static ReadPlayFragment newInstance(String file_name, String json, int pageCode) {
        ReadPlayFragment fragment = new ReadPlayFragment();
        Bundle args = new Bundle();
        args.putString("file_name", file_name);
        args.putString("json", json);
        args.putInt("pageCode", pageCode);
        fragment.setArguments(args);
        return fragment;
    }

    public static ReadPlayFragment newInstance(int pageCode) {
        ReadPlayFragment fragment = new ReadPlayFragment();
        Bundle args = new Bundle();
        args.putInt("pageCode", pageCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Index into pA.listImage for the page shown here. It is also compared with A_PAGE_INDEX to
     * keep B after A. It stays 0 when there are no arguments.
     */
    private int page;

    public ReadPlayActivity pA;

    private ReadImagesModel readImagesModel = null;

    /**
     * Frames are added in drawFrame call order, so a frame's list index equals its audio index.
     * preDrawFrame hands this list to pA.allImageView.
     */
    private List<ImageView> listImageView = null;

    /**
     * The A and B badges drawn on this page, or null when none is shown. removeAB and the reset
     * dialog read them.
     */
    private TextView textViewA = null;
    private TextView textViewB = null;


    //*录音按钮
    private ImageView imgLuYinBtn;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragPointReading1Binding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    /**
     * 预绘制
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Throws ClassCastException if the fragment is hosted by any other activity.
        pA = (ReadPlayActivity) requireActivity();

        listImageView = new ArrayList<>();

        Bundle arguments = getArguments();
        if (arguments != null) {
            page = arguments.getInt("pageCode");
        }

        // listImage must already hold an entry at this page index, otherwise get throws.
        readImagesModel = pA.listImage.get(page);

        String width = readImagesModel.getWidth();
        String height = readImagesModel.getHeight();

        //如果某些旧书没有width,height,给与默认图片宽高,与最新书保持一致
        if ("0".equals(width) || "0".equals(height)) {
            width = "1197";
            height = "1676";
        }

        // Height-to-width ratio rounded to 3 decimals, e.g. 1676 / 1197 gives 1.400.
        String div = AccurateCalculation.div(height, width, 3);

        // If the screen ratio screenHW is at least the image ratio, width is the limiting side:
        // fill imgScreenWidth and derive the height, e.g. 1080 × 1.400 = 1512.
        if (pA.screenHW >= Double.parseDouble(div)) {
            int my_width = pA.imgScreenWidth; //图片显示宽度
            int my_height = (int) (my_width * Double.parseDouble(div)); //图片显示高度,根据原图片高宽比和显示宽度计算得出
            preDrawFrame(my_width, my_height, width, height);
        } else {
            // Otherwise height is the limit: the screen height minus dp60px and the status bar,
            // with width = height / ratio, e.g. 1400 / 1.4 = 1000.
            int my_height = pA.imgScreenHeight - pA.dp60px - pA.statusBarHeight;

            int my_width = (int) AccurateCalculation.div(my_height, Double.parseDouble(div), 3);
            preDrawFrame(my_width, my_height, width, height);
        }
    }


    /**
     * FIT_XY stretches the image to exactly the computed size, which keeps the proportional
     * hotspot mapping below aligned with the picture. Every call appends exactly one list to
     * pA.allImageView, empty when the page has no audios.
     */
    private void preDrawFrame(int my_width, int my_height, String width, String height) {
        ViewGroup.LayoutParams layoutParams = binding.imgMainPic.getLayoutParams();
        layoutParams.width = my_width;
        layoutParams.height = my_height;
        binding.imgMainPic.setLayoutParams(layoutParams);
        binding.imgMainPic.setScaleType(ImageView.ScaleType.FIT_XY);

        String path = DirectoryManager.PATH_READ + pA.file_name + "/" + readImagesModel.getImage_url();

        GlideUtils.loadLocalReadPicFile(requireActivity(), Uri.fromFile(new File(path)), binding.imgMainPic);

        if (readImagesModel.getAudios().size() > 0) {
            for (int i = 0; i < readImagesModel.getAudios().size(); i++) {

                ReadAudiosModel audioModel = (ReadAudiosModel) readImagesModel.getAudios().get(i);

                // Read as left, top, right, bottom in source-image pixels. A value with fewer than
                // four parts throws ArrayIndexOutOfBoundsException.
                String[] s = audioModel.getZuobiao().split(",");

                // Each coordinate becomes its fraction of the source size times the display size,
                // e.g. x 598.5 of width 1197 is 0.5, and 0.5 × 1000 = 500 px.
                int left = (int) (my_width * Double.parseDouble(AccurateCalculation.div(s[0], width, 3)));
                int top = (int) (my_height * Double.parseDouble(AccurateCalculation.div(s[1], height, 3)));
                int right = (int) (my_width * Double.parseDouble(AccurateCalculation.div(s[2], width, 3)));
                int bottom = (int) (my_height * Double.parseDouble(AccurateCalculation.div(s[3], height, 3)));

                int w = right - left;
                int h = bottom - top;

                String audio_url;//语音url
                audio_url = DirectoryManager.PATH_READ + pA.file_name + "/" + audioModel.getAudio();

                String txContent; //获取汉译英或者英译汉文本
                // TRANSLATE_LANGUAGE decides which text is shown on translation (content) and
                // which is used only in the error log (txContent2).
                if (((ReadPlayActivity) requireActivity()).TRANSLATE_LANGUAGE == 1000) {
                    txContent = audioModel.getChinese();
                    drawFrame(i, top, left, w, h, txContent, audio_url, audioModel.getEnglish());
                } else {
                    txContent = audioModel.getEnglish();
                    drawFrame(i, top, left, w, h, txContent, audio_url, audioModel.getChinese());
                }
            }
            pA.allImageView.add(listImageView);
        } else {
            pA.allImageView.add(new ArrayList<>());
        }
    }


    /**
     * Adds one hotspot frame, placed by top and left margins inside the RelativeLayout container.
     * Its click behaviour depends on pA.currentPlayMode when it is tapped.
     */
    private void drawFrame(int position, int top, int left, int width, int height, String content, String audio_url, String txContent2) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = top;
        layoutParams.leftMargin = left;
        layoutParams.width = width;
        layoutParams.height = height;
        ImageView imageView = new ImageView(requireActivity());
        //为了使我imageView内部的图标不被拉伸，这里使用了CENTER。
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.drawable.selector_shape_5_stroke_1_ff0000);
        imageView.setId(position + 1000);

        imageView.setOnClickListener(view -> {
            if (pA.currentPlayMode == 3) { //AB点复读模式
                // When both A and B are set, a tap asks for confirmation. On type 1 it removes
                // this page's badges (only if both are here) and clears the A/B state in the
                // activity.
                if (pA.chickABSuccess()) { //如果AB均赋值
                    new DialogHint(requireActivity(), 21, type -> {
                        if (type == 1) {
                            if (textViewA != null && textViewB != null) {
                                binding.reMainContainer.removeView(textViewA);
                                binding.reMainContainer.removeView(textViewB);
                                textViewA = null;
                                textViewB = null;
                            }
                            pA.switchModeRemoveABPoint();

                            //AB点复读单词确认重置
                            pA.abPlayingClickWordsConfirmReset();

                        }
                    }).show();

                } else if (pA.chickASuccess()) { //如果A赋值，点击就会赋值B

                    //如果A点被重复点击不做处理
                    if (pA.checkAEqualsB(page, position)) {
                        // Tapping the frame already marked A does nothing beyond this toast.
                        CustomToast.show("当前为A点,请选择B点");
                        return;
                    }

                    //判断当点击的格子在A点之前，Toast提示不可送者界面不可作为B点
                    if (page < pA.A_PAGE_INDEX) {
                        // B must come after A, by page first and then by audio index on the same
                        // page.
                        CustomToast.show("B点必须在A点之后");
                        return;
                    }

                    //判断当点击的格子在A点之前，Toast提示不可送者界面不可作为B点
                    if (page == pA.A_PAGE_INDEX) {
                        if (position < pA.A_AUDIO_INDEX) {
                            CustomToast.show("B点必须在A点之后");
                            return;
                        }
                    }

                    // B is accepted: draw its badge, record its page and audio index, then start
                    // A-to-B playback.
                    textViewB = drawSpot(top, left, width, height, "B");


                    pA.B_PAGE_INDEX = page;
                    pA.B_AUDIO_INDEX = position;
                    pA.playAB(true);

                } else {

                    // With neither point set, the tap only marks A. Playback waits for B.
                    textViewA = drawSpot(top, left, width, height, "A");//画A点

                    pA.A_PAGE_INDEX = page;
                    pA.A_AUDIO_INDEX = position;

                }

            } else {
                // Clears the selection on every frame of this page so only the tapped one looks
                // selected.
                for (int i = 0; i < listImageView.size(); i++) {
                    listImageView.get(i).setSelected(false);
                }
                imageView.setSelected(true);

                //字句中英切换，不等于取消，则每个cell的点击会将上个cell的文字重置
                if (pA.IS_TRANSLATE_STATE) { //中英切换按钮是否为开启
                    // An empty text leaves the previous translation on screen.
                    if (!TextUtils.isEmpty(content)) {
                        pA.setTranslationContentShow(content);
                    }
                }
                //停止并清空之前的播放
                pA.mediaPlayerStopAndReset();

                // Pending activity messages are removed so queued continuous playback does not
                // compete with the tapped audio.
                if (pA.currentPlayMode == 0 || pA.currentPlayMode == 3) {
                    LogUtil.d("LogUtil", "全书连读播放模式下我点击了某个音频，这里先停止一下sendMessage避免两个抢着播放");
                    pA.removeMessages();
                }
                // Records the tapped audio as the activity's current index before playback is
                // prepared.
                pA.AUDIO_INDEX = position;
                // Relies on the stop-and-reset above so setDataSource is called on an idle player.
                // prepareAsync returns at once.
                try {
                    pA.mediaPlayer.setDataSource(audio_url);
                    pA.mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    // On failure it logs the message with the book name, the 1-based page number,
                    // the other-language text and the mode, shows a toast, then resets the player
                    // so the next tap can set a source again.
                    String msg = TextUtils.isEmpty(e.getMessage()) ? "" : e.getMessage();
                    LogUtil.e("LogUtil", msg, "Exception");
                    String exceptionHint = "Fragment-Exception：" + msg + "\n" + pA.bookName + "-页码：" + (pA.PAGE_INDEX + 1) + "-" + (TextUtils.isEmpty(txContent2) ? "没有值" : txContent2) + "当前播放模式：" + pA.playModeStr(pA.currentPlayMode);
                    LogUtil.e("LogUtil", exceptionHint, "Exception");
                    CustomToast.show("音频播放失败");
                    pA.mediaPlayer.reset();
                }

                //判断当前为语音测评书籍
                if (pA.BOOK_DISCIPLINE_TYPE == 1) {

                    // For BOOK_DISCIPLINE_TYPE 1, the first tap inflates the recording button and
                    // wires it up. Later taps detach the existing button. Placing it is left to
                    // drawRecordingComparison.
                    if (imgLuYinBtn == null) {
                        pA.RemoveABPointRecordingComparisonBtn();

                        imgLuYinBtn = (ImageView) LayoutInflater.from(requireActivity()).inflate(R.layout.layout_lu_yin1, null, false);
                        imgLuYinBtn.setOnClickListener(v -> {
                            //跳转进入到语音测评
                            pA.gotoCorrectionOfSound();
                        });
                    } else {
                        binding.reMainContainer.removeView(imgLuYinBtn);//移除之前录音按钮
                    }
                }
            }
        });
        listImageView.add(imageView);
        binding.reMainContainer.addView(imageView, layoutParams);
    }


    /**
     * Draws a 36×36 badge centred above the frame's top edge, e.g. a frame at left 100, width 200,
     * top 300 gives leftMargin 100 + 100 − 18 = 182 and topMargin 264. The badge is returned so
     * callers can remove it later.
     */
    private TextView drawSpot(int top, int left, int width, int height, String content) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.width = 36;
        layoutParams.height = 36;

        layoutParams.topMargin = top - layoutParams.height;
        layoutParams.leftMargin = left + (width / 2) - (layoutParams.width / 2);

        TextView textView = new TextView(requireActivity());
        textView.setText(content);
        textView.setTextSize(10);
        textView.setTextColor(Color.WHITE);
        textView.getPaint().setFakeBoldText(true);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.shape_oval_ff0060);
        binding.reMainContainer.addView(textView, layoutParams);

        return textView;
    }

    /**
     * Removes whichever badges exist and calls the matching reset on the activity. The first
     * branch nulls both badges, so at most one branch runs.
     */
    public void removeAB() {

        //移除AB点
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

        LogUtil.d("LogUtil", "removeAB:page:" + page + String.valueOf(getClass()));

        if (textViewA == null) {
            LogUtil.d("LogUtil", "textViewA为null");
        }
        if (textViewB == null) {
            LogUtil.d("LogUtil", "textViewB为null");
        }
    }

    /**
     * 绘制对比的录音按钮
     */
    public void drawRecordingComparison(int top, int left, int width, int height) {

        // imgLuYinBtn must already exist (it is created by a frame tap in BOOK_DISCIPLINE_TYPE 1),
        // otherwise this throws NullPointerException.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // If the frame has more than dp65px above it, the button goes above the frame. Otherwise
        // it goes just below the frame with a different icon.
        if (top > pA.dp65px) { //预留空间绘制按钮
            imgLuYinBtn.setImageResource(R.mipmap.icon_click_lu_yin1);
            layoutParams.topMargin = top - pA.dp65px;
        } else {
            imgLuYinBtn.setImageResource(R.mipmap.icon_click_lu_yin_top);
            layoutParams.topMargin = top + height;
        }

        // Centres the 60dp-wide button on the frame, since dp30px is half its width.
        layoutParams.leftMargin = left + (width / 2) - (pA.dp30px);
        layoutParams.width = pA.dp60px;
        layoutParams.height = pA.dp65px;
        imgLuYinBtn.setLayoutParams(layoutParams);
        // addView throws IllegalStateException if the button already has a parent, which is why
        // drawFrame detaches it before each redraw.
        binding.reMainContainer.addView(imgLuYinBtn);
    }

    /**
     * 移除语音测评按钮
     */
    public void removeRecordingComparison() {
        // Dropping the reference makes the next frame tap inflate a fresh button.
        if (imgLuYinBtn != null && binding.reMainContainer != null) {
            binding.reMainContainer.removeView(imgLuYinBtn);
            imgLuYinBtn = null;
        }
    }

}
