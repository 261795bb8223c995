/*
 * Builds the user's account tab. Each entry row is wired to a screen or an action. The tab keeps
 * three areas current: the avatar and nickname from UserInfoManager, the VIP button and expiry
 * text from VipUtils, and a version row filled from a server check. EventBus events redraw the VIP
 * and profile areas, and onStart re-reads the stored praise flag and repeats the version check
 * each time the tab starts. The version row's label text also serves as state:
 * httpVersionUpdate(true) writes it, and the click handler reads it back to choose between the
 * update dialog and installing a downloaded apk.
 */
package dorlevel.tongbuxue.ui.ModuleMain.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.FragmentMineBinding;
import dorlevel.tongbuxue.event.OpenVipSuccessEvent;
import dorlevel.tongbuxue.event.UpdateInfoEvent;
import dorlevel.tongbuxue.event.UserVipEvent;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.manager.ApkUpgradeInstallManager;
import dorlevel.tongbuxue.manager.DirectoryManager;
import dorlevel.tongbuxue.ui.ModuleAnswer.AnswerBookshelfActivity;
import dorlevel.tongbuxue.ui.ModuleMember.OpenSuperVipActivity;
import dorlevel.tongbuxue.ui.ModuleMine.AboutActivity;
import dorlevel.tongbuxue.ui.ModuleMine.BookshelfActivity;
import dorlevel.tongbuxue.ui.ModuleMine.FiveStarPraiseActivity;
import dorlevel.tongbuxue.ui.ModuleMine.ReportActivity;
import dorlevel.tongbuxue.ui.ModuleMine.SetActivity;
import dorlevel.tongbuxue.ui.ModuleOrder.UcOrderActivity;
import dorlevel.tongbuxue.ui.ModuleWords.WordsManagerActivity;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.base.BaseFragment;
import dorlevel.tongbuxue.ui.bean.SendMemberResultBean;
import dorlevel.tongbuxue.ui.bean.UserBean;
import dorlevel.tongbuxue.ui.bean.VersionModel;
import dorlevel.tongbuxue.ui.dialog.XPopupContactCustomerService;
import dorlevel.tongbuxue.utils.CommonTools;
import dorlevel.tongbuxue.utils.GlideUtils;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.ToolUtils;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.utils.VipUtils;
import dorlevel.tongbuxue.weight.CustomToast;

