/*
 * Holds the app's fixed codes and key strings as compile-time constants, grouped by topic into
 * nested interfaces: request keys, header names, preference keys, and payment, login, order and
 * category codes, plus numeric tags. Nothing here runs or keeps state; other code reads these
 * values by name, so a value's meaning comes from the nested interface it sits in, not from the
 * value itself. Many groups reuse the same small strings such as "0", "1" and "2", so a bare value
 * cannot be mapped back to its group.
 */
package dorlevel.tongbuxue;

/**
 * Fields of an interface are implicitly public, static and final, and constant values like these
 * are inlined into the classes that read them, so after changing one every user must be recompiled
 * to see the new value.
 */
public interface C {

    String CUSTOMER_SERVICE = "TBX-0001";

    String AUTHORITY = "dorlevel.tongbuxue.fileprovider";

    String USER_PROTOCOL_IS_SHOW = "USER_PROTOCOL_IS_SHOW";

    String HUANG_SHI = "黄石";

    String SHA_HAI = "上海";

    String CHEN_DU = "成都";

    String G_ZHOU = "广州";

    String BEI_JIN = "北京";

    /**
     * Evaluated as int multiplication, 1024 * 1024 = 1,048,576, then widened to long; the product
     * fits in an int, so nothing overflows before the widening.
     */
    long MATERIAL_FILE_SHARE_SIZE = 1024 * 1024;

    /**
     * The L suffix is required because 4891334400 is larger than Integer.MAX_VALUE
     * (2,147,483,647); without it the literal would not compile.
     */
    long permanentMember = 4891334400L;


    String CONFIGURE_SHOW_NAME = "初中语数英同步学";
    String C_TOKEN = "YOUR_C_TOKEN"; /* 秘钥 */

    String HB_APP_KEY = "YOUR_HB_APP_KEY";
    String HB_APP_SECRET = "YOUR_HB_APP_SECRET";

    String UM_APP_KEY = "YOUR_UM_APP_KEY";

    String WX_APP_ID = "YOUR_WX_APP_ID";
    String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    /**
     * LANGUAGE_CHINESE and LANGUAGE_ENGLISH here are 1000 and 1001, while LanguageType uses 0 and
     * 1 for the same names, so values from the two groups must not be mixed.
     */
    interface Source {
        String COME_FROM_COURSE = "come_from_course";
        String COME_FROM_BOOK = "come_from_book";

        int LANGUAGE_CHINESE = 1000;
        int LANGUAGE_ENGLISH = 1001;

        int SOURCE_TYPE_REGISTER = 1;
        int SOURCE_TYPE_USER_UPDATE_GRADE = 2;
    }

    interface WordsModel {
        int BEI_SONG = 0;
        int TING_XIE = 1;
    }

    interface HandleKay {
        int VERSION_UPDATE = 100;
        int ALIPAY = 101;
    }

    interface IntentSource {
        int OPEN_GROUP_TYPE = 300;
        int JOIN_GROUP_TYPE = 301;
    }

    interface Channel {
        String YYB = "yyb";
        String HONOR = "honor";
        String HUAWEI = "huawei";
        String OPPO = "oppo";
        String VIVO = "vivo";
        String MEIZU = "meizu";
        String XIAOMI = "xiaomi";
        String ALI = "ali";
        String BAIDU = "baidu";
        String THREE_SIX_ZERO = "360";
        String GUAN_FANG = "guanfang";
    }

    /**
     * The two pairs share values: COST_FREE and SHOW are both "1", and FREE and GONE are both "2",
     * so a check must compare against the constant of the group it is reading.
     */
    interface ConfigureShow {
        String COST_FREE = "1"; //免费
        String FREE = "2"; //收费

        String SHOW = "1"; //展示
        String GONE = "2"; //不展示
    }

    /**
     * IDs are strings, so compare them with equals(); == only matches when both sides are the same
     * instance, which a string built at run time usually is not.
     */
    interface CategoryID {
        String PRIMARY_SCHOOL = "1";
        String PRIMARY_SCHOOL_ENGLISH = "3";
        String PRIMARY_SCHOOL_CHINESE = "5";
        String PRIMARY_SCHOOL_MATH = "6";

