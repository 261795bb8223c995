/*
 * Shows one answer image. newInstance stores the image path and page position in the fragment
 * arguments. onViewCreated reads them back, loads the image into binding.img, and on a tap asks
 * the hosting AnswerDetailsActivity to show the large picture for that position.
 */
package dorlevel.tongbuxue.ui.ModuleAnswer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.databinding.FragmentImageBinding;
import dorlevel.tongbuxue.ui.ModuleAnswer.AnswerDetailsActivity;
import dorlevel.tongbuxue.ui.base.BaseOtherFragment;
import dorlevel.tongbuxue.utils.GlideUtils;

import java.util.ArrayList;

public class ImageAnswerFragment extends BaseOtherFragment {

    private FragmentImageBinding binding;

    //创建实例并传入参数
    public static ImageAnswerFragment newInstance(String img_path, int position) {
        ImageAnswerFragment fragment = new ImageAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("img_file", img_path);
        bundle.putInt("position",position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field so onViewCreated can reach the image view.
        binding = FragmentImageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is non-null only if the fragment was built through newInstance.
        Bundle bundle = getArguments();
        String img_file = bundle.getString("img_file");
        int position = bundle.getInt("position");
        GlideUtils.load(getContext(), img_file, binding.img);
        ArrayList<String> imgList = new ArrayList<>();
        imgList.add(img_file);

        // The click casts the host to AnswerDetailsActivity, so the fragment only works inside
        // that activity; any other host throws ClassCastException.
        binding.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AnswerDetailsActivity)requireActivity()).showBigPic(position);
            }
        });
    }
}
