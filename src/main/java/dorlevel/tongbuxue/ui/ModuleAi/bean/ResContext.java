package dorlevel.tongbuxue.ui.ModuleAi.bean;

/**
 * Reply of the context create call.
 */
public class ResContext {

    private String id;

    public String getId() {
        return id;
    }
}
