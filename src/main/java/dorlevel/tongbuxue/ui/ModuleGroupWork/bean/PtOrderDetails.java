/*
 * A read-only group order answer. Every value is a string, so a status, count, discount or time
 * must be parsed or compared as text by the caller.
 */
package dorlevel.tongbuxue.ui.ModuleGroupWork.bean;

import java.util.List;

/**
 * Api.pt_order_info answer: the group (pintuan) and the products of its order.
 */
public class PtOrderDetails {
    private Pintuan pintuan;
    private List<Product> product;

    public Pintuan getPintuan() {
        return pintuan;
    }

    public List<Product> getProduct() {
        return product;
    }

    /**
     * status: "1" running, "2" complete, "3" failed. start_time is "yyyy-MM-dd HH:mm:ss", v_time
     * is in days.
     */
    public static class Pintuan {
        private String order_no;
        /**
         * Compare with equals against "1", "2" or "3". Any other value, or null, matches none of
         * them.
         */
        private String status;
        private String pintuan_name;
        private String discount;
        /**
         * A string like the other counts here, so it must be parsed before any numeric comparison.
         */
        private String limit;
        private String pintuan_number;
        /**
         * Parsing needs the pattern "yyyy-MM-dd HH:mm:ss"; a string in another form fails to
         * parse.
         */
        private String start_time;
        /**
         * In days. Adding "3" to start_time means adding 3 × 86,400,000 = 259,200,000 ms.
         */
        private String v_time;

        public String getOrder_no() {
            return order_no;
        }

        public String getStatus() {
            return status;
        }

        public String getPintuan_name() {
            return pintuan_name;
        }

        public String getDiscount() {
            return discount;
        }

        public String getLimit() {
            return limit;
        }

        public String getPintuan_number() {
            return pintuan_number;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getV_time() {
            return v_time;
        }
    }

    /**
     * One product of the order, with an id and a name, both read-only strings.
     */
    public static class Product {
        private String product_id;
        private String name;

        public String getProduct_id() {
            return product_id;
        }

        public String getName() {
            return name;
        }
    }
}
