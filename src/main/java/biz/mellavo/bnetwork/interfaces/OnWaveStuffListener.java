/*
 * Callback contract with a single method that receives two int values.
 */
package biz.mellavo.bnetwork.interfaces;

public interface OnWaveStuffListener {
    void onStuffing(int i1, int i2);
}
