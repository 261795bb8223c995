/*
 * Binds RecommendedVideoBean items into item_recommend_video rows: each row is sized to the width
 * and height given at construction and shows the course, category and book texts, the collection
 * state, and a lazily prepared video player. Taps on the title, the book name and the collection
 * icon are reported as child clicks.
 */
package dorlevel.tongbuxue.ui.ModuleMain;

import android.view.View;
import android.widget.RelativeLayout;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.bean.RecommendedVideoBean;
import dorlevel.tongbuxue.utils.UiUtils;
import dorlevel.tongbuxue.weight.video.SampleCoverVideo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class RecommendVideoAdapter extends BaseQuickAdapter<RecommendedVideoBean, BaseViewHolder> {
    private int w;
    private int h;

    public RecommendVideoAdapter(int itemWight, int itemHeight) {
        // Starts with an empty list, so items must be supplied later through the adapter's data
        // methods.
        super(R.layout.item_recommend_video, new ArrayList<>());
        this.w = itemWight;
        this.h = itemHeight;

        addChildClickViewIds(R.id.tvTitle, R.id.tvBooKName, R.id.img_collection);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendedVideoBean item) {
        RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout);
        UiUtils.setGroupWH(relativeLayout, w, h);

        helper.setText(R.id.tvTitle, item.getCourse_name());
        helper.setText(R.id.tvTag, item.getCategory_name());
        // The book name is wrapped in 《》; for example, a book named X shows as 《X》.
        helper.setText(R.id.tvBooKName, "《".concat(item.getBook_name()).concat("》"));

        // The selected state is set on both branches because recycled rows keep their previous
        // state.
        if (item.isCollection()) {
            helper.getView(R.id.img_collection).setSelected(true);
        } else {
            helper.getView(R.id.img_collection).setSelected(false);
        }

        SampleCoverVideo videoView = helper.getView(R.id.detail_player);
        videoView.getTitleTextView().setVisibility(View.GONE);
        videoView.getBackButton().setVisibility(View.GONE);
        videoView.getFullscreenButton().setVisibility(View.GONE);
        // setUpLazy defers loading the source until playback is needed, so binding many rows stays
        // cheap.
        videoView.setUpLazy(item.getVideo_url(), true, null, null, "");
        videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.startWindowFullscreen(getContext(), false, true);
            }
        });
        // The absolute adapter position tags the player with its row for list playback tracking.
        videoView.setPlayPosition(helper.getAbsoluteAdapterPosition());
        videoView.setReleaseWhenLossAudio(false);
        videoView.loadCoverImage(item.getThumb(), R.mipmap.ic_placeholder);
        videoView.setNeedLockFull(true);
        videoView.setShowFullAnimation(true);
    }
}
