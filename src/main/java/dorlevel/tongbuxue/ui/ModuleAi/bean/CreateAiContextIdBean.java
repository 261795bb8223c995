/*
 * A response holding a single context_id string, read only through its getter.
 */
package dorlevel.tongbuxue.ui.ModuleAi.bean;

public class CreateAiContextIdBean {

    private String context_id;

    public String getContext_id() {
        return context_id;
    }
}
