/*
 * Empty class with no fields or logic; an instance carries only its type.
 */
package dorlevel.tongbuxue.event;

public class UserVipEvent {
    public UserVipEvent(){}
}
