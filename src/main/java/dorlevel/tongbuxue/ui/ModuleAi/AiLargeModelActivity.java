/*
 * Runs a chat screen where the user sends a question, optionally with up to three attached images
 * and a deep-thinking switch, and watches the reply grow in a RecyclerView. sendMsg builds a
 * request body with AiChatReqBodyManager, hands it to AiModuleSubmitImageManager1, adds the user's
 * bubble and disables the send button. The manager was constructed with SseAiChatHandle. The
 * handler turns each WHAT_MSG JSON chunk into text appended to stringBuilder and shown in the last
 * reply bubble. On WHAT_CLOSE it empties the builder and re-enables sending. listChatAi,
 * stringBuilder and the send button's enabled state are shared by both sides, so only one reply
 * streams at a time.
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
import android.widget.ScrollView;

import androidx.annotation.NonNull;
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

@Deprecated
public class AiLargeModelActivity extends BaseActivity implements View.OnClickListener {

    public static void launch(Context context) {
        Intent intent = new Intent(context, AiLargeModelActivity.class);
        context.startActivity(intent);
    }


    private ActivityAiLargeModel1Binding binding;
    /**
     * Backing list of aiChatAdapter; the handler appends reply bubbles to it directly and treats
     * its last entry as the reply being filled.
     */
    private List<ChatMsgBean> listChatAi;
    private AiLargeModelAdapter1 aiChatAdapter;
    //图片
    public AiModuleSubmitImageManager1 MANAGER;
    public DisplayUploadImageAdapter uploadImageAdapter;
    private SseAiChatHandle sseAiChatHandle;
    public Markwon markMath;
    /**
     * Text of the reply now streaming; while it is empty the handler knows no reply bubble has
     * been started for the current request.
     */
    private StringBuilder stringBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAiLargeModel1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColorWhite();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding.imgSend.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
        binding.tvOpenNewChat.setOnClickListener(this);
        binding.imgAddMenu.setOnClickListener(this);
        binding.tvSdSk.setOnClickListener(this);
        binding.tvSdSk.setSelected(false);
        binding.llCame.setOnClickListener(this);
        binding.llAlbum.setOnClickListener(this);
        binding.imgAddImage.setOnClickListener(this);
        binding.llImage.setVisibility(View.GONE);
        binding.gridView.setFocusable(false);
        binding.tvJxTpLr.setOnClickListener(this);
        binding.tvTpPwZ.setOnClickListener(this);
        binding.tvTqTpWz.setOnClickListener(this);
        //上传图片适配器
        uploadImageAdapter = new DisplayUploadImageAdapter(this);
        // The lambda reads the MANAGER field only when a delete happens, so it works although
        // MANAGER is assigned further down in onCreate; it re-lays out the grid for the remaining
        // count.
        uploadImageAdapter.setOnDeleteCallBackListener(() -> MANAGER.dynamicsGridViewKw(binding.gridView, uploadImageAdapter.getCount()));
        binding.gridView.setAdapter(uploadImageAdapter);
        binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ImageView img = binding.gridView.getChildAt(i).findViewById(R.id.img);
                MANAGER.imagePreview(img, uploadImageAdapter.getDataObj());
            }
        });
        //SSE请求回调
        sseAiChatHandle = new SseAiChatHandle(this);
        // The handler is built first because the manager takes it in its constructor; created on
        // the main thread with Handler's no-argument constructor, it handles the manager's
        // messages on the main thread.
        MANAGER = new AiModuleSubmitImageManager1(this, sseAiChatHandle);
        markMath = MANAGER.initMarkMath();
        // Receives newly picked images. The image strip is shown when any are pending, and the add
        // button is hidden at exactly three. Example: two pending plus one new gives count 3, so
        // imgAddImage is hidden.
        MANAGER.setOnCallBackListener(list -> {
            uploadImageAdapter.addData(list);
            int count = uploadImageAdapter.getCount();
            if (count > 0) {
                binding.llImage.setVisibility(View.VISIBLE);
            } else {
                binding.llImage.setVisibility(View.GONE);
            }
            if (count == 3) {
                //如果已经有3张了，就不继续添加了
                binding.imgAddImage.setVisibility(View.GONE);
            } else {
                binding.imgAddImage.setVisibility(View.VISIBLE);
            }
            //重新布局
            MANAGER.dynamicsGridViewKw(binding.gridView, count);
        });
        listChatAi = new ArrayList<>();
        //聊天内容适配器
        aiChatAdapter = new AiLargeModelAdapter1(listChatAi);
        aiChatAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The bubble's image list is copied so the preview gets its own list; the tapped
                // id picks which thumbnail view is passed, and imgCopy copies the bubble text
                // instead.
                List<String> data = aiChatAdapter.getItem(i).getImages();
                List<String> dataList = new ArrayList<>(data);
                int id = view.getId();
                if (id == R.id.img1) {
                    ImageView img1 = binding.recyclerView.getChildAt(i).findViewById(R.id.img1);
                    MANAGER.imagePreview(img1, dataList);
                } else if (id == R.id.img2) {
                    ImageView img2 = binding.recyclerView.getChildAt(i).findViewById(R.id.img2);
                    MANAGER.imagePreview(img2, dataList);
                } else if (id == R.id.img3) {
                    ImageView img3 = binding.recyclerView.getChildAt(i).findViewById(R.id.img3);
                    MANAGER.imagePreview(img3, dataList);
                } else if (id == R.id.imgCopy) {
                    CommonTools.copyText(context, aiChatAdapter.getItem(i).getMsg());
                }
            }
        });
        binding.recyclerView.setAdapter(aiChatAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        stringBuilder = new StringBuilder();
    }

    @Override
    protected void onDestroy() {
        // Drops queued stream messages and stops the event source before teardown, so queued
        // chunks are not handled against a destroyed screen.
        sseAiChatHandle.removeCallbacksAndMessages(null);
        MANAGER.cancelRealEventSource();
        super.onDestroy();
    }


    /**
     * Maps the deep-thinking toggle to the "enabled"/"disabled" value put into both kinds of
     * request body.
     */
    private String thinKingType() {
        return binding.tvSdSk.isSelected() ? "enabled" : "disabled";
    }

    private void selectImageRestore() {
        //关闭加号选择菜单
        binding.llSelectImage.setVisibility(View.GONE);
        binding.imgAddMenu.setRotation(0);
    }

    private void sendMsg(String message) {
        // A disabled send button means a reply is still streaming: SendCompletedUi disables it and
        // only WHAT_CLOSE re-enables it, so this also blocks the quick-prompt buttons.
        if (!binding.imgSend.isEnabled()) {
            return;
        }
        String requestBody;
        if (uploadImageAdapter.getCount() > 0) {
            requestBody = AiChatReqBodyManager.createImageRequestBody(message, uploadImageAdapter.getData(), thinKingType());
        } else {
            requestBody = AiChatReqBodyManager.createTextRequestBody(message, thinKingType());
        }
        // The request starts before the user bubble is added, yet no chunk can be handled in
        // between, because the handler runs on this same thread only after sendMsg returns.
        MANAGER.aiSseChat(requestBody);

        //添加数据
        ChatMsgBean chatMsgBean1 = new ChatMsgBean();
        chatMsgBean1.setUser(true);
        chatMsgBean1.setMsg(message);
        if (uploadImageAdapter.getCount() > 0) {
            //添加图片列表
            chatMsgBean1.setImages(new ArrayList<>(uploadImageAdapter.getData()));
        } else {
            chatMsgBean1.setImages(new ArrayList<>());
        }
        listChatAi.add(chatMsgBean1);
        aiChatAdapter.notifyItemInserted(listChatAi.size() - 1);
        LogUtil.d("LogUtil", LogUtil.character(aiChatAdapter.getData()));
        // Runs after the user bubble is added, so the item count is above zero and the empty-chat
        // hint gets hidden.
        SendCompletedUi();
    }

    private void SendCompletedUi() {
        binding.imgSend.setEnabled(false);
        binding.edtMsg.setText("");
        if (uploadImageAdapter.getCount() > 0) {
            uploadImageAdapter.clear();
        }
        binding.llImage.setVisibility(View.GONE);

        closeKeyboard();
        //隐藏无数据提示
        if (aiChatAdapter.getItemCount() > 0) {
            binding.tvNoMsg.setVisibility(View.GONE);
        } else {
            binding.tvNoMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.imgSend) {
            // Blank input only shows a toast; otherwise the trimmed text is sent.
            if (TextUtils.isEmpty(binding.edtMsg.getText().toString().trim())) {
                CustomToast.show("请输入问题");
                return;
            }
            sendMsg(binding.edtMsg.getText().toString().trim());
        } else if (id == R.id.imgAddMenu) {//选择拍照/图库菜单
            // Toggles the camera/album menu, turning the plus icon 45 degrees while it is open;
            // selectImageRestore undoes both.
            if (binding.llSelectImage.getVisibility() == View.GONE) {
                binding.llSelectImage.setVisibility(View.VISIBLE);
                binding.imgAddMenu.setRotation(45);
            } else {
                binding.llSelectImage.setVisibility(View.GONE);
                binding.imgAddMenu.setRotation(0);
            }
        } else if (id == R.id.tvTqTpWz) {
            // Quick-prompt buttons send their own label as the question, together with any pending
            // images.
            sendMsg(binding.tvTqTpWz.getText().toString());
        } else if (id == R.id.tvTpPwZ) {
            sendMsg(binding.tvTpPwZ.getText().toString());
        } else if (id == R.id.tvJxTpLr) {
            sendMsg(binding.tvJxTpLr.getText().toString());
        } else if (id == R.id.tvSdSk) {
            // Flips only the selected state, which is read when the next request is built and also
            // by the handler for every incoming chunk.
            if (binding.tvSdSk.isSelected()) {
                binding.tvSdSk.setSelected(false);
                CustomToast.show("深度思考已关闭");
            } else {
                binding.tvSdSk.setSelected(true);
                CustomToast.show("深度思考已开启");
            }
        } else if (id == R.id.llCame) {
            // Both picker entries close the plus menu right after starting the camera or the
            // album.
            MANAGER.checkPermissionsAndTakePhotoLauncher(context);
            //拍照
            selectImageRestore();
        } else if (id == R.id.llAlbum) {
            MANAGER.openAlbum();
            //打开相册
            selectImageRestore();
        } else if (id == R.id.imgAddImage) {
            MANAGER.showAttachSelectCameAndAlbum(binding.imgAddImage);
        }
    }

    public static class SseAiChatHandle extends Handler {

        private WeakReference<AiLargeModelActivity> activityRef;

        //实例化
        public SseAiChatHandle(AiLargeModelActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // Index of the last bubble: the user's question, the thinking placeholder, or the
            // reply being filled.
            int indexChat = activityRef.get().listChatAi.size() - 1;
            // End of the stream: emptying the builder makes the next reply start a fresh bubble,
            // and re-enabling the send button allows the next request.
            if (msg.what == AiModuleSubmitImageManager1.WHAT_CLOSE) {
                //完全输出完毕
                activityRef.get().MANAGER.cancelRealEventSource();
                activityRef.get().stringBuilder.delete(0, activityRef.get().stringBuilder.length());
                activityRef.get().binding.imgSend.setEnabled(true);
                LogUtil.log(indexChat + "--" + activityRef.get().aiChatAdapter.getItem(indexChat).getMsg());
                activityRef.get().aiChatAdapter.notifyItemChanged(indexChat, "最后刷新");
                activityRef.get().binding.nestedScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            } else if (msg.what == AiModuleSubmitImageManager1.WHAT_MSG) {
                // Each message object is one JSON chunk; only the first choice's delta content is
                // used.
                String jsonStr = (String) msg.obj;
                SseDataBean sseDataBean = App.getInstance().gson().fromJson(jsonStr, new TypeToken<SseDataBean>() {
                }.getType());
                LogUtil.log(indexChat + "-----" + sseDataBean.getChoices().get(0).getDelta().getContent());
                // Every '$' is doubled before display, e.g. "$x^2$" becomes "$$x^2$$".
                String replace = sseDataBean.getChoices().get(0).getDelta().getContent().replace("$", "$$");
                // The toggle is read live here, not taken from the request that was sent.
                if (activityRef.get().binding.tvSdSk.isSelected()) {
                    // In thinking mode an empty delta adds a single "思考中..." placeholder, only
                    // before any text has arrived and only if the last bubble doesn't already
                    // contain that text; other empty deltas are just logged.
                    if (TextUtils.isEmpty(replace)) {
                        //如果消息体为空
                        if (activityRef.get().aiChatAdapter.getItem(indexChat).getMsg().contains("思考中")) {
                            LogUtil.e("LogUtil", "返回的消息体是空---并且已经在思考中了", "");
                        } else {
                            if (activityRef.get().stringBuilder.length() == 0) {
                                ChatMsgBean chatMsgBean = new ChatMsgBean();
                                chatMsgBean.setUser(false);
                                chatMsgBean.setMsg("思考中...");
                                activityRef.get().listChatAi.add(chatMsgBean);
                                activityRef.get().aiChatAdapter.notifyItemInserted(activityRef.get().listChatAi.size() - 1);
                            } else {
                                LogUtil.e("LogUtil", "返回的消息体是空---最后一次输出", "");
                            }
                        }
                    } else {
                        //如果消息体有数据
                        if (activityRef.get().stringBuilder.length() == 0 && !"思考中...".equals(activityRef.get().aiChatAdapter.getItem(indexChat).getMsg())) {
                            ChatMsgBean chatMsgBean = new ChatMsgBean();
                            chatMsgBean.setUser(false);
                            chatMsgBean.setMsg("");
                            activityRef.get().listChatAi.add(chatMsgBean);
                            activityRef.get().aiChatAdapter.notifyItemInserted(activityRef.get().listChatAi.size() - 1);
                            indexChat = activityRef.get().listChatAi.size() - 1;
                        }
                        // The bubble always shows the whole accumulated text, not just the latest
                        // delta.
                        activityRef.get().stringBuilder.append(replace);
                        activityRef.get().aiChatAdapter.getItem(indexChat).setMsg(activityRef.get().stringBuilder.toString());
                        activityRef.get().aiChatAdapter.notifyItemChanged(indexChat, "局部刷新");
                    }
                } else {
                    // Without thinking mode the first chunk creates the reply bubble with its
                    // text; later chunks extend the builder and rewrite the last bubble.
                    if (activityRef.get().stringBuilder.length() == 0) {
                        ChatMsgBean chatMsgBean = new ChatMsgBean();
                        chatMsgBean.setUser(false);
                        activityRef.get().stringBuilder.append(replace);
                        chatMsgBean.setMsg(activityRef.get().stringBuilder.toString());
                        activityRef.get().listChatAi.add(chatMsgBean);
                        activityRef.get().aiChatAdapter.notifyItemInserted(activityRef.get().listChatAi.size() - 1);
                    } else {
                        activityRef.get().stringBuilder.append(replace);
                        activityRef.get().aiChatAdapter.getItem(indexChat).setMsg(activityRef.get().stringBuilder.toString());
                        activityRef.get().aiChatAdapter.notifyItemChanged(indexChat, "局部刷新");
                    }
                }
                // Keeps the newest text in view after every chunk.
                activityRef.get().binding.nestedScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }
    }


}
