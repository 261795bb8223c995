/*
 * Runs a streaming AI chat screen. The user types a question or taps a preset button, and may
 * attach up to three images. sendMsg builds a JSON request body, hands it to MANAGER to start the
 * stream, and appends the user's bubble to listChatAi. MANAGER is given SseAiChatHandle, which
 * receives WHAT_MSG chunks and a final WHAT_CLOSE. The handler collects chunk text in
 * stringBuilder and writes it into the last list entry, so the AI reply grows in place. imgSend
 * stays disabled from a send until WHAT_CLOSE, and sendMsg refuses to run while it is disabled, so
 * only one reply streams at a time.
 */
package dorlevel.tongbuxue.ui.ModuleAi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityAiLargeModel1Binding;
import dorlevel.tongbuxue.ui.ModuleAi.adapter.AiLargeModelAdapter1;
import dorlevel.tongbuxue.ui.ModuleAi.adapter.DisplayUploadImageAdapter;
import dorlevel.tongbuxue.ui.ModuleAi.bean.ChatMsgBean;
import dorlevel.tongbuxue.ui.ModuleAi.bean.SseDataBean;
import dorlevel.tongbuxue.ui.ModuleAi.bean.SseDataChoicesBean;
import dorlevel.tongbuxue.ui.ModuleAi.utils.AiChatReqBodyManager;
import dorlevel.tongbuxue.ui.ModuleAi.utils.AiModuleSubmitImageManager1;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.CommonTools;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.CustomToast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.reflect.TypeToken;

