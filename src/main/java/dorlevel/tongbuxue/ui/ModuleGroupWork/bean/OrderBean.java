/*
 * Holds an order-list response as a total plus a list of order items. Every field is a String, and
 * any parsing is done by the code that reads them, such as OrderListAdapter, which turns v_time
 * and start_time into an end time and maps status to a label.
 */
package dorlevel.tongbuxue.ui.ModuleGroupWork.bean;

import java.util.List;

public class OrderBean {

    /**
     * Kept as text and not parsed here.
     */
    private String total;
    /**
     * Null until set; each element becomes one row in OrderListAdapter.
     */
    private List<OrderItemBean> lists;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<OrderItemBean> getLists() {
        return lists;
    }

    public void setLists(List<OrderItemBean> lists) {
        this.lists = lists;
    }

    /**
     * One order row. It is static, so it can be created without an OrderBean instance.
     */
    public static class OrderItemBean {

        private String order_no;
        private String pintuan_name;
        /**
         * Shown before "人拼团", next to pintuan_number, in the row's people count.
         */
        private String limit;
        /**
         * The adapter maps "1", "2" and "3" to labels and shows a fallback for anything else.
         */
        private String status;
        /**
         * A number of days; the adapter parses it with Integer.parseInt, so non-numeric text
         * throws.
         */
        private String v_time;
        /**
         * Converted to a timestamp by TimeUtils.date2timeStamp02 before the validity days are
         * added.
         */
        private String start_time;
        /**
         * Not read by OrderListAdapter.
         */
        private String order_pintuan_id;
        /**
         * Shown verbatim after a ¥ sign, without parsing.
         */
        private String discount;
        private String product_name;
        private String pintuan_number;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getPintuan_name() {
            return pintuan_name;
        }

        public void setPintuan_name(String pintuan_name) {
            this.pintuan_name = pintuan_name;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getV_time() {
            return v_time;
        }

        public void setV_time(String v_time) {
            this.v_time = v_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOrder_pintuan_id() {
            return order_pintuan_id;
        }

        public void setOrder_pintuan_id(String order_pintuan_id) {
            this.order_pintuan_id = order_pintuan_id;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getPintuan_number() {
            return pintuan_number;
        }

        public void setPintuan_number(String pintuan_number) {
            this.pintuan_number = pintuan_number;
        }


    }
}
