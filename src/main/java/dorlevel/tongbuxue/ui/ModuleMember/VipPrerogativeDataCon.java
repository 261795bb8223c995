/*
 * Supplies fixed display data for member-benefit screens. There are three lists of icon, title and
 * subtitle items, for Chinese, English and middle school, plus a list of question and answer
 * pairs. Every getter clears its own list and refills it from literals, so each call returns the
 * same list instance with the same contents. A caller that keeps a returned list sees it rebuilt
 * in place when that getter is called again.
 */
package dorlevel.tongbuxue.ui.ModuleMember;

import android.content.Context;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleMember.bean.ProblemBean;
import dorlevel.tongbuxue.ui.ModuleMember.bean.VipTqItemBean;

import java.util.ArrayList;
import java.util.List;

public class VipPrerogativeDataCon {

    private Context context;
    /**
     * Each list is allocated once and reused by its getter, so all callers of one getter share a
     * single mutable instance.
     */
    private List<VipTqItemBean> listChinese;
    private List<VipTqItemBean> listEnglish;
    private List<VipTqItemBean> listMiddleSchool;
    private List<ProblemBean> listProblem;


    /**
     * The lists start empty and stay empty until their getter is first called.
     */
    public VipPrerogativeDataCon(Context context) {
        this.context = context;
        listChinese = new ArrayList<>();
        listEnglish = new ArrayList<>();
        listMiddleSchool = new ArrayList<>();
        listProblem = new ArrayList<>();
    }

    public List<VipTqItemBean> getChineseData() {
        // Clearing first keeps repeated calls from appending duplicates: two calls still leave
        // nine entries, not eighteen.
        listChinese.clear();
        listChinese.add(new VipTqItemBean(R.mipmap.icon_vip_gl_dd, "语文点读", "为学习减负添翼"));
        listChinese.add(new VipTqItemBean(R.mipmap.icon_vip_gl_sjcc, "试卷擦除", "一键抹除字迹"));
        listChinese.add(new VipTqItemBean(R.mipmap.icon_vip_gl_tbzw, "同步作文", "为文采提升蓄能"));
        listChinese.add(new VipTqItemBean(R.mipmap.icon_vip_gl_da, "答案", "全国同步练习册"));
        listChinese.add(new VipTqItemBean(R.mipmap.icon_vip_gl_bsbh, "笔顺笔画", "开启汉字书写之门"));
        listChinese.add(new VipTqItemBean(R.mipmap.icon_vip_gl_hypy, "汉语拼音", "汉语拼音启蒙"));
        listChinese.add(new VipTqItemBean(R.mipmap.icon_vip_gl_ywzl, "语文资料", "1-6年级所有资料"));
        listChinese.add(new VipTqItemBean(R.mipmap.icon_vip_gl_hzmx, "汉字默写", "方便孩子默写"));
        listChinese.add(new VipTqItemBean(R.mipmap.icon_vip_gl_sytj, "素养推荐", "好玩有趣的课程"));
        return listChinese;
    }

    public List<VipTqItemBean> getEnglishData() {
        listEnglish.clear();
        listEnglish.add(new VipTqItemBean(R.mipmap.icon_vip_english_jpk, "精品课", "解锁知识宝库"));
        listEnglish.add(new VipTqItemBean(R.mipmap.icon_vip_english_hb, "绘本", "1000本+分级绘本"));
        listEnglish.add(new VipTqItemBean(R.mipmap.icon_vip_english_dcbs, "单词背诵", "高效单词背默"));
        listEnglish.add(new VipTqItemBean(R.mipmap.icon_vip_english_zl, "资料", "试卷资料无限下载"));
        listEnglish.add(new VipTqItemBean(R.mipmap.icon_vip_english_lybd, "录音比对", "纠正孩子错误发音"));
        listEnglish.add(new VipTqItemBean(R.mipmap.icon_vip_english_ld, "朗读", "同步英语自由跟读"));
        listEnglish.add(new VipTqItemBean(R.mipmap.icon_vip_english_sy, "素养", "课外课程提升素养"));
        listEnglish.add(new VipTqItemBean(R.mipmap.icon_vip_english_dd, "点读", "一点方便学习英语"));
        listEnglish.add(new VipTqItemBean(R.mipmap.icon_vip_english_tbk, "同步课", "紧密贴合教学进度"));
        return listEnglish;
    }

    /**
     * These entries reuse the English icon resources but pair them with different titles. The list
     * holds six items rather than nine.
     */
    public List<VipTqItemBean> getMiddleSchool() {
        listMiddleSchool.clear();
        listMiddleSchool.add(new VipTqItemBean(R.mipmap.icon_vip_english_jpk, "同步教材", "随时随地轻松学"));
        listMiddleSchool.add(new VipTqItemBean(R.mipmap.icon_vip_english_hb, "同步视频", "精准对接教材内容"));
        listMiddleSchool.add(new VipTqItemBean(R.mipmap.icon_vip_english_dcbs, "AI同步作文", "精准生成高分佳作"));
        listMiddleSchool.add(new VipTqItemBean(R.mipmap.icon_vip_english_zl, "单词背诵", "高效单词背默"));
        listMiddleSchool.add(new VipTqItemBean(R.mipmap.icon_vip_english_lybd, "英语绘本", "分级阅读随心学"));
        listMiddleSchool.add(new VipTqItemBean(R.mipmap.icon_vip_english_ld, "资料下载", "任选海量真题试卷"));
        return listMiddleSchool;
    }

    /**
     * Builds four question and answer pairs. Each text carries its own "Q：" or "A：" prefix inside
     * the literal, so a display does not need to add one.
     */
    public List<ProblemBean> getListProblem() {
        listProblem.clear();
        listProblem.add(new ProblemBean("Q：开通 SVIP 能否观看语数英所有内容，是否还需分别付费?",
                "A：开通 SVIP 即可畅看全部内容，无需额外付费，后续新功能也可正常使用。"));
        listProblem.add(new ProblemBean("Q：不满意可以退款吗?",
                "A：本产品是数字内容，仅支持购买 24 小时内退款。"));
        listProblem.add(new ProblemBean("Q：为什么购买了会员现在没有了?",
                "A：您可以尝试登录常用的微信账号和手机号，查看是否登错账号。"));
        listProblem.add(new ProblemBean("Q：如何关闭包月订阅?",
                " A：打开支付宝在我的设置找到“免密支付/自动扣款”进行关闭。"));
        return listProblem;
    }

}
