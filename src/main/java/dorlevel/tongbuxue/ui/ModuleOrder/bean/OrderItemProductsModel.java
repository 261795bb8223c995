/*
 * Holds one product line of an order as parsed by Gson, with plain getters and setters for each
 * field. A book package, reading content and several product sections hang off it as nested
 * objects. The membership kind is kept as a raw string in member_class, and three boolean helpers
 * each test it against one fixed code.
 */
package dorlevel.tongbuxue.ui.ModuleOrder.bean;

import dorlevel.tongbuxue.ui.ModuleReadVideo.bean.BookItemModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderItemProductsModel {
    private String type;
    private BookItemModel bookinfo;

    private String name;
    private String product_id;
    private String number;
    private String desc;
    private String price;
    private String total;
    /**
     * The JSON key "package" is a reserved word in Java, so the field takes another name and Gson
     * maps the key onto it through this annotation.
     */
    @SerializedName("package")
    private List<BookItemModel> packageX;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * "2".equals(member_class) is false when member_class is null, so an item without a membership
     * kind is treated as none of the three kinds.
     */
    public boolean isSVip() {
        return "2".equals(member_class);
    }

    /**
     * Tests for the code "1". At most one of isSVip, isVip and isContinuous can be true for a
     * given value.
     */
    public boolean isVip() {
        return "1".equals(member_class);
    }

    /**
     * Tests for the code "3", which is the third code alongside "1" and "2".
     */
    public boolean isContinuous() {
        return "3".equals(member_class);
    }

    private BookItemModel reads;

    private ProductsWords words;
    private ProductsDocuments documents;
    private ProductsXt xt;
    /**
     * Raw code read by isSVip, isVip and isContinuous. Any value other than "1", "2" or "3" makes
     * all three return false.
     */
    private String member_class;

    public BookItemModel getBookinfo() {
        return bookinfo;
    }

    public void setBookinfo(BookItemModel bookinfo) {
        this.bookinfo = bookinfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<BookItemModel> getPackageX() {
        return packageX;
    }

    public void setPackageX(List<BookItemModel> packageX) {
        this.packageX = packageX;
    }

    public BookItemModel getReads() {
        return reads;
    }

    public void setReads(BookItemModel reads) {
        this.reads = reads;
    }

    public ProductsWords getWords() {
        return words;
    }

    public void setWords(ProductsWords words) {
        this.words = words;
    }

    public ProductsDocuments getDocuments() {
        return documents;
    }

    public void setDocuments(ProductsDocuments documents) {
        this.documents = documents;
    }

    public ProductsXt getXt() {
        return xt;
    }

    public void setXt(ProductsXt xt) {
        this.xt = xt;
    }

    public String getMember_class() {
        return member_class;
    }

    public void setMember_class(String member_class) {
        this.member_class = member_class;
    }
}
