/*
 * Drives the super-VIP purchase screen through a view binding supplied by its activity. It wires
 * the clicks, fills the user and membership header from SharedPreferences, and fills the perk grid
 * and FAQ list from VipPrerogativeDataCon. initTeQuan creates the grid adapter that the three app
 * tabs later refill, so it must run before those tabs are tapped. httpConfigureShow asks the
 * server whether to show the companion-app section, and only then sets the download/open labels
 * that the two app buttons read to choose their action. After payment, httpGetUserInfo refreshes
 * the stored user, shows a success dialog, and on dismissal posts OpenVipSuccessEvent and closes
 * the host activity.
 */
package dorlevel.tongbuxue.ui.ModuleMember;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.databinding.ActivityOpenSuperVipBinding;
import dorlevel.tongbuxue.event.OpenVipSuccessEvent;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.manager.AppInstalledManager;
import dorlevel.tongbuxue.ui.ModuleMember.adapter.ProblemAdapter;
import dorlevel.tongbuxue.ui.ModuleMember.adapter.VipTqAdapter;
import dorlevel.tongbuxue.ui.ModuleWords.utils.HtmlTextColorUtils;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.ConfigureShowBean;
import dorlevel.tongbuxue.ui.bean.ProductsItemModel;
import dorlevel.tongbuxue.ui.bean.UserBean;
import dorlevel.tongbuxue.ui.dialog.DialogMultipleProtocols;
import dorlevel.tongbuxue.utils.AppStoreUtils;
import dorlevel.tongbuxue.utils.GlideUtils;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.TimeUtils;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.utils.VipUtils;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.DialogMemberSuccessHint;

