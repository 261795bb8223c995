package dorlevel.tongbuxue.ui.bean;

import java.util.List;

/**
 * Api.products answer: the product list and an optional promotion (active_name, active_desc).
 */
public class ProductsModel {
    private String active_name;
    private String active_desc;
    private List<ProductsItemModel> lists;

    public String getActive_name() {
        return active_name;
    }

    public String getActive_desc() {
        return active_desc;
    }

    public List<ProductsItemModel> getLists() {
        return lists;
    }

    /**
     * The older screen's view of a product: the shared fields plus the struck-through old price.
     */
    public static class ProductsItemModel extends dorlevel.tongbuxue.ui.bean.ProductsItemModel {
        private String old_price;

        public String getOld_price() {
            return old_price;
        }
    }
}