import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FragmentMine extends BaseFragment implements View.OnClickListener {
    private FragmentMineBinding binding;
    /**
     * Created in onViewCreated, which runs before onStart, so the version callback started from
     * onStart can read the downloaded apk's version through it; the install branch of the version
     * row click uses it too.
     */
    private ApkUpgradeInstallManager apkUpgradeInstallManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvOpenVip.setOnClickListener(this);
        binding.tvAboutUs.setOnClickListener(this);
        binding.imgServer.setOnClickListener(this);
        binding.tvMyBookshelf.setOnClickListener(this);
        binding.tvSet.setOnClickListener(this);
        binding.tvMyOrder.setOnClickListener(this);
        binding.reVersion.setOnClickListener(this);
        binding.tvAnswerManager.setOnClickListener(this);
        binding.tvHaoPin.setOnClickListener(this);
        binding.tvWordsManager.setOnClickListener(this);
        binding.tvTouSu.setOnClickListener(this);

        // EventBus rejects a second register of the same subscriber, and onViewCreated can run
        // again on a fragment instance that is still registered; the matching unregister happens
        // only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        apkUpgradeInstallManager=new ApkUpgradeInstallManager(getActivity());
        // Draws the profile and VIP state from locally stored values first, before any network
        // call refreshes them.
        updateUserInfo();
        showVipHint();
        //默认隐藏
        defaultGone();
    }
    /**
     * 默认隐藏
     */
    private void defaultGone() {
        // The row stays hidden from view creation until onStart has read the stored praise flag.
        binding.tvHaoPin.setVisibility(View.GONE);
    }

    /**
     * Posts the user info request with no extra parameters, stores the VIP fields through
     * UserInfoManager.saveVipInfo, then redraws the VIP area from those stored values; nothing
     * here changes on a failed request.
     */
    public void refreshVipInfo() {
        RequestParams params = new RequestParams(Api.info);
        setParams(params, new String[0], new String[0]);
        x.http().post(params, new XCallBack<UserBean>(requireActivity(),params.getUri()) {
            @Override
            public void onRequestSuccess(UserBean bean) {
                super.onRequestSuccess(bean);
                UserInfoManager.saveVipInfo(bean);
                showVipHint();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the exact stored string "1" shows the praise row; a missing key or any other value
        // hides it.
        if ("1".equals(SPUtils.getInstance().getString("praise"))) {
            binding.tvHaoPin.setVisibility(View.VISIBLE);
        }else {
            binding.tvHaoPin.setVisibility(View.GONE);
        }
        //获取最新版本信息
        httpVersionUpdate(true);
    }

    /**
     * Uses the bundled avatar icon when no avatar URL is stored, otherwise loads the stored URL
     * through GlideUtils.
     */
    private void updateUserInfo() {
        if (TextUtils.isEmpty(UserInfoManager.getAvatar())) {
            binding.imgAvatar.setImageResource(R.mipmap.icon_avatar);
        } else {
            GlideUtils.loadAvatar(requireActivity(), UserInfoManager.getAvatar(), binding.imgAvatar);
        }
        LogUtil.d("LogUtil", UserInfoManager.getAvatar());
        binding.tvName.setText(UserInfoManager.getNickName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both VIP events only redraw from the values VipUtils already holds; neither fetches
     * anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfo(UserVipEvent event) {
        showVipHint();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openVipSuccess(OpenVipSuccessEvent event) {
        showVipHint();
    }

    /**
     * Profile edits refresh only the avatar and nickname.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfo(UpdateInfoEvent event) {
        updateUserInfo();
    }

    /**
     * A super VIP gets the renew button (续费) and the line "SVIP：<end date>到期 ". A plain VIP who is
     * not a super VIP leaves time empty, so the button says renew while the line keeps the same
     * invitation text that non-members see.
     */
    private void showVipHint() {
        String time = "";
        if (VipUtils.isVip() || VipUtils.isSuperVip()) {
            binding.tvOpenVip.setText("续费");
            if (VipUtils.isSuperVip()) {
                time = time.concat("SVIP：").concat(VipUtils.getSuperVipEndDate()).concat("到期 ");
            }
            if(TextUtils.isEmpty(time)){
                binding.tvMemberTime.setText("开通会员畅享全部资源");
            }
            if (!TextUtils.isEmpty(time)) {
                binding.tvMemberTime.setText(time);
            }
        } else {
            binding.tvOpenVip.setText("去开通");
            binding.tvMemberTime.setText("开通会员畅享全部资源");

        }
    }

    @Override
    public void onClick(View v) {
        // Each case maps one row id to a screen or an action, and an id with no case does nothing.
        switch (v.getId()) {
            case R.id.tv_open_vip:
                OpenSuperVipActivity.launch(requireActivity(), 2);
                break;
            case R.id.tv_about_us:
                Intent intent = new Intent(requireActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.img_server:
                XPopup.Builder builder2 = new XPopup.Builder(requireActivity());
                // The popup's callback copies a fixed string to the clipboard and then calls a
                // ToolUtils helper with the activity.
                builder2.popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(new XPopupContactCustomerService(requireActivity(), () -> {
                    ToolUtils.copyToClipBoard(requireActivity(), "TBX-0001");
                    ToolUtils.getWechatApi(requireActivity());
                })).show();
                break;
            case R.id.tv_my_bookshelf:
                Intent intent2 = new Intent(requireActivity(), BookshelfActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_set:
                Intent intent3 = new Intent(requireActivity(), SetActivity.class);
                startActivity(intent3);
                break;
            case R.id.tvMyOrder:
                UcOrderActivity.launch(requireActivity());
                break;
            case R.id.reVersion://版本更新
                // Only the label text decides the action. Text containing 发现新版本 asks the server
                // again in dialog mode, and text containing 安装 installs the downloaded apk. The
                // up-to-date text 暂未发现新版本 matches neither, so the click does nothing. Changing the
                // label wording in httpVersionUpdate changes what this click does.
                String hintTxt = binding.tvVersionCodeOrHintTxt.getText().toString();
                if(hintTxt.contains("发现新版本")){
                    //弹出更新弹窗
                    httpVersionUpdate(false);
                } else if(hintTxt.contains("安装")){
                    // Installs from the same local path that the version check reads and deletes.
                    apkUpgradeInstallManager.installApk(apkUpgradeInstallManager.externalGetLocalApkPath());
                }
                break;
            case R.id.tv_answer_manager:
                AnswerBookshelfActivity.newInstance(requireActivity());
                break;
            case R.id.tv_hao_pin:
                httpHaoPin();
                break;
            case R.id.tv_words_manager:
                WordsManagerActivity.launch(requireActivity());
                break;
            case R.id.tv_tou_su:
                ReportActivity.launch(requireActivity());
                break;

        }
    }

    /**
     * 请求更新信息
     */
    public void httpVersionUpdate(boolean isFirst) {
        // With isFirst true (from onStart) the call only sets the row's label and badge. With
        // isFirst false (from a row click) it skips the label and opens the download dialog when
        // the server code is above the installed one.
        RequestParams params = new RequestParams(Api.version_update);
        ((BaseActivity) requireActivity()).setParams(params, new String[]{"type"}, new String[]{"1"});
        x.http().post(params, new XCallBack<VersionModel>(requireActivity(),params.getUri()) {
            @Override
            public void onRequestSuccess(VersionModel data) {
                super.onRequestSuccess(data);
                LogUtil.d("LogUtil", LogUtil.character(data));
                if(isFirst) {
                    // Integer.parseInt throws on a code that is not plain digits.
                    int serverVersion = Integer.parseInt(data.getCode());//将服务器的版本转成int
                    int localInstallApkVersion = apkUpgradeInstallManager.readLocalApkVersionCode();
                    int versionCode = CommonTools.getVersionCode(requireActivity());
                    LogUtil.d("LogUtil", "服务器版本:" + serverVersion
                            + "\n本地apk版本:" + localInstallApkVersion
                            + "\n已安装版本:" + versionCode);
                    // Example: server 12, installed 10, downloaded 11 gives the new-version label.
                    // Server 11, downloaded 11, installed 10 gives the install label. Server 10,
                    // installed 10, downloaded 9 gives the up-to-date label and deletes the
                    // download, because 9 <= 10.
                    if (serverVersion > versionCode && serverVersion > localInstallApkVersion) {
                        //如果服务器的版本大于本机安装的版本，并且大于本地apk的版本, 文本提示发现新版本
                        binding.tvNew.setVisibility(View.VISIBLE);
                        binding.tvVersionCodeOrHintTxt.setText("发现新版本v".concat(data.getVersion()));
                    } else if (serverVersion == localInstallApkVersion && localInstallApkVersion > versionCode) {
                        //如果服务器的版本等于已下载的versionCode 并且大于已安装的版本就提示点击安装
                        binding.tvNew.setVisibility(View.VISIBLE);
                        binding.tvVersionCodeOrHintTxt.setText("最新版本已下载，立即安装");
                    } else {
                        //当前已经是最新版本了
                        binding.tvNew.setVisibility(View.GONE);
                        binding.tvVersionCodeOrHintTxt.setText("暂未发现新版本");
                        //如果本地已下载的apk不大于当前版本
                        if (localInstallApkVersion <= versionCode) {
                            LogUtil.d("LogUtil", "本地已下载的apk小于等于已经安装的版本就把本地的物理文件删除");
                            DirectoryManager.deleteDir(apkUpgradeInstallManager.externalGetLocalApkPath());
                        }
                    }
                }else {
                    //服务器的版本大于本地的versionCode  就提示更新
                    if (Integer.parseInt(data.getCode()) > CommonTools.getVersionCode(requireActivity())) {
                        apkUpgradeInstallManager.dialogHintDownloadUpdateApk(data);
                    }
                }

            }
        });
    }
    /**
     * 请求好评活动状态
     */
    public void httpHaoPin() {
        ((BaseActivity) requireActivity()).showLoading("加载中..");
        RequestParams params = new RequestParams(Api.HAO_PIN_INFO);
        ((BaseActivity) requireActivity()).setParams(params, new String[0], new String[0]);
        x.http().post(params, new XCallBack<SendMemberResultBean>(requireActivity(),params.getUri()) {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Logs the raw response after the base callback has handled it.
                LogUtil.d("LogUtil", LogUtil.character(result));
            }
            @Override
            public void onRequestSuccess(SendMemberResultBean bean) {
                super.onRequestSuccess(bean);
                // Statuses 1 and 3 only show a toast. Status 2 opens the praise screen with the
                // server's error_info text, status 4 opens it with an empty string, and any other
                // status does nothing.
                switch (bean.getStatus()){
                    case "1":
                        CustomToast.show("您已成功参与该活动!");
                     break;
                    case "2":
                        FiveStarPraiseActivity.launch(requireActivity(),bean.getError_info());
                        break;
                    case "3":
                        CustomToast.show("正在审核中..请耐心等待或联系客服");
                        break;
                    case "4":
                        FiveStarPraiseActivity.launch(requireActivity(),"");
                        break;
                }
            }

            // Server-reported errors show their message, and transport failures show the exception
            // message, both as a toast.
            @Override
            public void onRequestError(String errorStr) {
                super.onRequestError(errorStr);
                CustomToast.show(errorStr);
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                CustomToast.show(ex.getMessage());
            }
        });
    }
}
