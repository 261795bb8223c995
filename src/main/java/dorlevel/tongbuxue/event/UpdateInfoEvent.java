/*
 * Empty class with no fields; only its type distinguishes an instance.
 */
package dorlevel.tongbuxue.event;

public class UpdateInfoEvent {

    public UpdateInfoEvent(){

    }
}
