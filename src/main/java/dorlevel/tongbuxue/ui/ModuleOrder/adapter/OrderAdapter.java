/*
 * Renders a list of orders, choosing one of four row layouts from each order's type string:
 * membership, single book, package and super combination. getItemViewType maps the type to a
 * layout, and getView inflates a row or reuses one, reads its holder from the tag and fills it.
 * Three of the layouts share setBaseInfo for the order number, payment, time, price, type label
 * and status. Package rows hand their books to a nested PackageOrderBookAdapter. A host can
 * register OnCallBackAutoDeductionListener to hear taps on the membership row's auto-renew view.
 * Every branch reads the first product, so each order is expected to carry at least one.
 */
package dorlevel.tongbuxue.ui.ModuleOrder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleOrder.bean.OrderItemModel;
import dorlevel.tongbuxue.ui.ModuleOrder.bean.OrderItemProductsModel;
import dorlevel.tongbuxue.ui.ModuleReadVideo.bean.BookItemModel;
import dorlevel.tongbuxue.ui.base.BaseFastAdapter;
import dorlevel.tongbuxue.utils.GlideUtils;
import dorlevel.tongbuxue.utils.TimeUtils;
import dorlevel.tongbuxue.weight.MyListView;
import dorlevel.tongbuxue.weight.RoundImageView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class OrderAdapter extends BaseFastAdapter<OrderItemModel> {
    public OrderAdapter(Context context) {
        super(context);
    }

    /**
     * These are the row layout ids. ListView uses them to index its pools of recycled views, so
     * they must stay within 0 to getViewTypeCount() minus 1.
     */
    private static final int TYPE_VIP = 0;//vip
    private static final int TYPE_BOOK = 1;//课本
    private static final int TYPE_PACKAGE = 2;//课本套餐包
    private static final int TYPE_READ_SUPER_COMBINATION = 3;//超级组合

    @Override
    public int getItemViewType(int position) {
        // Maps the server type code to a layout: "9" gives TYPE_BOOK and "8" gives TYPE_PACKAGE.
        // Any unlisted code, such as "11" or a null type, falls back to the membership layout.
        String type = getItem(position).getType();
        if ("1".equals(type) || "3".equals(type) || "7".equals(type)) {
            return TYPE_VIP;
        } else if ("2".equals(type) || "4".equals(type) || "5".equals(type) || "6".equals(type) || "9".equals(type)) {
            return TYPE_BOOK;
        } else if ("8".equals(type)) {
            return TYPE_PACKAGE;
        } else if ("10".equals(type)) {
            return TYPE_READ_SUPER_COMBINATION;
        }
        return TYPE_VIP;
    }


    @Override
    public int getViewTypeCount() {
        // This must equal the number of TYPE_ constants, so that a view ListView hands back for a
        // position always has the layout of the type computed for it.
        return 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemViewVip viewVip = null;
        ItemViewBook viewBook = null;
        ItemViewPackage viewPackage = null;
        ItemViewSuperCombination viewSuperCombination = null;
        int currentViewType = getItemViewType(position);

        // A fresh row is inflated for the matching layout, and xUtils fills its holder by id
        // before the holder is stored in the tag. The casts in the reuse branch hold because
        // ListView only recycles a view into a position of the same view type.
        if (convertView == null) {
            if (currentViewType == TYPE_VIP) {
                viewVip = new ItemViewVip();
                convertView = getLayoutView(R.layout.item_order_type_vip, parent);
                x.view().inject(viewVip, convertView);
                convertView.setTag(viewVip);
            } else if (currentViewType == TYPE_BOOK) {
                viewBook = new ItemViewBook();
                convertView = getLayoutView(R.layout.item_order_type_book, parent);
                x.view().inject(viewBook, convertView);
                convertView.setTag(viewBook);
            } else if (currentViewType == TYPE_PACKAGE) {
                viewPackage = new ItemViewPackage();
                convertView = getLayoutView(R.layout.item_order_type_book_pacgage, parent);
                x.view().inject(viewPackage, convertView);
                convertView.setTag(viewPackage);
            } else if (currentViewType == TYPE_READ_SUPER_COMBINATION) {//超级组合
                viewSuperCombination = new ItemViewSuperCombination();
                convertView = getLayoutView(R.layout.item_order_type_cj_zh, parent);
                x.view().inject(viewSuperCombination, convertView);
                convertView.setTag(viewSuperCombination);
            }
        } else {
            if (currentViewType == TYPE_VIP) {
                viewVip = (ItemViewVip) convertView.getTag();
            } else if (currentViewType == TYPE_BOOK) {
                viewBook = (ItemViewBook) convertView.getTag();
            } else if (currentViewType == TYPE_PACKAGE) {
                viewPackage = (ItemViewPackage) convertView.getTag();
            } else if (currentViewType == TYPE_READ_SUPER_COMBINATION) {
                viewSuperCombination = (ItemViewSuperCombination) convertView.getTag();
            }
        }

        // The membership branch fills the shared fields inline instead of through setBaseInfo. It
        // then picks the goods title from the first product's continuous flag.
        if (currentViewType == TYPE_VIP) {
            viewVip.tvTitle.setText("订单编号:" + (TextUtils.isEmpty(getItem(position).getOrder_no()) ? ""
                    : getItem(position).getOrder_no()));
            viewVip.tvPayType.setText(getItem(position).getPayment_method());
            viewVip.tvTime.setText(TimeUtils.timeStampToTimeString(getItem(position).getDate_added(), "yyyy-MM-dd HH:mm:ss"));
            viewVip.tvPrice.setText(!TextUtils.isEmpty(getItem(position).getProducts().get(0).getPrice()) ? getItem(position).getProducts().get(0).getPrice(): "");
            viewVip.tvType.setText(getOrderType(getItem(position)));
            setOrderSate(viewVip.tvState, getItem(position).getOrder_status());
            // Auto-renew products get a fixed title instead of the product name. tvJcZdXf is shown
            // only when date_added, parsed as a long, is above the fixed cutoff. parseLong throws
            // NumberFormatException on a non-numeric date.
            if (getItem(position).getProducts().get(0).isContinuous()){
                viewVip.tvGoodsTitle.setText("自动续费会员");
                if (Long.parseLong(getItem(position).getDate_added())>1756828799){
                    viewVip.tvJcZdXf.setVisibility(View.VISIBLE);
                }else {
                    viewVip.tvJcZdXf.setVisibility(View.GONE);
                }

            }else {
                viewVip.tvGoodsTitle.setText(getItem(position).getProducts().get(0)
                        .getName());
                viewVip.tvJcZdXf.setVisibility(View.GONE);
            }
            // The listener is attached again on every bind and reads the field only at click time.
            // A listener set after the rows are drawn is therefore still used.
            viewVip.tvJcZdXf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCallBackAutoDeductionListener!=null){
                        onCallBackAutoDeductionListener.autoDeduction();
                    }
                }
            });
            // Every membership row shows the same bundled image rather than a product thumbnail.
            viewVip.imgGoods.setImageResource(R.mipmap.img_vip01);
        } else if (currentViewType == TYPE_BOOK) {
            setBaseInfo(position, viewBook.tvTitle, viewBook.tvPayType, viewBook.tvTime, viewBook.tvPrice, viewBook.tvType, viewBook.tvState);
            //朗读和点读课本的数据结构不一样
            BookItemModel itemModel = "9".equals(getItem(position).getType()) ? getItem(position).getProducts().get(0).getReads() : getItem(position).getProducts().get(0).getBookinfo();
            // An empty thumb shows a plain color resource instead of a Glide load. That also
            // replaces any image left on a recycled row.
            viewBook.tvGoodsTitle.setText(itemModel.getName());
            if (TextUtils.isEmpty(itemModel.getThumb())) {
                viewBook.imgGoods.setImageResource(R.color.CF5F5F5);
            } else {
                GlideUtils.loadImage(getContext(), itemModel.getThumb(), viewBook.imgGoods);
            }
        } else if (currentViewType == TYPE_PACKAGE) {
            setBaseInfo(position, viewPackage.tvTitle, viewPackage.tvPayType, viewPackage.tvTime, viewPackage.tvPrice, viewPackage.tvType, viewPackage.tvState);
            // A new nested adapter is built on every bind, so the inner list shows the current
            // order's packageX books, not those of the row this view was recycled from.
            PackageOrderBookAdapter adapter = new PackageOrderBookAdapter(getContext());
            viewPackage.listView.setAdapter(adapter);
            adapter.setNewData(getItem(position).getProducts().get(0).getPackageX());
        } else if (currentViewType == TYPE_READ_SUPER_COMBINATION) {//超级组合
            setBaseInfo(position, viewSuperCombination.tvTitle, viewSuperCombination.tvPayType, viewSuperCombination.tvTime, viewSuperCombination.tvPrice, viewSuperCombination.tvType, viewSuperCombination.tvState);
            BookItemModel itemModel = getItem(position).getProducts().get(0).getBookinfo();
            // The suffix is added only when the book has a name; otherwise the title is blank.
            viewSuperCombination.tvGoodsTitle.setText(!TextUtils.isEmpty(itemModel.getName()) ? itemModel.getName().concat("【点读超级组合】") : "");
            if (TextUtils.isEmpty(itemModel.getThumb())) {
                viewSuperCombination.imgGoods.setImageResource(R.color.CF5F5F5);
            } else {
                GlideUtils.loadImage(getContext(), itemModel.getThumb(), viewSuperCombination.imgGoods);
            }
            // Lists every product of the order, one line each, with a label chosen by product
            // type; types other than 6, 2, 9, 11 and 12 add nothing. For example, products typed
            // "6" named A and "11" named B give "[点读课本]\t\tA\n[资料文件]\t\tB\n", with a trailing
            // newline.
            StringBuilder sb = new StringBuilder();
            for (OrderItemProductsModel key : getItem(position).getProducts()) {
                if ("6".equals(key.getType())) {
                    sb.append("[点读课本]\t\t").append(key.getName()).append("\n");
                }
                if ("2".equals(key.getType())) {
                    sb.append("[视频课本]\t\t").append(key.getName()).append("\n");
                }
                if ("9".equals(key.getType())) {
                    sb.append("[朗读课本]\t\t").append(key.getName()).append("\n");
                }
                if ("11".equals(key.getType())) {
                    sb.append("[资料文件]\t\t").append(key.getName()).append("\n");
                }
                if ("12".equals(key.getType())) {
                    sb.append("[单词课本]\t\t").append(key.getName()).append("\n");
                }
            }
            viewSuperCombination.tvScDetails.setText(sb.toString());
        }
        return convertView;
    }

    /**
     * Fills the six views that three of the layouts share. An empty order number leaves only the
     * label, the time comes from date_added formatted by TimeUtils, and an empty first-product
     * price shows as blank.
     */
    private void setBaseInfo(int position, TextView tvTitle, TextView tvPayType, TextView tvTime, TextView tvPrice, TextView tvType, TextView tvState) {
        tvTitle.setText("订单编号：".concat(TextUtils.isEmpty(getItem(position).getOrder_no()) ? ""
                : getItem(position).getOrder_no()));
        tvPayType.setText(getItem(position).getPayment_method());
        tvTime.setText(TimeUtils.timeStampToTimeString(getItem(position).getDate_added(), "yyyy-MM-dd HH:mm:ss"));
        tvPrice.setText(!TextUtils.isEmpty(getItem(position).getProducts().get(0).getPrice()) ? getItem(position).getProducts().get(0).getPrice() :"");
        tvType.setText(getOrderType(getItem(position)));
        setOrderSate(tvState, getItem(position).getOrder_status());
    }


    /**
     * 订单状态的设置
     */
    private void setOrderSate(TextView tvState, String order_status) {
        // Switching on a String throws NullPointerException when order_status is null. Only status
        // "2" gets the highlight color and fake bold; the other listed codes use grey and clear
        // bold, so a recycled row does not keep it. Any other code leaves the view's text and
        // style untouched.
        switch (order_status) {
            case "1":
                tvState.setText("未支付");
                tvState.setTextColor(Color.parseColor("#CCCCCC"));
                tvState.getPaint().setFakeBoldText(false);
                break;
            case "2":
                tvState.setText("交易成功");
                tvState.setTextColor(Color.parseColor("#58BFFF"));
                tvState.getPaint().setFakeBoldText(true);
                break;
            case "3":
                tvState.setText("已取消");
                tvState.setTextColor(Color.parseColor("#CCCCCC"));
                tvState.getPaint().setFakeBoldText(false);
                break;
            case "4":
                tvState.setText("退款申请成功");
                tvState.setTextColor(Color.parseColor("#CCCCCC"));
                tvState.getPaint().setFakeBoldText(false);
                break;
            case "5":
                tvState.setText("已退款");
                tvState.setTextColor(Color.parseColor("#CCCCCC"));
                tvState.getPaint().setFakeBoldText(false);
                break;
            default:
                break;
        }
    }

    /**
     * 订单类型的设置,判断订单是  vip   还是 课本
     */
    private String getOrderType(OrderItemModel item) {
        // This starting label survives only for codes "1", "3" and "7" when the order has no
        // products; every other path overwrites it.
        String type = "未知的会员类型";
        // Unlike getItemViewType, this switch throws NullPointerException when the order's type is
        // null.
        switch (item.getType()){
            case "1":
            case "3":
                if (item.getProducts().size() == 0) {
                    break;
                }
                // The member class picks the label: type "3" with member_class "2" yields "SVIP",
                // and an unknown class yields an empty label.
                String member_class = item.getProducts().get(0).getMember_class();
                if ("1".equals(member_class)) {
                    type = "VIP";
                } else if ("2".equals(member_class)) {
                    type = "SVIP";
                } else if ("3".equals(member_class)) {
                    type = "连续包月";
                } else {
                    type = "";
                }
                break;
            case "2":
                type = "视频课本";
                break;
            case "4":
                type = "绘本课本";
                break;
            case "5":
                type = "朗读课本";
                break;
            case "6":
                type = "点读课本";
                break;
            case "7":
                if (item.getProducts().size() == 0) {
                    break;
                }
                type = "签到返现";
                break;
            case "8":
                type = "套餐";
                break;
            case "9":
                type = "朗读";
                break;
            case "10":
                type = "超级组合商品";
                break;
            default:
                type = "";
                break;
        }
        return type;
    }

    class ItemViewVip {
        @ViewInject(R.id.tvTitle)
        private TextView tvTitle;

        @ViewInject(R.id.tvPayType)
        private TextView tvPayType;

        @ViewInject(R.id.tvTime)
        private TextView tvTime;

        @ViewInject(R.id.tvPrice)
        private TextView tvPrice;

        @ViewInject(R.id.imgGoods)
        private RoundImageView imgGoods;

        @ViewInject(R.id.tvGoodsTitle)
        private TextView tvGoodsTitle;

        @ViewInject(R.id.tvType)
        private TextView tvType;

        @ViewInject(R.id.tvState)
        private TextView tvState;

        @ViewInject(R.id.tvJcZdXf)
        private TextView tvJcZdXf;
    }

    /**
     * Holds the single-book layout's views, which use the same ids as the membership holder except
     * the auto-renew view.
     */
    class ItemViewBook {
        @ViewInject(R.id.tvTitle)
        private TextView tvTitle;

        @ViewInject(R.id.tvPayType)
        private TextView tvPayType;

        @ViewInject(R.id.tvTime)
        private TextView tvTime;

        @ViewInject(R.id.tvPrice)
        private TextView tvPrice;

        @ViewInject(R.id.imgGoods)
        private RoundImageView imgGoods;

        @ViewInject(R.id.tvGoodsTitle)
        private TextView tvGoodsTitle;

        @ViewInject(R.id.tvType)
        private TextView tvType;

        @ViewInject(R.id.tvState)
        private TextView tvState;
    }

    /**
     * Holds the package layout's views, where a nested MyListView takes the place of the single
     * image and title.
     */
    class ItemViewPackage {
        @ViewInject(R.id.tvTitle)
        private TextView tvTitle;

        @ViewInject(R.id.tvPayType)
        private TextView tvPayType;

        @ViewInject(R.id.tvTime)
        private TextView tvTime;

        @ViewInject(R.id.tvPrice)
        private TextView tvPrice;

        @ViewInject(R.id.listView)
        private MyListView listView;

        @ViewInject(R.id.tvType)
        private TextView tvType;

        @ViewInject(R.id.tvState)
        private TextView tvState;
    }

    /**
     * Holds the super-combination layout's views, which add tvScDetails for the per-product lines.
     */
    class ItemViewSuperCombination {
        @ViewInject(R.id.tvTitle)
        private TextView tvTitle;

        @ViewInject(R.id.tvPayType)
        private TextView tvPayType;

        @ViewInject(R.id.tvTime)
        private TextView tvTime;

        @ViewInject(R.id.tvPrice)
        private TextView tvPrice;

        @ViewInject(R.id.imgGoods)
        private RoundImageView imgGoods;

        @ViewInject(R.id.tvGoodsTitle)
        private TextView tvGoodsTitle;

        @ViewInject(R.id.tvType)
        private TextView tvType;

        @ViewInject(R.id.tvState)
        private TextView tvState;

        @ViewInject(R.id.tvScDetails)
        private TextView tvScDetails;
    }

    /**
     * Raised with no arguments when a membership row's tvJcZdXf view is tapped.
     */
    public interface OnCallBackAutoDeductionListener{
        void autoDeduction();
    }
    /**
     * Null until set, and taps are ignored while it is null.
     */
    public OnCallBackAutoDeductionListener onCallBackAutoDeductionListener;

    public void setOnCallBackAutoDeductionListener(OnCallBackAutoDeductionListener onCallBackAutoDeductionListener) {
        this.onCallBackAutoDeductionListener = onCallBackAutoDeductionListener;
    }
}
