/*
 * Carries the scores as floats read through getters. Fluency comes as a nested object with its own
 * overall and speed.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.data;

/**
 * Scores of one read-aloud evaluation, with the same keys as the engine's "result" object.
 */
public class ReadResultBean {

    private float integrity;
    private float pron;
    private float accuracy;
    private float overall;
    /**
     * Stays null when no fluency object was filled in, so check it before calling its getters.
     * ReadDialog.setValue reads only integrity, pron and accuracy.
     */
    private FluencyBean fluency;

    public float getIntegrity() {
        return integrity;
    }

    public float getPron() {
        return pron;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getOverall() {
        return overall;
    }

    public FluencyBean getFluency() {
        return fluency;
    }

    public static class FluencyBean {

        private float overall;
        private float speed;

        public float getOverall() {
            return overall;
        }

        public float getSpeed() {
            return speed;
        }
    }
}
