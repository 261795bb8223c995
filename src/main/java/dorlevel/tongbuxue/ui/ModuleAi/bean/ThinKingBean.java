/*
 * Holds the thinking type string that is sent in the request body.
 */
package dorlevel.tongbuxue.ui.ModuleAi.bean;

public class ThinKingBean {

    /**
     * "enabled" or "disabled".
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
