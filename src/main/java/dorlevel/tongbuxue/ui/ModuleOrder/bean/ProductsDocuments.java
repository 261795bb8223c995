package dorlevel.tongbuxue.ui.ModuleOrder.bean;

/**
 * Part of an order line that the app passes through without reading.
 */
public class ProductsDocuments {
}
