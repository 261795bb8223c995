/*
 * A response holding a single token string, exposed through getToken.
 */
package dorlevel.tongbuxue.ui.ModuleAi.bean;

public class CreateAiTokenBean {

    private String token;

    public String getToken() {
        return token;
    }
}
