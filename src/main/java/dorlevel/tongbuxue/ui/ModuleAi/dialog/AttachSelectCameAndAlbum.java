/*
 * A popup attached to an anchor view that offers two choices and reports the pick to the callback
 * passed to the constructor. onCreate wires both rows after the layout from getImplLayoutId has
 * been inflated. Each click first dismisses the popup and then calls the matching callback method,
 * so only one choice is delivered for each click.
 */
package dorlevel.tongbuxue.ui.ModuleAi.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;

import com.lxj.xpopup.core.AttachPopupView;

/**
 * Small popup attached to the add-image icon, offering the camera or the album.
 */
public class AttachSelectCameAndAlbum extends AttachPopupView {

    /**
     * The callback must be non-null, because both click handlers call it without a check.
     */
    private OnCallBackLister onCallBackLister;

    public AttachSelectCameAndAlbum(@NonNull Context context, OnCallBackLister onCallBackLister) {
        super(context);
        this.onCallBackLister = onCallBackLister;
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain tvCamera and tvAlbum, because onCreate attaches listeners to
        // both by id.
        return R.layout.xpop_attach_select_came_album;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvCamera).setOnClickListener(v -> {
            // The popup is dismissed before the callback runs, so it is already closing when the
            // callback opens the camera or the album.
            dismiss();
            onCallBackLister.onClickCamera();
        });
        findViewById(R.id.tvAlbum).setOnClickListener(v -> {
            dismiss();
            onCallBackLister.onClickAlbum();
        });
    }

    public interface OnCallBackLister {
        void onClickCamera();

        void onClickAlbum();
    }
}
