/*
 * Empty class with only a no-argument constructor; an instance carries no data.
 */
package dorlevel.tongbuxue.event;

public class OpenVipSuccessEvent {
    public OpenVipSuccessEvent(){}
}
