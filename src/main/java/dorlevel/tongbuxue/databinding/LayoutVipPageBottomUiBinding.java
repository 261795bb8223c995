/*
 * Binds the layout_vip_page_bottom_ui layout, whose RelativeLayout root contains an ImageView, two
 * inner RelativeLayouts and six TextViews. inflate builds the tree and passes it to bind. bind
 * checks each required child by id in field order and either returns a filled binding or throws a
 * NullPointerException naming the first id it could not find. rvBottom is not looked up as a
 * child: it is the root itself, so rvBottom and getRoot() return the same view. Every reference is
 * final and set once in the private constructor.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class LayoutVipPageBottomUiBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind also stores this same view in rvBottom.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgCheckProtocols;

    @NonNull
    public final RelativeLayout reAgreement;

    /**
     * Same object as rootView, because bind takes it from the root rather than from a child
     * lookup.
     */
    @NonNull
    public final RelativeLayout rvBottom;

    @NonNull
    public final RelativeLayout rvPrice;

    @NonNull
    public final TextView tvAgreementSelected;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvPayT;

    @NonNull
    public final TextView tvPayTv;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPurchase;

    private LayoutVipPageBottomUiBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgCheckProtocols, @NonNull RelativeLayout reAgreement,
            @NonNull RelativeLayout rvBottom, @NonNull RelativeLayout rvPrice,
            @NonNull TextView tvAgreementSelected, @NonNull TextView tvPay, @NonNull TextView tvPayT,
            @NonNull TextView tvPayTv, @NonNull TextView tvPrice, @NonNull TextView tvPurchase) {
        this.rootView = rootView;
        this.imgCheckProtocols = imgCheckProtocols;
        this.reAgreement = reAgreement;
        this.rvBottom = rvBottom;
        this.rvPrice = rvPrice;
        this.tvAgreementSelected = tvAgreementSelected;
        this.tvPay = tvPay;
        this.tvPayT = tvPayT;
        this.tvPayTv = tvPayTv;
        this.tvPrice = tvPrice;
        this.tvPurchase = tvPurchase;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVipPageBottomUiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVipPageBottomUiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params since attach is false; attachToParent true needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_vip_page_bottom_ui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVipPageBottomUiBinding bind(@NonNull View rootView) {
        // On the first missing child, break out and report its id.
        int id;
        // Each step sets id before searching, so a break leaves id at the failing lookup; with
        // imgCheckProtocols, reAgreement and rvPrice present but tvAgreementSelected absent, the
        // message names tvAgreementSelected and the four later TextViews are never searched.
        missingId: {
            id = R.id.imgCheckProtocols;
            ImageView imgCheckProtocols = ViewBindings.findChildViewById(rootView, id);
            if (imgCheckProtocols == null) {
                break missingId;
            }

            id = R.id.reAgreement;
            RelativeLayout reAgreement = ViewBindings.findChildViewById(rootView, id);
            if (reAgreement == null) {
                break missingId;
            }

            // rvBottom is the root view itself, so id is not changed and this step cannot break
            // out; a root that is not a RelativeLayout throws ClassCastException at this cast,
            // after the first two lookups succeeded.
            RelativeLayout rvBottom = (RelativeLayout) rootView;

            id = R.id.rvPrice;
            RelativeLayout rvPrice = ViewBindings.findChildViewById(rootView, id);
            if (rvPrice == null) {
                break missingId;
            }

            id = R.id.tvAgreementSelected;
            TextView tvAgreementSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreementSelected == null) {
                break missingId;
            }

            id = R.id.tvPay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tvPayT;
            TextView tvPayT = ViewBindings.findChildViewById(rootView, id);
            if (tvPayT == null) {
                break missingId;
            }

            id = R.id.tvPayTv;
            TextView tvPayTv = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTv == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvPurchase;
            TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchase == null) {
                break missingId;
            }

            // The root is cast again for the binding's own root, the same object already held in
            // rvBottom.
            return new LayoutVipPageBottomUiBinding((RelativeLayout) rootView, imgCheckProtocols,
                    reAgreement, rvBottom, rvPrice, tvAgreementSelected, tvPay, tvPayT, tvPayTv,
                    tvPrice, tvPurchase);
        }
        // Reached only through a break; id holds the first child not found, and getResourceName
        // turns it into the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
