/*
 * Holds the scores Gson maps from the result object of a finished evaluation; SingEngineManager
 * builds it and sends it as the ON_RESULT message object.
 */
package dorlevel.tongbuxue.ui.ModuleH5.bean;

import dorlevel.tongbuxue.ui.ModuleZrPd.data.ReadResultBean;

public class ResultBean {
    /**
     * fluency : {"overall":86,"speed":93}
     * accuracy : 60.09
     * pron : 60.09
     * integrity : 97
     * overall : 63.4
     */

    private ReadResultBean.FluencyBean fluency;
    /**
     * Gson fills these fields by matching their names to JSON keys, so a renamed field stays at
     * its default 0; float takes both whole scores such as 97 and decimals such as 60.09.
     */
    private float accuracy;
    private float pron;
    private float integrity;
    private float overall;

    public ReadResultBean.FluencyBean getFluency() {
        return fluency;
    }

    public void setFluency(ReadResultBean.FluencyBean fluency) {
        this.fluency = fluency;
    }

    public float getOverall() {
        return overall;
    }

    public void setOverall(float overall) {
        this.overall = overall;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getPron() {
        return pron;
    }

    public void setPron(float pron) {
        this.pron = pron;
    }

    public float getIntegrity() {
        return integrity;
    }

    public void setIntegrity(float integrity) {
        this.integrity = integrity;
    }
}
