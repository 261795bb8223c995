/*
 * Builds JSON request bodies for a streaming chat call. Each method fills a BaseReq with the fixed
 * model, streaming switched on and a thinking setting, then attaches a message list, logs the
 * request and serializes it with the app-wide Gson instance. The text variant sends a single user
 * message. The image variant sends a system message followed by one user message whose content is
 * a list of image parts and then the prompt text. Both methods are static and share no mutable
 * state.
 */
package dorlevel.tongbuxue.ui.ModuleAi.utils;

import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.ui.ModuleAi.bean.BaseReq;
import dorlevel.tongbuxue.ui.ModuleAi.bean.ContentBean;
import dorlevel.tongbuxue.ui.ModuleAi.bean.ImageUrlBean;
import dorlevel.tongbuxue.ui.ModuleAi.bean.MessageItemBean;
import dorlevel.tongbuxue.ui.ModuleAi.bean.ThinKingBean;
import dorlevel.tongbuxue.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AiChatReqBodyManager {

    public static final String MODEL = "doubao-seed-1-6-250615";
    public static final String Authorization = "Bearer YOUR_API_KEY";
    /**
     * System instruction sent only with image requests. It tells the model not to return LaTeX
     * wrapped in $...$ or $$...$$ delimiters.
     */
    public static final String SYSTEM_MSG = "禁止返回$...$、$$...$$格式的LaTeX";

    public static String createTextRequestBody(String question, String hasThink) {
        BaseReq baseReq = new BaseReq();
        baseReq.setModel(MODEL);

        baseReq.setStream(true);
        ThinKingBean thinKingBean = new ThinKingBean();
        // hasThink is passed through unchanged as the thinking type, and nothing checks its value.
        thinKingBean.setType(hasThink);
        baseReq.setThinking(thinKingBean);

        List<MessageItemBean> list = new ArrayList<>();
        MessageItemBean textBean = new MessageItemBean(question, "user");
        list.add(textBean);
        baseReq.setMessages(list);
        LogUtil.d("LogUtil", "-------------------------------------构建文本消息体");
        LogUtil.d("LogUtil", LogUtil.character(baseReq));
        return App.getInstance().gson().toJson(baseReq);
    }

    public static String createImageRequestBody(String prompt, List<String> imageUrls, String hasThink) {
        BaseReq baseReq = new BaseReq();
        baseReq.setModel(MODEL);
        baseReq.setStream(true);
        ThinKingBean thinKingBean = new ThinKingBean();
        thinKingBean.setType(hasThink);
        baseReq.setThinking(thinKingBean);


        List<ContentBean> contentList = new ArrayList<>();

        // Image parts come first, in list order, and the prompt is appended last. An empty
        // imageUrls list yields content holding only the prompt text.
        for (String url : imageUrls) {
            ImageUrlBean imageUrl = new ImageUrlBean(url);
            ContentBean baseImageBean = new ContentBean(imageUrl, "image_url");
            contentList.add(baseImageBean);
        }

        ContentBean textBean = new ContentBean(prompt, "text");
        contentList.add(textBean);
        MessageItemBean messageItemBean = new MessageItemBean(contentList, "user");


        MessageItemBean systemMsg = new MessageItemBean(SYSTEM_MSG, "system");

        List<MessageItemBean> list = new ArrayList<>();
        // The system message is placed ahead of the user message in the list.
        list.add(systemMsg);
        list.add(messageItemBean);
        baseReq.setMessages(list);
        LogUtil.d("LogUtil", "-------------------------------------构建图文消息体");
        LogUtil.d("LogUtil", LogUtil.character(baseReq));
        return App.getInstance().gson().toJson(baseReq);
    }
}