        String MIDDLE_SCHOOL = "15";
        String MIDDLE_SCHOOL_CHINESE = "16";
        String MIDDLE_SCHOOL_MATH = "17";
        String MIDDLE_SCHOOL_ENGLISH = "18";
        String MIDDLE_SCHOOL_GEOGRAPHY = "22";
        String MIDDLE_SCHOOL_CHEMISTRY = "23";
        String MIDDLE_SCHOOL_HISTORY = "24";
        String MIDDLE_SCHOOL_BIOLOGY = "25";
        String MIDDLE_SCHOOL_PHYSICS = "26";
        String MIDDLE_SCHOOL_POLITICS = "27";
        String MIDDLE_SCHOOL_HEIGHTEN = "32";

        String AFTER_SCHOOL = "7";

        String HIGH_SCHOOL = "33";
        String HIGH_SCHOOL_CHINESE = "34";
        String HIGH_SCHOOL_ENGLISH = "36";
        String HIGH_SCHOOL_MATH = "37";
        String HIGH_SCHOOL_POLITICS = "38";
        String HIGH_SCHOOL_PHYSICS = "39";
        String HIGH_SCHOOL_BIOLOGY = "40";
        String HIGH_SCHOOL_HISTORY = "41";
        String HIGH_SCHOOL_CHEMISTRY = "42";
        String HIGH_SCHOOL_GEOGRAPHY = "42";


    }

    interface CategoryType {
        String FIRST = "1"; //一级分类
        String SECOND = "2"; //二级分类

    }

    interface LanguageType {
        int CHINESE = 0; //中文
        int ENGLISH = 1; //英
    }

    interface DisciplineType {
        int CHINESE = 0; //语文
        int ENGLISH = 1; //英语
    }


    /**
     * Groups inside V overlap heavily: "0", "1" and "2" each appear in ORDER_TYPE_*, BOOK_*,
     * D_S_T_*, S_T_* and ORDER_*, so only the caller's context decides which group a value belongs
     * to.
     */
    interface V {
        String ANDROID = "1";
        String IOS = "2";

        String CHINESE = "CHINESE";
        String ENGLISH = "ENGLISH";

        String ORDER_TYPE_ALL = "0";
        String ORDER_TYPE_VIP = "1";
        String ORDER_TYPE_BOOK = "2";

        String BOOK_ALL = "0"; //全部
        String BOOK_VIDEO = "1"; //视频

        String D_S_T_V_R = "0";  //视频 +阅读
        String D_S_T_VIDEO = "1"; //视频
        String D_S_T_READ = "2"; //阅读
        String D_S_T_AUDIO = "3"; //音频

        String S_T_ALL = "0"; //全部
        String S_T_VIDEO = "1"; //视频
        String S_T_READ = "2"; //阅读
        String S_T_AUDIO = "3"; //音频
        String S_T_ANSWER = "4"; //习题
        String S_T_HB = "5"; //互动


        String LIMIT_10 = "10";
        String LIMIT_20 = "20";
        String S_T_CLASSIFY = "0";

        String ORDER_ALL = "0"; //订单全部
        String ORDER_UNPAID = "1"; //未支付
        String ORDER_COMPLETE = "2"; //交易完成
        String ORDER_CANCEL = "3"; //已取消或失效
        String ORDER_REFUND = "4"; //退款中
        String ORDER_REFUNDED = "5"; //已退款


        String OPEN_VIP = "1"; //开通VIP 的方式
        String BUY_ONE = "2"; //开通单品的方式


        /**
         * Login codes are not contiguous (1, 2, 3, 7, 9, 10), so range checks or indexing by code
         * do not work; match each value exactly.
         */
        String LOGIN_PWD = "1"; //登录方式  -- 密码登录
        String LOGIN_KEY = "7"; //登录方式  -- 一键登录
        String LOGIN_FAST = "2"; //登录方式  -- 快速登录
        String LOGIN_HUAWEI = "9"; //登录方式  -- 华为登录
        String LOGIN_HONOR = "10"; //登录方式  -- 荣耀登录
        String LOGIN_WX = "3"; //登录方式  -- 微信登录

        String BS_ST_ALL = "0"; //部首全部
        String BS_ST_VIDEO = "1"; //部首 视频
        String BS_ST_READ = "2"; //部首 阅读

        String BS_T_VIDEO_READ = "1"; //部首 视频 阅读
        String BS_T_AUDIO = "2"; //部首 音频
        String BS_T_HB = "3";//部首 互动
        String BS_T_ANSWER = "4";//部首 习题

        String BS_T_WORDS_TX = "5";//生字 听写
        String BS_T_WORDS_BS = "6";//生字 笔顺
        String BS_T_COMPOSITION = "7";//作文


