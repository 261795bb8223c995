package dorlevel.tongbuxue.ui.bean;

/**
 * One banner entry; no field of it is read.
 */
public class BannerBean {
}
