/*
 * Shows a vertical list of collected word items for one word mode, fetched through CollectServer
 * and handed to WordsBookListAdapter. onViewCreated reads the mode from the fragment arguments,
 * builds the server and adapter, and wires the RecyclerView. It then calls httpData, whose
 * callback swaps in the returned list and toggles the empty-state text.
 */
package dorlevel.tongbuxue.ui.ModuleWords.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.C;
import dorlevel.tongbuxue.databinding.LayoutWordsBookCollectBinding;
import dorlevel.tongbuxue.http.CollectServer;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleWords.adapter.WordsBookListAdapter;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookListItemBean;
import dorlevel.tongbuxue.ui.base.BaseFragment;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.RecycleViewDivider;

import java.util.List;

public class WordsBookCollectFragment extends BaseFragment {
    private LayoutWordsBookCollectBinding binding;
    /**
     * Mode read from the "model" argument; -1 means the argument was absent, and then no fetch
     * happens.
     */
    private int model;
    private CollectServer collectServer;
    private WordsBookListAdapter wordsBookListAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayoutWordsBookCollectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        collectServer = new CollectServer(getActivity());

        // getArguments() must be non-null here, so the fragment needs an arguments Bundle.
        model = getArguments().getInt("model", -1);
        collectServer = new CollectServer(getActivity());
        wordsBookListAdapter = new WordsBookListAdapter(model, collectServer);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(requireActivity(), 0, 10));
        binding.recyclerView.setAdapter(wordsBookListAdapter);

        // The adapter is already attached, so with no mode the list stays empty and no request is
        // sent.
        if (model == -1) {
            CustomToast.show("无法区分");
            return;
        }

        // Hidden while loading; the callback sets its final state.
        binding.tvEmpty.setVisibility(View.GONE);
        httpData();
    }

    private void httpData() {
        String mold = "";
        // Only the two known modes map to a code; any other mode sends an empty string.
        if (model == C.WordsModel.BEI_SONG) mold = "6";
        else if (model == C.WordsModel.TING_XIE) mold = "5";
        collectServer.collectListWords(mold, new OnCallBack<List<WordsBookListItemBean>>() {
            @Override
            public void onSuccess(List<WordsBookListItemBean> data) {
                // An empty list still goes to setNewData, which clears old rows.
                if (data.size() == 0) {
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    binding.tvEmpty.setVisibility(View.GONE);
                }
                wordsBookListAdapter.setNewData(data);
            }

            @Override
            public void onFail(int code, String error) {
                // On failure, rows already in the adapter are kept.
                binding.tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }
}