        String BANNER = "banner";
        String WK_BANNER = "wk_banner";
        String VIP_BANNER = "vip";

        String B_READ = "2"; //点读机
        String B_AUDIO = "3"; //音频

    }

    /**
     * Several keys repeat strings from SpKey: USER_KEY and GRADE match exactly, PHONE equals
     * SpKey.MOBILE, IMAGE equals SpKey.AVATAR and NIKE_NAME equals SpKey.NICKNAME, yet they are
     * separate constants, so changing one group leaves the other as it was.
     */
    interface Key {
        String USER_KEY = "userkey";

        String GRADE = "grade";

        String PAYMENT_CODE = "payment_code";
        String ORDER_STATUS = "order_status";
        String ORDER_NO = "order_no";

        String DOCUMENT_ID = "document_id";
        String CATEGORY_ID = "category_id";
        String COURSE_ID = "course_id";
        String BOOK_ID = "book_id";

        String ATTR = "attr";
        String AD_INDEX = "ad_index";

        String S_TYPE = "s_type";

        String LIMIT = "limit";
        String PAGE = "page";

        String CODE = "code"; //验证码
        String PHONE = "phone"; //手机号
        String PWD = "passwd"; //密码

        String IDS = "ids";
        String NAME = "name"; //用户昵称
        String SEX = "sex"; //用户性别
        String IMAGE = "image"; //用户头像

        String PRODUCTS = "products"; //商品 ID

        String TYPE = "type";
        String NIKE_NAME = "nick_name";
    }

    /**
     * Only two codes are named, 200 for success and 10003 for not logged in; any other value has
     * no constant here.
     */
    interface HttpCode {
        int SUCCESS = 200;
        int NOT_LOGGED = 10003; //未登录
    }

    interface HttpHead {

        /**
         * This header value differs from the Java package name dorlevel.tongbuxue.
         */
        String PACKNAME = "cztongbuxue";
        String IMEI = "imei";
        String ANDROID_INFO = "android_info";
        String CHANNEL = "channel";
    }

    /**
     * Member dates have two key pairs, DATE_START/DATE_END and CJ_DATE_START/CJ_DATE_END; their
     * strings differ ("date_start" versus "vip_date_start"), so reading with one pair never sees
     * values written under the other.
     */
    interface SpKey {
        String USER_KEY = "userkey"; //用户token
        String USER_ID = "id"; //用户id
        String DATE_START = "date_start"; //会员开始时间
        String DATE_END = "date_end"; //会员结束时间
        String MEMBER_CLASS = "member_class";//会员类型

        String CJ_DATE_START = "vip_date_start";
        String CJ_DATE_END = "vip_date_end";

        String USER_MODEL = "user_model";
        String AVATAR = "image";
        String NICKNAME = "nick_name";
        String MOBILE = "phone";
        String GRADE = "grade";
        String SEX = "sex";
        String GEI_XIN_HUA = "GEI_XIN_HUA";
        String GIVE_MEMBER = "give_member";
        String READ_PHONE_STATE_DENIED = "read_phone_state_denied";
        String READ_PHONE_STATE_GRANTED = "read_phone_state_granted";
        String BRUSH_QUESTIONS_PARAMETER = "brush_questions_parameter";
        String CLICK_READ_FREE = "click_read_free";
        String AI_CONTEXT_ID = "ai_context_id";
        String OPEN_WEB = "open_web";
        //	点赞
        String PRAISE = "praise";
    }

    /**
     * Codes are "0", "1", "2", "3" and "5", with no "4", so they cannot be treated as a range.
     * SuperMember and SuperMemberX carry the same note but have different values.
     */
    interface MemberClass {
        String CommonMember = "1";//普通会员
        String SuperMember = "2";//超级会员（可超级笔记）
        String SuperMemberX = "3";//超级会员（可超级笔记）
        String AllMember = "0";//所有会员
        String AllSuperMember = "5";//超级会员
    }

    interface PayType {
        String ZFB = "alipay_app";//支付宝
        String WX = "weixin_app";//微信
        //	华为支付
        String HUAWEI = "huawei_pay";
        //	荣耀支付
        String HONOR = "honor_pay";
    }

    interface StatisticsType {
        //統計類別  1頁面    2按鈕   3廣告
        int PAGE = 1;
        int BUTTON = 2;
        int GG = 3;
    }

}
