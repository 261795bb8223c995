package dorlevel.tongbuxue.ui.ModuleOrder.bean;

import java.util.List;

/**
 * One page of the order list.
 */
public class OrderModel {
    private List<OrderItemModel> lists;

    public List<OrderItemModel> getLists() {
        return lists;
    }
}
