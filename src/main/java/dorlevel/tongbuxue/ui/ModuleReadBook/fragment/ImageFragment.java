/*
 * Shows one local image file, full size, inside the book reader. The host activity creates it with
 * newInstance, which stores the file path and page position in the arguments. onViewCreated reads
 * them back, loads the file with Glide, and on tap asks the host activity to open the
 * large-picture view at that position.
 */
package dorlevel.tongbuxue.ui.ModuleReadBook.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dorlevel.tongbuxue.databinding.FragmentImageBinding;
import dorlevel.tongbuxue.ui.ModuleReadBook.EBookDetailsActivity;
import dorlevel.tongbuxue.ui.base.BaseOtherFragment;
import dorlevel.tongbuxue.utils.GlideUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageFragment extends BaseOtherFragment {
	private FragmentImageBinding binding;

	/**
	 * The only place the "img_file" and "position" arguments are set; a fragment created any other
	 * way has no arguments, and onViewCreated would fail reading them.
	 */
	public static ImageFragment newInstance(String img_file, int position) {
		ImageFragment imageFragment = new ImageFragment();
		Bundle bundle = new Bundle();
		bundle.putString("img_file", img_file);
		bundle.putInt("position", position);
		imageFragment.setArguments(bundle);
		return imageFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentImageBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle bundle = getArguments();
		String img_file = bundle.getString("img_file");
		int position = bundle.getInt("position");
		// The path is wrapped as a file Uri, so img_file must be a local filesystem path rather
		// than a URL.
		GlideUtils.loadLocalFile(requireActivity(),  Uri.fromFile(new File(img_file)), binding.img);
		List<String> images = new ArrayList<>();
		images.add(img_file);
		binding.img.setOnClickListener(v -> {
			// The host must be an EBookDetailsActivity; any other host throws ClassCastException
			// on tap.
			EBookDetailsActivity activity = (EBookDetailsActivity)requireActivity();
			activity.showBigPic(position);
		});
	}
}
