package dorlevel.tongbuxue.ui.ModuleAi.bean;

/**
 * Reply of the non-streaming chat call; no field is read.
 */
public class ChatBean {
}
