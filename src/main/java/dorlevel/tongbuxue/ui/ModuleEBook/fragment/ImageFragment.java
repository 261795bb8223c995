/*
 * Shows one local image file and, when tapped, asks the hosting EBookDetailsActivity to open the
 * large-picture view at this fragment's position. newInstance stores the path and position in the
 * fragment arguments. onCreateView inflates the layout and injects the view through xUtils.
 * onViewCreated then reads the arguments back, loads the file, and wires the click.
 */
package dorlevel.tongbuxue.ui.ModuleEBook.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleEBook.EBookDetailsActivity;
import dorlevel.tongbuxue.ui.base.BaseOtherFragment;
import dorlevel.tongbuxue.utils.GlideUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_image)
public class ImageFragment extends BaseOtherFragment {

    @ViewInject(R.id.img)
    private ImageView img;

    /**
     * Create the fragment through this factory, because onViewCreated reads both keys from
     * getArguments and fails if they are missing; arguments also survive when the fragment is
     * recreated.
     */
    public static ImageFragment newInstance(String path,int position) {
        ImageFragment imageFragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("img_file", path);
        bundle.putInt("position",position);
        imageFragment.setArguments(bundle);
        return imageFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // xUtils inflates the layout named in @ContentView and fills the @ViewInject fields, so
        // img is set only after this call.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String path = arguments.getString("img_file");
        int position = arguments.getInt("position");
        // The path must be non-null, because new File rejects null; it is turned into a file Uri
        // for loading.
        GlideUtils.loadLocalFile(getActivity(), Uri.fromFile(new File(path)), img);
        List<String> datas = new ArrayList<>();
        datas.add(path);
        // The host must be an EBookDetailsActivity, or the cast throws; the captured position
        // tells the host which page was tapped.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EBookDetailsActivity) getActivity()).showBigPic(position);
            }
        });
    }


}
