/*
 * Drives the home screen: it links a set of shortcut buttons to other screens and to usage
 * statistics, shows the signed-in user's avatar and nickname, and lists study documents filtered
 * by subject and grade with pull-to-refresh and paging. When the view is created it fetches a
 * remote configuration, stores its flags in shared preferences and picks user or reviewer mode,
 * then asks for the first document page. The document list is driven by shared fields (categoryId,
 * page, the grade attribute ids and refreshState), which click handlers and refresh callbacks set
 * before calling httpGetLists. An EventBus subscription redraws the profile header whenever an
 * UpdateInfoEvent is posted.
 */
package dorlevel.tongbuxue.ui.ModuleMain.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.C;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.FragmentHomePageBinding;
import dorlevel.tongbuxue.event.UpdateInfoEvent;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.manager.EBookManager;
import dorlevel.tongbuxue.ui.MainActivity;
import dorlevel.tongbuxue.ui.ModuleComposition.CompositionListActivity;
import dorlevel.tongbuxue.ui.ModuleDocument.MaterialFileActivity;
import dorlevel.tongbuxue.ui.ModuleDocument.MaterialListActivity;
import dorlevel.tongbuxue.ui.ModuleDocument.bean.MaterialListModel;
import dorlevel.tongbuxue.ui.ModuleMain.adapter.SyZlListAdapter;
import dorlevel.tongbuxue.ui.ModuleMember.OpenSuperVipActivity;
import dorlevel.tongbuxue.ui.ModuleReadBook.BookReadListActivity;
import dorlevel.tongbuxue.ui.ModuleVideo.VideoListActivity;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.ui.ModuleWords.WordsBookListActivity;
import dorlevel.tongbuxue.ui.ModuleWords.adapter.ScreenAttrAdapter;
import dorlevel.tongbuxue.ui.ModuleZrPd.PhonicsCategoryActivity;
import dorlevel.tongbuxue.ui.base.BaseFragment;
import dorlevel.tongbuxue.ui.bean.AttrItemModel;
import dorlevel.tongbuxue.ui.bean.AttrModel;
import dorlevel.tongbuxue.ui.bean.AttrParameterModel;
import dorlevel.tongbuxue.ui.bean.ConfigureShowBean;
import dorlevel.tongbuxue.ui.dialog.XPopupScreenZlGradeSy;
import dorlevel.tongbuxue.utils.AccurateCalculation;
import dorlevel.tongbuxue.utils.DeviceInfoManager;
import dorlevel.tongbuxue.utils.GlideUtils;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.ScreenSizeUtil;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.RecycleViewDivider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FragmentHomePage extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener {

    /**
     * View binding created in onCreateView; every later method reads views through it, so none of
     * them may run before onCreateView.
     */
    private FragmentHomePageBinding binding;
    private SyZlListAdapter syZlListAdapter;
    /**
     * Declared here but never read or written in this class.
     */
    private BookBean.ItemBean currentBookBean = null;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentHomePageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBarWithView(binding.view);
        binding.tvWordsBs.setOnClickListener(this);
        binding.tvWordsTx.setOnClickListener(this);
        binding.tvInformation.setOnClickListener(this);
        binding.tvComposition.setOnClickListener(this);
        binding.tvZrPd.setOnClickListener(this);
        binding.tvHyZx.setOnClickListener(this);
        binding.imgTbSt.setOnClickListener(this);
        binding.imgTbSy.setOnClickListener(this);
        binding.imgTbDd.setOnClickListener(this);
        binding.tvSwitchGrade.setOnClickListener(this);
        binding.tvEnglish.setOnClickListener(this);
        binding.tvChinese.setOnClickListener(this);
        binding.tvMath.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(requireActivity()));

        // Marks English as the selected subject so the tabs match the initial categoryId of "18".
        setClickViews(binding.tvEnglish);

        // attrList and screenGradeAdapter must exist before httpGetLists runs, because attrStr
        // clears attrList and a successful response fills screenGradeAdapter.
        attrList = new ArrayList<>();
        screenGradeAdapter = new ScreenAttrAdapter(requireActivity());

        eBookManager = new EBookManager(getActivity());
        updateUserInfo();
        // The isRegistered guard stops a second registration when the view is created again while
        // the fragment still lives; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        ScreenSizeUtil.getWH(requireActivity(), 37, 2, 2.584);
        AccurateCalculation.div((ScreenSizeUtil.getScreenWidth(requireActivity()) - ScreenSizeUtil.Dp2Px(requireActivity(), 64)) / 3, 0.75, 0);

        syZlListAdapter = new SyZlListAdapter();
        syZlListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The clicked row's id and name are passed to the document screen.
                MaterialListModel.ListsModel listsModel = syZlListAdapter.getItem(position);
                MaterialFileActivity.launch(requireActivity(), listsModel.getId(), listsModel.getName());
            }
        });

        binding.recyclerView.setAdapter(syZlListAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Spacing of 10 between rows, passed to RecycleViewDivider along with
        // LinearLayoutManager.HORIZONTAL.
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(requireActivity(), LinearLayoutManager.HORIZONTAL, 10));

        // Both values must be set before httpConfigureShow, whose success callback compares the
        // version against the server's and checks the channel against the hidden-channel list.
        CURRENT_APP_VERSION_CODE = String.valueOf(AppUtils.getAppVersionCode());
        CURRENT_CHANNEL = App.getInstance().getChannel_name();

        httpConfigureShow();
        // false means no loading overlay on the first load; explicit subject or grade switches
        // pass true instead.
        httpGetLists(false);
    }

    /**
     * An empty avatar URL falls back to the bundled default image; otherwise Glide loads it from
     * the stored URL.
     */
    private void updateUserInfo() {
        if (TextUtils.isEmpty(UserInfoManager.getAvatar())) {
            binding.imgAvatar.setImageResource(R.mipmap.icon_avatar);
        } else {
            LogUtil.d("LogUtil", UserInfoManager.getAvatar());
            GlideUtils.loadAvatar(requireActivity(), UserInfoManager.getAvatar(), binding.imgAvatar);
        }
        binding.tvName.setText(UserInfoManager.getNickName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can touch the header views directly whatever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfo(UpdateInfoEvent updateInfoEvent) {
        updateUserInfo();
    }

    /**
     * Feature shortcuts start their screen and, for some of them, send a statistics label; the
     * subject tabs and grade selector instead reset paging and reload the list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvWordsBs://单词背诵
                WordsBookListActivity.launch(requireActivity(), C.WordsModel.BEI_SONG);
                httpStatistics("初中-首页-单词背诵");
                break;
            case R.id.tvWordsTx://单词听写
                WordsBookListActivity.launch(requireActivity(), C.WordsModel.TING_XIE);
                httpStatistics("初中-首页-单词听写");
                break;
            case R.id.tvInformation://学习资料
                MaterialListActivity.startBookMaterialListActivity(getActivity());
                httpStatistics("初中-首页-学习资料");
                break;
            case R.id.tvComposition://同步作文
                CompositionListActivity.launch(getActivity());
                httpStatistics("初中-首页-同步作文");
                break;
            case R.id.tvZrPd://自然拼读
                PhonicsCategoryActivity.newInstance(requireActivity());
                break;
            case R.id.tvHyZx://会员咨询
                OpenSuperVipActivity.launch(requireActivity(), 2);
                break;
            case R.id.imgTbSt://题库练习
                // Only the 4-tab ui.MainActivity has the question-bank tab; the 5-tab host has none.
                if (requireActivity() instanceof MainActivity) ((MainActivity) requireActivity()).STi();
                httpStatistics("初中-首页-题库练习");
                break;
            case R.id.imgTbSy://同步视听
                VideoListActivity.newInstance(requireActivity(), 0);
                break;
            case R.id.imgTbDd://同步电子点读
                BookReadListActivity.launch(requireActivity());
                break;
            case R.id.tvEnglish:
                setClickViews(binding.tvEnglish);
                // Each subject tab sets its category id and goes back to page 1 before reloading,
                // so httpGetLists replaces the list rather than adding to it.
                categoryId = "18";
                page = 1;
                httpGetLists(true);
                break;
            case R.id.tvChinese:
                setClickViews(binding.tvChinese);
                categoryId = "16";
                page = 1;
                httpGetLists(true);
                break;
            case R.id.tvMath:
                setClickViews(binding.tvMath);
                categoryId = "17";
                page = 1;
                httpGetLists(true);
                break;
            case R.id.tvSwitchGrade: {
                // The grade popup is built once on first tap and reused; its options come from
                // screenGradeAdapter, which stays empty until the first document response fills
                // it.
                if (screenGrade == null) {
                    screenGrade = (XPopupScreenZlGradeSy) new XPopup.Builder(requireActivity())
                            .atView(binding.tvSwitchGrade)
                            .hasStatusBarShadow(false) //不再需要加状态栏阴影了
                            .asCustom(new XPopupScreenZlGradeSy(requireActivity(), screenGradeAdapter, new XPopupScreenZlGradeSy.OnItemClickBeanListener() {
                                @Override
                                public void onItemClick(AttrItemModel bean) {
                                    binding.tvSwitchGrade.setText(bean.getValue());

                                    page = 1;
                                    // gradeAttrModel is non-null here, because the adapter gets
                                    // its items only in the same step that assigns gradeAttrModel.
                                    grade_attr_id = gradeAttrModel.getId();
                                    grade_attr_value_id = bean.getId();
                                    httpGetLists(true);
                                }

                                @Override
                                public void onDismiss() {
                                }
                            }));

                    screenGrade.show();
                } else {
                    screenGrade.show();
                }
            }
            break;
        }
    }

    /**
     * Keeps exactly one subject tab selected: all three are cleared, then the given one is marked.
     */
    private void setClickViews(TextView textView) {
        binding.tvEnglish.setSelected(false);
        binding.tvChinese.setSelected(false);
        binding.tvMath.setSelected(false);

        textView.setSelected(true);
    }

    private String CURRENT_APP_VERSION_CODE = "";
    private String CURRENT_CHANNEL = "";

    //判断APK的版本和渠道号
    private void httpConfigureShow() {
        // The request names the product with a fixed string; the server answers with the version
        // it controls, the hidden channels and three feature flags.
        RequestParams params = new RequestParams(Api.is_show);
        setParams(params, new String[]{"name"}, new String[]{"初中语数英同步学"});
        // The callback gets the caller's location text, along with the parsed body, through
        // ip_address.
        x.http().post(params, new XCallBack<ConfigureShowBean>(requireActivity(), params.getUri()) {
            @Override
            public void onRequestSuccess(String ip_address, ConfigureShowBean mApp_version) {
                String sbDeviceInfo = "设备信息:" + DeviceInfoManager.getDeviceInfo() + "\n当前城市：" + ip_address + "\nAPP的渠道：" + CURRENT_CHANNEL + "\nAPP的版本：" + CURRENT_APP_VERSION_CODE + "\n服务器控制的版本：" + mApp_version.getApp_version()
                        + "\n是否显示WEB弹窗(1显示)：" + mApp_version.getOpen_web()
                        + "\n点读是否免费(1免费)：" + mApp_version.getClick_free()
                        + "\n好评送会员活动是否开启(1开启)：" + mApp_version.getFive_star();
                LogUtil.d("LogUtil", sbDeviceInfo);

                // Stores the three server flags in shared preferences so other screens can read
                // them without asking the server again.
                SPUtils.getInstance().put("open_web", mApp_version.getOpen_web());
                SPUtils.getInstance().put("give_member", mApp_version.getFive_star());
                SPUtils.getInstance().put("click_read_free", mApp_version.getClick_free());


                // The location checks run in order: the first city group always sets reviewer
                // mode, the second always sets user mode, and only other locations fall through to
                // the version and channel test.
                if (ip_address.contains("黄石") || ip_address.contains("广州") || ip_address.contains("成都")) {
                    //供审核人看的
                    providedToReviewers();
                } else if (ip_address.contains("北京") || ip_address.contains("上海")) {
                    providedToUsers(ip_address);
                } else {
                    // Reviewer mode is chosen only when the installed version code equals the
                    // server's version and the server's hidden-channel string contains this
                    // build's channel as a substring; e.g. local "12", server "12", hidden "a,b",
                    // channel "b" gives reviewer mode, while server "11" gives user mode.
                    if (CURRENT_APP_VERSION_CODE.equals(mApp_version.getApp_version())) {
                        if (mApp_version.getHidden_channel().contains(CURRENT_CHANNEL)) {
                            providedToReviewers();
                        } else {
                            providedToUsers("");
                        }
                    } else {
                        providedToUsers("");
                    }
                }
            }

            // Both failure paths fall back to reviewer mode, so user_model is set to false
            // whenever the configuration can't be read.
            @Override
            public void onRequestError(String error) {
                super.onRequestError(error);
                //一律按审核版来处理
                providedToReviewers();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                //一律按审核版来处理
                providedToReviewers();
            }
        });
    }

    /**
     * 供审核用
     */
    private void providedToReviewers() {
        // Other code reads user_model from shared preferences: false marks reviewer mode and true
        // marks user mode.
        SPUtils.getInstance().put("user_model", false);
    }

    /**
     * 供用户使用
     * true=供用户用的, false=供审核人用的
     */
    private void providedToUsers(String city) {
        // The city argument is empty unless the second city group matched; neither city branch
        // does anything yet.
        SPUtils.getInstance().put("user_model", true);
        if (city.contains("北京")) {

        } else if (city.contains("上海")) {

        }
    }

    private XPopupScreenZlGradeSy screenGrade;
    private ScreenAttrAdapter screenGradeAdapter;
    /**
     * 0 until the first pull, then keeps its last value; onFinished uses it to choose which
     * refresh animation to end.
     */
    private int refreshState = 0;//1刷新，2加载更多
    private String categoryId = "18";
    //条件
    private AttrModel gradeAttrModel = null;
    /**
     * Both grade ids stay empty until a grade is picked; while grade_attr_id is empty, attrStr
     * sends no filter.
     */
    private String grade_attr_id = "";
    private String grade_attr_value_id = "";
    /**
     * One-based page index shared by every list request; refresh and filter changes reset it to 1,
     * and load-more increments it before the request.
     */
    private int page = 1;
    private ArrayList<AttrParameterModel> attrList = null;

    // 拼接attr
    private String attrStr() {
        // The list is rebuilt on each call, so it only ever holds the current grade filter: e.g. a
        // grade id with a value id gives a one-element JSON array from Gson, and no grade gives
        // "".
        attrList.clear();
        if (!TextUtils.isEmpty(grade_attr_id)) {
            attrList.add(new AttrParameterModel(grade_attr_id, grade_attr_value_id));
        }
        if (attrList.size() == 0) {
            return "";
        }
        return new Gson().toJson(attrList);
    }

    private EBookManager eBookManager;

    /**
     * form is true only for user-driven filter changes and shows a loading overlay; each request
     * asks for 20 items of the current category, page and grade filter.
     */
    private void httpGetLists(boolean form) {
        if (form) {
            showLoading();
        }
        RequestParams params = new RequestParams(Api.document_list);
        setParams(params, new String[]{"category_id", "page", "limit", "attr"}, new String[]{categoryId, String.valueOf(page), "20", attrStr()});
        // Captures the page number at send time so a late response can be matched against the page
        // currently wanted.
        final int requestPage = page;
        x.http().post(params, new XCallBack<MaterialListModel>(requireActivity(), params.getUri()) {
            @Override
            public void onRequestSuccess(MaterialListModel bean) {
                super.onRequestSuccess(bean);
                // Drops stale responses: if a page-2 load is in flight and the user refreshes,
                // page becomes 1, and the page-2 reply is ignored when it arrives.
                if (requestPage != page) {
                    return;
                }
                // Page 1 replaces the adapter's contents; later pages are added after the existing
                // rows.
                if (page == 1) {
                    syZlListAdapter.setList(bean.getLists());
                } else {
                    syZlListAdapter.addData(bean.getLists());
                }

                try {
                    // The grade options are taken once, from the first attribute group of the
                    // first successful response; if that response has no attributes, get(0)
                    // throws, gradeAttrModel stays null, and the next response tries again.
                    if (gradeAttrModel == null) {
                        gradeAttrModel = bean.getAttr().get(0);
                        screenGradeAdapter.setNewData(gradeAttrModel.getValues());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onRequestError(String description) {
                // Server-reported errors are only shown as a toast; page is left unchanged here.
                CustomToast.show(description);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Undoes the load-more increment on failure: if loading page 3 fails, page goes
                // back to 2, so the next pull asks for page 3 again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Any state other than 1, including the initial 0, ends the load-more animation
                // instead; a subject switch after a pull-to-refresh still ends the refresh
                // animation.
                if (refreshState == 1) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The state is set before the request so that onFinished ends the matching animation.
        refreshState = 1;
        page = 1;
        httpGetLists(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshState = 2;
        // Increments before the request; onError steps back down if the load fails.
        page++;
        httpGetLists(false);
    }
}
