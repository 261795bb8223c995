/*
 * Holds the fields of an app version entry as strings, with isForceUpdate as the only derived
 * value.
 */
package dorlevel.tongbuxue.ui.bean;

public class VersionModel {
    private String version;
    /**
     * Kept as a string; nothing here compares it numerically.
     */
    private String code;
    private String version_url;
    private String note;
    private String forceupdate;//1 强制更新
    private String size;

    /**
     * True only for exactly "1"; a null field gives false without throwing, as do "0" or any other
     * text.
     */
    public boolean isForceUpdate(){
        return "1".equals(forceupdate);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVersion_url() {
        return version_url;
    }

    public void setVersion_url(String version_url) {
        this.version_url = version_url;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getForceupdate() {
        return forceupdate;
    }

    public void setForceupdate(String forceupdate) {
        this.forceupdate = forceupdate;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