import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OpenSuperVipActivityManager {

    /**
     * APP_VERSION_CODE and APP_CHANNEL are filled once in the constructor and are compared in
     * httpConfigureShow against the server's app version and hidden-channel value.
     */
    public String APP_VERSION_CODE = "";
    public String APP_CHANNEL = "";
    private Context context;
    private ActivityOpenSuperVipBinding binding;
    private VipTqAdapter vipTqAdapter;

    /**
     * Holds the static perk and FAQ lists; initTeQuan replaces it with a fresh instance.
     */
    private VipPrerogativeDataCon vipPrerogative;


    /**
     * context is cast to Activity and to BaseActivity in several places, so it must be an activity
     * that extends BaseActivity.
     */
    public OpenSuperVipActivityManager(Context context, ActivityOpenSuperVipBinding binding) {
        this.context = context;
        APP_VERSION_CODE = String.valueOf(App.getInstance().getAppVersionCode());
        APP_CHANNEL = App.getInstance().getChannel_name();
        this.binding = binding;
        vipPrerogative = new VipPrerogativeDataCon(context);
    }

    /**
     * 点击事件
     */
    public void setOnClick() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });

        binding.includeTq.tvOpenEnglishApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStoreUtils.launchAppDetail(context, "com.wlq.tbxapp");
            }
        });
        binding.includeTq.tvOpenChineseApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStoreUtils.launchAppDetail(context, "com.qyj.chinese");
            }
        });

        // Each of the three app tabs marks itself as the only selected tab through switchTqAppIcon
        // and loads that app's perks into the shared grid adapter; vipTqAdapter stays null until
        // initTeQuan runs.
        binding.includeTq.llEnglishApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTqAppIcon(binding.includeTq.llEnglishApp);
                vipTqAdapter.setNewData(vipPrerogative.getEnglishData());

            }
        });

        binding.includeTq.llChineseApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTqAppIcon(binding.includeTq.llChineseApp);

                vipTqAdapter.setNewData(vipPrerogative.getChineseData());

            }
        });

        binding.includeTq.llCzApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTqAppIcon(binding.includeTq.llCzApp);

                vipTqAdapter.setNewData(vipPrerogative.getMiddleSchool());

            }
        });


        //************ 英语App跳转
        binding.includeTq.tvDOFEnglishApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label set by appDownloadAndOpenAndFavorableComment decides the action: "下载"
                // (download) opens the store page and "打开" (open) launches the app's entry
                // activity. Any other label, such as the layout's initial text before the config
                // response arrives, does nothing.
                String content = binding.includeTq.tvDOFEnglishApp.getText().toString().trim();
                if ("下载".equals(content)) {
                    AppStoreUtils.launchAppDetail(context, "com.wlq.tbxapp");

                } else if ("打开".equals(content)) {
                    //1 先对 应用进行检测
                    if (AppInstalledManager.isAppInstalledEnglish(context)) {
                        AppStoreUtils.launchApp(context, "com.wlq.tbxapp", "com.wlq.tbxapp.activity.WelcomeActivity");
                    } else {
                        CustomToast.show("未安装该应用");
                    }
                }
            }
        });

        //************ 中文App跳转
        binding.includeTq.tvDOFChineseApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = binding.includeTq.tvDOFChineseApp.getText().toString().trim();
                if ("下载".equals(content)) {
                    AppStoreUtils.launchAppDetail(context, "com.qyj.chinese");
                } else if ("打开".equals(content)) {
                    //1 先对 应用进行检测
                    if (AppInstalledManager.isAppInstalledChinese(context)) {
                        AppStoreUtils.launchApp(context, "com.qyj.chinese", "com.qyj.chinese.ui.StartActivity");
                    } else {
                        CustomToast.show("未安装该应用");
                    }
                }
            }
        });


        // The agreement text is built once here, and tapping it opens the dialog that lists all
        // protocols.
        binding.includeBottomUi.tvAgreementSelected.setText(HtmlTextColorUtils.multipleProtocols());
        binding.includeBottomUi.tvAgreementSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DialogMultipleProtocols(context).show();
            }
        });


        // The check box's selected state is the only record of whether the user has agreed; each
        // tap flips it.
        binding.includeBottomUi.imgCheckProtocols.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.includeBottomUi.imgCheckProtocols.isSelected()) {
                    binding.includeBottomUi.imgCheckProtocols.setSelected(false);
                } else {
                    binding.includeBottomUi.imgCheckProtocols.setSelected(true);
                }
            }
        });

    }


    /**
     * 配置提审信息
     */
    public void httpConfigureShow() {
        // The request sends a single name field that identifies this app to the server.
        RequestParams params = new RequestParams(Api.is_show);
        ((BaseActivity) context).setParams(params, new String[]{"name"},
                new String[]{"初中语数英同步学"});
        x.http().post(params, new XCallBack<ConfigureShowBean>(context, params.getUri()) {

            @Override
            public void onSuccessDecrypt(String resultDecrypt) {
                super.onSuccessDecrypt(resultDecrypt);
            }

            @Override
            public void onRequestSuccess(String msg, String code, ConfigureShowBean entity) {
                // The section shows only when hidden_all_contact_app_channel is "2". If the
                // server's app_version equals this build's version code, a channel found in
                // hidden_contact_app_channel hides it and any other channel shows it. For any
                // other version it is shown. Example: the flag is "2", the server version is "15"
                // and this build is "15"; channel "x" in the list hides the section, while a build
                // of "14" shows it.
                if (entity.getHidden_all_contact_app_channel().equals("2")) {
                    if (APP_VERSION_CODE.equals(entity.getApp_version())) {
                        //hidden_contact_app_channel 内的渠道隐藏，其余渠道显示
                        if (entity.getHidden_contact_app_channel().contains(APP_CHANNEL)) {
                            binding.includeTq.llAuditMode.setVisibility(View.GONE);
                        } else {
                            binding.includeTq.llAuditMode.setVisibility(View.VISIBLE);
                            appDownloadAndOpenAndFavorableComment();
                        }
                    } else {
                        binding.includeTq.llAuditMode.setVisibility(View.VISIBLE);
                        appDownloadAndOpenAndFavorableComment();
                    }
                } else {
                    binding.includeTq.llAuditMode.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRequestError(String msg) {
                // Both server-reported errors and network failures fall back to hiding the
                // section.
                binding.includeTq.llAuditMode.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                LogUtil.e("LogUtil", throwable.toString(), "");
                binding.includeTq.llAuditMode.setVisibility(View.GONE);
            }
        });
    }


    //app 下载应用及打开应用和好评
    private void appDownloadAndOpenAndFavorableComment() {
        // The labels reflect install state at the moment the config response arrives, while the
        // third app's label is always the fixed "已启动" text.
        if (AppInstalledManager.isAppInstalledEnglish(context)) {
            binding.includeTq.tvDOFEnglishApp.setText("打开");
        } else {
            binding.includeTq.tvDOFEnglishApp.setText("下载");
        }
        if (AppInstalledManager.isAppInstalledChinese(context)) {
            binding.includeTq.tvDOFChineseApp.setText("打开");
        } else {
            binding.includeTq.tvDOFChineseApp.setText("下载");
        }
        binding.includeTq.tvDOFCzApp.setText("已启动");
    }

    /**
     * 同步用户信息并提示会员开通成功
     *
     * @param currentProducts
     */

    public void httpGetUserInfo(ProductsItemModel currentProducts) {
        ((BaseActivity) context).showLoading("正在同步用户信息..");
        RequestParams params = new RequestParams(Api.info);
        ((BaseActivity) context).setParams(params, new String[]{}, new String[]{});
        x.http().post(params, new XCallBack<UserBean>(context, params.getUri()) {

            @Override
            public void onRequestSuccess(UserBean entity) {
                // The new user info is saved before the end dates are read below.
                UserInfoManager.saveUserInfo(entity);
                String message = "";
                // Member class "1", "2" and "3" pick the VIP, SVIP and monthly-subscription
                // messages. Any other value leaves message empty, and the dialog is still shown.
                if ("1".equals(currentProducts.getMember_class())) {

                    message = "您已经成功开通VIP\n" +
                            "有效期" + VipUtils.getVipEndDate() + "到期";
                } else if ("2".equals(currentProducts.getMember_class())) {

                    String vipEndDate = SPUtils.getInstance().getString("vip_date_end", "");

                    LogUtil.d("LogUtil", "最后的会员期：" + vipEndDate);
                    // A stored end timestamp above this fixed threshold is shown as permanent
                    // rather than as a date.
                    if (Long.parseLong(vipEndDate) > 4891334400L) {
                        message = "您已经成功开通SVIP\n" +
                                "有效期：永久有效";
                    } else {
                        message = "您已经成功开通SVIP\n" +
                                "有效期" + VipUtils.getSuperVipEndDate() + "到期";
                    }
                } else if ("3".equals(currentProducts.getMember_class())) {

                    message = "您已经成功开通连续包月\n";
                }

                // Dismissing the dialog posts OpenVipSuccessEvent for any EventBus subscriber and
                // then closes the host activity.
                new DialogMemberSuccessHint(context, message, (listener) -> {
                    EventBus.getDefault().post(new OpenVipSuccessEvent());
                    ((BaseActivity) context).finish();
                }).show();
            }

        });
    }


    /**
     * 设置用户信息
     */
    public void setUserInfo() {
        // Every header field comes from SharedPreferences via SPUtils rather than from the
        // network. The name falls back to the phone number when the nickname is empty.
        String avatar = SPUtils.getInstance().getString("image", "");
        GlideUtils.loadImage(context, avatar, binding.includeUserInfo.imgAvatar);
        String nickName = SPUtils.getInstance().getString("nick_name", "");
        String phone = SPUtils.getInstance().getString("phone", "");
        binding.includeUserInfo.tvUserName.setText(TextUtils.isEmpty(nickName) ? phone : nickName);
        String vipEndDate = SPUtils.getInstance().getString("vip_date_end", "");
        // Only super-VIP status is shown here, so an ordinary VIP also gets the not-a-member text.
        if (VipUtils.isSuperVip()) {
            if (Long.parseLong(vipEndDate) > 4891334400L) {
                binding.includeUserInfo.tvVipInfo.setText("SVIP: 永久有效");
            } else {
                // vip_date_end is formatted by TimeUtils as yyyy-MM-dd before "到期" (expires) is
                // appended.
                binding.includeUserInfo.tvVipInfo.setText("SVIP: " + TimeUtils.timeStampToTimeString(vipEndDate, "yyyy-MM-dd") + "到期 ");
            }
        } else {
            binding.includeUserInfo.tvVipInfo.setText("您未开通会员服务，开通会员畅学全部内容");
        }
    }


    /**
     * 切换 权益 APP
     *
     * @param v
     */
    public void switchTqAppIcon(LinearLayout v) {
        // Clearing all three tabs before selecting v leaves exactly one tab selected, as long as v
        // is one of them.
        binding.includeTq.llEnglishApp.setSelected(false);
        binding.includeTq.llChineseApp.setSelected(false);
        binding.includeTq.llCzApp.setSelected(false);

        v.setSelected(true);
    }


    /**
     * 常见问题
     */
    public void initChangJWt() {
        // Each call creates a new FAQ adapter and fills it with the full problem list.
        ProblemAdapter problemAdapter = new ProblemAdapter(context);
        binding.includeTq.lvWt.setAdapter(problemAdapter);
        problemAdapter.setNewData(vipPrerogative.getListProblem());
    }


    /**
     * 权益
     */
    public void initTeQuan() {
        // English is the default tab: its perks are loaded and only its tab is selected, the same
        // state switchTqAppIcon would produce.
        vipPrerogative = new VipPrerogativeDataCon(context);

        vipTqAdapter = new VipTqAdapter(context);
        binding.includeTq.grTq.setAdapter(vipTqAdapter);
        vipTqAdapter.setNewData(vipPrerogative.getEnglishData());
        binding.includeTq.llEnglishApp.setSelected(true);
        binding.includeTq.llChineseApp.setSelected(false);
        binding.includeTq.llCzApp.setSelected(false);


    }




}
