/*
 * Lets the user pick an option from a category's option list and shows the matching books in a
 * grid. initEventAndData, run from onCreateView, builds both adapters and starts
 * httpGetSpellPublish. Its result goes to getSpellPublish, which may reorder the options, stores
 * the response, selects the first option and calls httpGetPhonicsCategory; the returned books then
 * fill the grid through getPhonicsCategory. Clicking an option repeats that request with the new
 * option. Clicking a book stores its id, opens PhonicsActivity and finishes the host activity.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.FragmentPhonicsCategoryBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleZrPd.adapter.PhonicsBookAdapter;
import dorlevel.tongbuxue.ui.ModuleZrPd.adapter.PublishNameAdapter;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.CategoryRequest;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.PublishInfoResponse;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.SpellListResponse;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.base.BaseFragment;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.ScreenSizeUtil;
import dorlevel.tongbuxue.utils.SpUtils;
import dorlevel.tongbuxue.utils.UserInfoManager;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class CategoryFragment extends BaseFragment implements View.OnClickListener {

    private FragmentPhonicsCategoryBinding binding;
    private String category_id;
    /**
     * Set only in getSpellPublish, before the option list is filled, so the option click handler
     * always finds it present.
     */
    private PublishInfoResponse publishInfoResponse;
    private PublishNameAdapter publishNameAdapter;
    private PhonicsBookAdapter phonicsBookAdapter;
    /**
     * Scratch lists for reordering the options of category "3": list1 holds options in the fixed
     * order, list2 the rest.
     */
    private List<PublishInfoResponse.ValuesBean> list1, list2;

    /**
     * Passes the category id through the arguments Bundle; initEventAndData reads it back, and
     * without it category_id stays null.
     */
    public static CategoryFragment newInstance(String category_id) {
        Bundle args = new Bundle();
        CategoryFragment fragment = new CategoryFragment();
        args.putString("category_id", category_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPhonicsCategoryBinding.inflate(inflater, container, false);
        // Runs here because binding must exist before the adapters and layout managers are set on
        // its RecyclerViews.
        initEventAndData();
        return binding.getRoot();
    }

    private void initEventAndData() {
        ScreenSizeUtil.getScreenWidth(requireActivity());

        if (getArguments()!=null){
            category_id = getArguments().getString("category_id");
        }

        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        publishNameAdapter = new PublishNameAdapter() {
            @Override
            public void onClickItem(String id) {
                // There is no break, so if several options share the id, the last one's label is
                // stored.
                for (int i = 0; i < publishInfoResponse.getValues().size(); i++) {
                    if (id.equals(publishInfoResponse.getValues().get(i).getId())) {
                        SpUtils.putString("PUBLISH_NAME", publishInfoResponse.getValues().get(i).getValue());
                    }
                }

                // The attr parameter is a one-element JSON array that pairs the response id with
                // the chosen option id.
                List<CategoryRequest> list = new ArrayList<>();
                list.add(new CategoryRequest(publishInfoResponse.getId(), id));
                httpGetPhonicsCategory(category_id, new Gson().toJson(list));

            }
        };
        binding.nameRecycleVIew.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.nameRecycleVIew.setAdapter(publishNameAdapter);

        int mSp, span;
        int[] wh;
        // Tablets get four columns and phones two; the span and size constant go to getWH with
        // ratio 0.74, and its two results size each book cell.
        if (DeviceUtils.isTablet()) {
            mSp = 200;
            span = 4;
            wh = ScreenSizeUtil.getWH(requireActivity(), mSp, span, 0.74);
            binding.booksRecycleVIew.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        } else {
            mSp = 148;
            span = 2;
            wh = ScreenSizeUtil.getWH(requireActivity(), mSp, span, 0.74);
            binding.booksRecycleVIew.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        }

        phonicsBookAdapter = new PhonicsBookAdapter(wh[0], wh[1]) {
            @Override
            public void onClickItem(String id) {
                // The book id is persisted before PhonicsActivity opens, and finishing the host
                // activity leaves only the new screen.
                SpUtils.putString("PHONICS_BOOK_ID", id);
                PhonicsActivity.newInstance(requireActivity());
                requireActivity().finish();
            }
        };
        binding.booksRecycleVIew.setAdapter(phonicsBookAdapter);
        binding.booksRecycleVIew.addItemDecoration(getGridItemDecoration(R.dimen.dp_size_16, R.dimen.dp_size_16, R.color.color_FFFFFF, false));

        httpGetSpellPublish(category_id);
    }

    @Override
    public void onClick(View view) {

    }

    private void httpGetPhonicsCategory(String category, String publish) {
        RequestParams params = new RequestParams(Api.HTTP_GET_SPELLLIST);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userkey", UserInfoManager.getToken());
        map.put("category_id", category);
        map.put("attr", publish);
        // Fixed page size of 100 books; no further pages are requested.
        map.put("limit", 100);

        ((BaseActivity) requireActivity()).setParams(params, map);
        x.http().post(params, new XCallBack<SpellListResponse>(requireActivity(), params.getUri()) {
            @Override
            public void onSuccessDecrypt(String resultDes) {
                super.onSuccessDecrypt(resultDes);
                LogUtil.d("LogUtil", LogUtil.character(resultDes));
            }

            @Override
            public void onRequestSuccess(SpellListResponse result) {
                super.onRequestSuccess(result);

                // Only the success path calls dismissLoadingDelay; failure handling is left to
                // XCallBack.
                dismissLoadingDelay();
                getPhonicsCategory(result);
            }
        });
    }

    private void httpGetSpellPublish(String category) {
        RequestParams params = new RequestParams(Api.HTTP_GET_PUBLISH);
        HashMap<String, Object> map = new HashMap<>();

        map.put("userkey", UserInfoManager.getToken());
        map.put("category_id", category);

        ((BaseActivity) requireActivity()).setParams(params, map);
        x.http().post(params, new XCallBack<PublishInfoResponse>(requireActivity(), params.getUri()) {
            @Override
            public void onSuccessDecrypt(String resultDes) {
                super.onSuccessDecrypt(resultDes);
                LogUtil.d("LogUtil", LogUtil.character(resultDes));
            }

            @Override
            public void onRequestSuccess(PublishInfoResponse result) {
                super.onRequestSuccess(result);

                dismissLoadingDelay();
                getSpellPublish(result);
            }
        });
    }

    /**
     * Replaces the whole grid with the returned list instead of appending to it.
     */
    public void getPhonicsCategory(SpellListResponse response) {
        phonicsBookAdapter.setList(response.getLists());
    }

    public void getSpellPublish(PublishInfoResponse publishInfoResponse) {
        // Stops on a null or empty response, which keeps the get(0) calls below in range; the grid
        // then stays empty.
        if (publishInfoResponse == null || publishInfoResponse.getValues().size() <= 0) {
            return;
        }

        // For category "3" only, options whose label is in the fixed array move to the front in
        // that array's order, and the others follow in server order. For example, server order [X,
        // B, Y, A], with A before B in the array, becomes [A, B, X, Y].
        if ("3".equals(category_id)) {
            list1.clear();
            list2.clear();

            // Every label here is also a case in the switch below, so each option lands in exactly
            // one of list1 or list2, and duplicate labels from the server are all kept.
            String[] strings = {"人教PEP", "人教大同", "人教新起点", "人教精通", "外研一起点", "外研三起点", "苏教译林版", "河北冀教版", "湘少版", "北师大一起点", "北师大三起点", "外研Join In"};
            for (int i = 0; i < strings.length; i++) {
                for (int j = 0; j < publishInfoResponse.getValues().size(); j++) {
                    if (strings[i].equals(publishInfoResponse.getValues().get(j).getValue())) {
                        list1.add(publishInfoResponse.getValues().get(j));
                    }
                }
            }

            for (int i = 0; i < publishInfoResponse.getValues().size(); i++) {
                switch (publishInfoResponse.getValues().get(i).getValue()) {
                    case "人教大同":
                    case "人教精通":
                    case "苏教译林版":
                    case "北师大一起点":
                    case "北师大三起点":
                    case "外研一起点":
                    case "外研三起点":
                    case "人教PEP":
                    case "人教新起点":
                    case "湘少版":
                    case "河北冀教版":
                    case "外研Join In":
                        break;
                    default:
                        list2.add(publishInfoResponse.getValues().get(i));
                        break;
                }
            }

            // The response's own list is rewritten in place, so the stored response and the
            // adapter both see the reordered options.
            publishInfoResponse.getValues().clear();
            publishInfoResponse.getValues().addAll(list1);
            publishInfoResponse.getValues().addAll(list2);
        }

        this.publishInfoResponse = publishInfoResponse;
        List<CategoryRequest> list = new ArrayList<>();
        // The first option is the default: its id drives the initial book request and is
        // highlighted in the name list, and its label is persisted.
        list.add(new CategoryRequest(publishInfoResponse.getId(), publishInfoResponse.getValues().get(0).getId()));
        httpGetPhonicsCategory(category_id, new Gson().toJson(list));
        publishNameAdapter.setSelectedId(publishInfoResponse.getValues().get(0).getId());
        SpUtils.putString("PUBLISH_NAME", this.publishInfoResponse.getValues().get(0).getValue());
        publishNameAdapter.setList(publishInfoResponse.getValues());
    }
}