import io.noties.markwon.Markwon;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AiLargeModelActivity1 extends BaseActivity implements View.OnClickListener {

    private ActivityAiLargeModel1Binding binding;
    /**
     * Assigned in onCreate after the handler exists, because it takes the handler to deliver
     * stream events. The grid lambdas registered earlier use it only when they fire, by which time
     * it is set.
     */
    public AiModuleSubmitImageManager1 MANAGER;
    public Markwon markMath;
    public DisplayUploadImageAdapter uploadImageAdapter;
    /**
     * Backing list shared with aiChatAdapter. sendMsg appends user bubbles and the handler appends
     * AI bubbles, and the handler treats the last index as the reply currently streaming.
     */
    private List<ChatMsgBean> listChatAi;
    private AiLargeModelAdapter1 aiChatAdapter;
    /**
     * Created on the main thread in onCreate, so its messages run on the main looper and may touch
     * views directly.
     */
    private SseAiChatHandle sseAiChatHandle;
    private String aiContextId;
    /**
     * Holds the text of the reply being streamed. Empty means no AI bubble has been filled for the
     * current reply yet. WHAT_CLOSE clears it, so the next reply starts a fresh bubble.
     */
    private StringBuilder stringBuilder;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AiLargeModelActivity1.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAiLargeModel1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColorWhite();
        //设置保持屏幕唤醒
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding.imgSend.setOnClickListener(this);//发送消息
        binding.imgBack.setOnClickListener(this);//返回
        binding.tvOpenNewChat.setOnClickListener(this);//开启新对话
        binding.imgAddMenu.setOnClickListener(this);//加号图标
        binding.tvSdSk.setOnClickListener(this);//深度思考
        binding.tvSdSk.setSelected(false);//默认深度思考不开启
        binding.llCame.setOnClickListener(this);//打开相机
        binding.llAlbum.setOnClickListener(this);//打开相册 选择图片
        binding.imgAddImage.setOnClickListener(this);//添加图片图片icon
        binding.llImage.setVisibility(View.GONE);
        binding.gridView.setFocusable(false);
        binding.tvJxTpLr.setOnClickListener(this);//解析图片-按钮
        binding.tvTpPwZ.setOnClickListener(this);
        binding.tvTqTpWz.setOnClickListener(this);


        //图片选择-适配
        uploadImageAdapter = new DisplayUploadImageAdapter(this);
        // After a picked image is deleted, the grid is re-tiled for the adapter's new count.
        uploadImageAdapter.setOnDeleteCallBackListener(() -> MANAGER.dynamicsGridViewKw(binding.gridView, uploadImageAdapter.getCount()));
        binding.gridView.setAdapter(uploadImageAdapter);
        //图片预览
        binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                View view1 = binding.gridView.getChildAt(position);
                ImageView img = view1.findViewById(R.id.img);
                MANAGER.imagePreview(img, uploadImageAdapter.getDataObj());
            }
        });


        //消息处理器
        sseAiChatHandle = new SseAiChatHandle(this);
        MANAGER = new AiModuleSubmitImageManager1(this, sseAiChatHandle);
        //初始化数学公式
        markMath = MANAGER.initMarkMath();

        //选择图片回调
        MANAGER.setOnCallBackListener(imagePath -> {
            uploadImageAdapter.addData(imagePath);
            int itemCount = uploadImageAdapter.getCount();
            if (itemCount > 0) {
                binding.llImage.setVisibility(View.VISIBLE);
            } else {
                binding.llImage.setVisibility(View.GONE);
            }
            //三个图片,不删除隐藏
            if (itemCount == 3) {
                binding.imgAddImage.setVisibility(View.GONE);
            } else {
                binding.imgAddImage.setVisibility(View.VISIBLE);
            }
            //图片平铺
            MANAGER.dynamicsGridViewKw(binding.gridView, itemCount);
        });


        //AI 回复的内容列表
        listChatAi = new ArrayList<>();

        aiChatAdapter = new AiLargeModelAdapter1(listChatAi);
        //item子控件点击
        aiChatAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ChatMsgBean item = aiChatAdapter.getItem(position);
                List<String> images = new ArrayList<>(item.getImages());//克隆传入过来的值
                int viewId = view.getId();
                switch (viewId) {
                    case R.id.imgCopy:
                        // Copies the tapped bubble's message text, which is the accumulated stream
                        // for AI bubbles.
                        CommonTools.copyText(context, aiChatAdapter.getItem(position).getMsg());
                        break;

                    //发送消息时,图片
                    case R.id.img1: {
                        View view1 = binding.recyclerView.getChildAt(position);
                        ImageView img = view1.findViewById(R.id.img1);
                        // Previews the tapped thumbnail against that message's own image list, not
                        // the images currently being picked.
                        MANAGER.imagePreview(img, images);
                        break;
                    }
                    case R.id.img2: {
                        View view1 = binding.recyclerView.getChildAt(position);
                        ImageView img = view1.findViewById(R.id.img2);
                        MANAGER.imagePreview(img, images);
                        break;
                    }
                    case R.id.img3: {
                        View view1 = binding.recyclerView.getChildAt(position);
                        ImageView img = view1.findViewById(R.id.img3);
                        MANAGER.imagePreview(img, images);
                        break;
                    }
                }
            }
        });
        binding.recyclerView.setAdapter(aiChatAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Created last; only handler messages produced by sends read or write it.
        stringBuilder = new StringBuilder();
    }

    @Override
    protected void onDestroy() {
        // Pending stream messages are dropped first, so no queued chunk reaches the handler while
        // the source is being cancelled and the activity torn down.
        sseAiChatHandle.removeCallbacksAndMessages(null);
        MANAGER.cancelRealEventSource();
        super.onDestroy();
    }


    /**
     * 是否开启深度思考
     *
     * @return
     */
    private String thinKingType() {
        // This string goes into the request body. The handler reads the same selected state again
        // for every chunk to decide how to display it.
        return binding.tvSdSk.isSelected() ? "enabled" : "disabled";
    }


    /**
     * 选择图片恢复初始状态
     */
    private void selectImageRestore() {
        binding.llSelectImage.setVisibility(View.GONE);
        binding.imgAddMenu.setRotation(0);//加号恢复0度
    }

    private void sendMsg(String content) {
        // Disabled from the previous send until that stream's WHAT_CLOSE, so taps during a reply
        // do nothing.
        if (!binding.imgSend.isEnabled()) return;
        String json = "";
        // Any picked images switch the request to the image body, which carries the picked paths
        // alongside the question text.
        if (uploadImageAdapter.getCount() > 0) {
            //多图片文字
            json = AiChatReqBodyManager.createImageRequestBody(content, uploadImageAdapter.getData(), thinKingType());
        } else {
            //纯文本
            json = AiChatReqBodyManager.createTextRequestBody(content, thinKingType());
        }
        //发起对话请求
        MANAGER.aiSseChat(json);

        ChatMsgBean bean = new ChatMsgBean();
        bean.setUser(true);
        bean.setMsg(content);
        if (uploadImageAdapter.getCount() > 0) {
            // The paths are copied because SendCompletedUi clears the adapter's data right after
            // this.
            bean.setImages(new ArrayList<>(uploadImageAdapter.getData()));
        } else {
            bean.setImages(new ArrayList<>());
        }
        listChatAi.add(bean);
        aiChatAdapter.notifyItemInserted(listChatAi.size() - 1);//刷新

        LogUtil.d("LogUtil", LogUtil.character(aiChatAdapter.getData()));
        // Must run after the bubble is added, since it hides the empty-state text based on the
        // adapter's item count.
        SendCompletedUi();

    }


    /**
     * 发送消息后UI清理
     */
    private void SendCompletedUi() {
        // Re-enabled only by the handler's WHAT_CLOSE branch.
        binding.imgSend.setEnabled(false);//禁用发送按钮
        binding.edtMsg.setText("");//清空输入框
        if (uploadImageAdapter.getCount() > 0) {
            uploadImageAdapter.clear();//清空上传图片
        }
        binding.llImage.setVisibility(View.GONE);//隐藏选择图片布局
        closeKeyboard();//关闭软键盘
        // The count already includes the bubble just added, so after any send the empty-state text
        // hides.
        if (aiChatAdapter.getItemCount() > 0) {
            binding.tvNoMsg.setVisibility(View.GONE);//隐藏暂无消息文本
        } else {
            binding.tvNoMsg.setVisibility(View.VISIBLE);//显示暂无消息文本
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgSend:
                //发送消息
                if (TextUtils.isEmpty(binding.edtMsg.getText().toString().trim())) {
                    CustomToast.show("请输入问题");
                    return;
                }
                // The same trimmed text that passed the empty check is what gets sent.
                sendMsg(binding.edtMsg.getText().toString().trim());
                break;
            case R.id.imgAddMenu:
                //加号图标
                if (binding.llSelectImage.getVisibility() == View.GONE) {
                    binding.llSelectImage.setVisibility(View.VISIBLE);
                    // The 45-degree rotation turns the plus into an ×, marking the menu as open;
                    // selectImageRestore undoes both changes.
                    binding.imgAddMenu.setRotation(45);//加号顺时针旋转45度
                } else {
                    binding.llSelectImage.setVisibility(View.GONE);
                    binding.imgAddMenu.setRotation(0);//加号恢复0度
                }
                break;
            case R.id.imgAddImage:
                //添加图片图片icon
                MANAGER.showAttachSelectCameAndAlbum(binding.imgAddImage);
                break;
            case R.id.llCame:
                //打开相机
                MANAGER.checkPermissionsAndTakePhotoLauncher(context);
                //选择图片恢复初始状态
                selectImageRestore();
                break;
            case R.id.llAlbum:
                //打开相册
                MANAGER.openAlbum();
                //选择图片恢复初始状态
                selectImageRestore();
                break;
            case R.id.tvSdSk:
                //深度思考
                if (binding.tvSdSk.isSelected()) {
                    binding.tvSdSk.setSelected(false);
                    CustomToast.show("深度思考已关闭");
                } else {
                    binding.tvSdSk.setSelected(true);
                    CustomToast.show("深度思考已开启");
                }
                break;
            case R.id.imgBack:
                //返回
                finish();
                break;
            case R.id.tvJxTpLr:
                // These send the button's label as the question, together with any selected
                // images. They skip the empty-input check; sendMsg ignores them while imgSend is
                // disabled.
                sendMsg(binding.tvJxTpLr.getText().toString());
                break;
            case R.id.tvTpPwZ:
                sendMsg(binding.tvTpPwZ.getText().toString());
                break;
            case R.id.tvTqTpWz:
                sendMsg(binding.tvTqTpWz.getText().toString());
                break;
        }
    }


    /**
     * Static with a WeakReference, so queued messages do not keep the activity strongly reachable.
     */
    public static class SseAiChatHandle extends Handler {
        private WeakReference<AiLargeModelActivity1> activityRef;

        public SseAiChatHandle(AiLargeModelActivity1 activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Before the first AI bubble exists this is the user's bubble; afterwards it is the AI
            // bubble being filled.
            int index = activityRef.get().listChatAi.size() - 1;
            // Ends a reply: it cancels the source, empties stringBuilder, re-enables sending, and
            // gives the last item one more refresh with a payload.
            if (msg.what == AiModuleSubmitImageManager1.WHAT_CLOSE) {
                //取消实时请求会话
                activityRef.get().MANAGER.cancelRealEventSource();
                activityRef.get().stringBuilder.delete(0, activityRef.get().stringBuilder.length());//清空
                activityRef.get().binding.imgSend.setEnabled(true);//启用按钮

                LogUtil.log(index + "--" + activityRef.get().aiChatAdapter.getItem(index).getMsg());
                //更新
                activityRef.get().aiChatAdapter.notifyItemChanged(index, "最后刷新");
                //滚动条到底部
                activityRef.get().binding.nestedScrollView.fullScroll(View.FOCUS_DOWN);
            } else if (msg.what == AiModuleSubmitImageManager1.WHAT_MSG) {
                // Each WHAT_MSG carries one SSE data string. Only the delta content of the first
                // choice is used.
                String sseDataStr = (String) msg.obj;
                SseDataBean sseDataJson = App.getInstance().gson().fromJson(sseDataStr, new TypeToken<SseDataBean>() {
                }.getType());
                LogUtil.log(index + "-----" + sseDataJson.getChoices().get(0).getDelta().getContent());

                String aiContent = sseDataJson.getChoices().get(0).getDelta().getContent();

                // Every dollar sign is doubled, so $x$ becomes $$x$$, the delimiter form the
                // Markwon LaTeX setup in TestTextViewActivity renders.
                aiContent=aiContent.replace("$","$$");
                // With deep thinking on, the first empty chunk before any text adds one
                // placeholder bubble, and later empty chunks only log. Trace: the user bubble is
                // last and stringBuilder is empty, so a placeholder is appended. A second empty
                // chunk finds the placeholder last and is ignored.
                if (activityRef.get().binding.tvSdSk.isSelected()) {
                    //深度思考已开启
                    if (TextUtils.isEmpty(aiContent)) {
                        //返回的消息体是空的
                        if (activityRef.get().aiChatAdapter.getItem(index).getMsg().contains("思考中")) {
                            LogUtil.e("LogUtil", "返回的消息体是空的---并且已经在思考中了", "");
                        } else {
                            // An empty chunk with stringBuilder already holding text comes after
                            // output began, so no placeholder is added then.
                            if (activityRef.get().stringBuilder.length() == 0) {
                                //并且stringBuilder数据为空,这里增加一个思考中的文本提示

                                ChatMsgBean bean = new ChatMsgBean();
                                bean.setUser(false);
                                bean.setMsg("思考中...");
                                activityRef.get().listChatAi.add(bean);

                                //更新
                                activityRef.get().aiChatAdapter.notifyItemInserted(index + 1);
                            } else {
                                //最后一次输出
                                LogUtil.e("LogUtil", "返回的消息体是空的---最后一次输出", "");
                            }
                        }
                    } else {
                        //返回的消息体不是空的
                        if (activityRef.get().stringBuilder.length() == 0 && !"思考中...".equals(activityRef.get().aiChatAdapter.getItem(index).getMsg())) {
                            ChatMsgBean bean = new ChatMsgBean();
                            bean.setUser(false);
                            activityRef.get().listChatAi.add(bean);
                            activityRef.get().aiChatAdapter.notifyItemInserted(++index);
                        }
                        // Each chunk is appended and the whole accumulated text is set on the
                        // bubble, so the bubble always shows the full reply so far.
                        activityRef.get().stringBuilder.append(aiContent);
                        activityRef.get().aiChatAdapter.getItem(index).setMsg(activityRef.get().stringBuilder.toString());
                        //更新
                        activityRef.get().aiChatAdapter.notifyItemChanged(index, "局部刷新");
                    }
                } else {
                    //深度思考已关闭
                    if (activityRef.get().stringBuilder.length() == 0) {

                        ChatMsgBean bean = new ChatMsgBean();
                        bean.setUser(false);
                        activityRef.get().stringBuilder.append(aiContent);
                        bean.setMsg(activityRef.get().stringBuilder.toString());
                        activityRef.get().listChatAi.add(bean);

                        //刷新
                        activityRef.get().aiChatAdapter.notifyItemInserted(activityRef.get().listChatAi.size() - 1);
                    } else {
                        //追加数据
                        activityRef.get().stringBuilder.append(aiContent);
                        // index is the AI bubble created by the first chunk, because nothing else
                        // is appended to the list while a reply streams.
                        activityRef.get().aiChatAdapter.getItem(index).setMsg(activityRef.get().stringBuilder.toString());

                        //刷新
                        activityRef.get().aiChatAdapter.notifyItemChanged(index, "局部刷新");
                    }
                }

                //滚动条到底部
                activityRef.get().binding.nestedScrollView.fullScroll(View.FOCUS_DOWN);
            }
        }
    }
}
