/*
 * Lets the user pick a search keyword, then opens the results screen with it and closes itself.
 * The keyword can come from hot words, from live suggestions drawn from SearchKeyManager as the
 * text changes, or from the keyboard's search key. Below, a three-column grid shows up to 12
 * recommended books; tapping one opens the video player. A "searchTxt" extra prefills the box.
 */
package dorlevel.tongbuxue.ui.ModuleSearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivitySearchKeyWordsBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.manager.SearchKeyManager;
import dorlevel.tongbuxue.ui.ModuleSearch.adapter.SearchHotKeyAdapter;
import dorlevel.tongbuxue.ui.ModuleVideo.HeightenBookActivity;
import dorlevel.tongbuxue.ui.ModuleVideo.HeightenBookAdapter;
import dorlevel.tongbuxue.ui.ModuleVideo.VideoPlayActivity;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.AccurateCalculation;
import dorlevel.tongbuxue.utils.ScreenSizeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 搜索历史 & 热搜
 */
public class SearchKeyWordsActivity extends BaseActivity implements View.OnClickListener {

	private ActivitySearchKeyWordsBinding binding;
	private SearchHotKeyAdapter searchHotKeyAdapter;//搜索实时提示
	private SearchKeyManager keyWordsManager;//搜索词统计，历史存储
	private HeightenBookAdapter heightenBookAdapter=null;

	/**
	 * Starts this activity with the current keyword as the "searchTxt" extra; nothing is returned.
	 */
	public static void newInstance(Context context, String searchTxt) {
		Intent intent = new Intent(context, SearchKeyWordsActivity.class);
		intent.putExtra("searchTxt", searchTxt);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivitySearchKeyWordsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		binding.tvCancel.setOnClickListener(this);
		binding.tvHeightenMore.setOnClickListener(this);

		initBarWithView(binding.view);
		//1、初始化热词
		keyWordsManager = new SearchKeyManager(this);
		List<String> hotList = keyWordsManager.hotKey();
		// Each hot-word or suggestion tap opens the results, hides the keyboard and finishes, so
		// this screen is not left on the back stack.
		binding.flowLayout.setViews(hotList, str -> {
			SearchDataActivity.launch(context, str);
			closeKeyboard();
			finish();
		});
		//实时搜索联想匹配词
		searchHotKeyAdapter = new SearchHotKeyAdapter();
		searchHotKeyAdapter.setOnClickKeyWordsListener(str -> {
			SearchDataActivity.launch(context, str);
			closeKeyboard();
			finish();
		});
		binding.recyclerView.setAdapter(searchHotKeyAdapter);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		//搜索键盘回车键
		binding.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				// An empty box still launches a search, with an empty keyword.
				String searchTxt = Objects.requireNonNull(binding.edtSearch.getText()).toString().trim();
				SearchDataActivity.launch(context, searchTxt);
				closeKeyboard();
				finish();
				return true;
			}
			return false;
		});
		//文本框改变事件
		binding.edtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Empty text hides the suggestions; otherwise they are refilled on every change
				// with the typed text and its matches.
				if (!(s.length() > 0)) {
					binding.recyclerView.setVisibility(View.GONE);
				} else {
					binding.recyclerView.setVisibility(View.VISIBLE);
					searchHotKeyAdapter.setNewInstance(s.toString(), keyWordsManager.matching(s.toString()));
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// Three equal columns across the screen minus 64dp, with height equal to width / 0.75 (4:3
		// portrait). At 1080px wide and 3x density, (1080 - 192) / 3 = 296px wide and about 395px
		// tall.
		int padding = ScreenSizeUtil.Dp2Px(this,64);
		int width = (ScreenSizeUtil.getScreenWidth(this)-padding)/3;
		int height = (int)AccurateCalculation.div(width,0.75,0);
		heightenBookAdapter = new HeightenBookAdapter(width,height);
		heightenBookAdapter.setOnItemClickListener((adapter, view, position) -> {
			BookBean.ItemBean mModel =  heightenBookAdapter.getItem(position);
			VideoPlayActivity.launcher(this,mModel.getId(),"");
		});
		binding.rvHeighten.setLayoutManager(new GridLayoutManager(this,3));
		binding.rvHeighten.addItemDecoration(getGridItemDecoration(R.dimen.horizontal_span,R.dimen.vertical_span));
		binding.rvHeighten.setAdapter(heightenBookAdapter);

		// This runs after the text watcher is attached, so a prefilled keyword immediately shows
		// its suggestions; the cursor goes to the end.
		String searchTxt = getIntent().getStringExtra("searchTxt");
		if (!TextUtils.isEmpty(searchTxt)) {
			binding.edtSearch.setText(searchTxt);
			binding.edtSearch.setSelection(searchTxt.length());
		}
		httpHighBookList();
		// Shows the keyboard on the edit box 300ms later, via a Handler on the current thread's
		// looper.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				showSoftInput(binding.edtSearch);
			}
		}, 300);
	}

	private void httpHighBookList(){
		RequestParams params = new RequestParams(Api.book_list);
		// A fixed request: category 32, page 1, 12 items, s_type 1.
		setParams(params,new String[]{"category_id","page","limit","s_type"},new String[]{"32","1","12","1"});
		x.http().post(params,new XCallBack<BookBean>(this,params.getUri()){
			@Override
			public void onRequestSuccess(BookBean bean) {
				super.onRequestSuccess(bean);
				binding.tvHeightenTxt.setText("为你推荐");
				binding.tvHeightenMore.setText("更多推荐");
				List<BookBean.ItemBean> temp = new ArrayList<>();
				// Copies at most 12 items even if more are returned; a shorter list is shown as it
				// is.
				for (int i = 0; i < 12 && i < bean.getLists().size(); i++) {
					temp.add(bean.getLists().get(i));
				}
				heightenBookAdapter.setNewInstance(temp);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvCancel:
				finish();
				break;
			case R.id.tv_heighten_more:
				HeightenBookActivity.launch(this);
				break;
		}
	}

}
