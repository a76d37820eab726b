/*
 * Callback that receives a PID and an action string; each implementer decides how to handle them.
 */
package com.lemon.accountagent.checkout.myInterface;

public interface ItemCheckOutIface {
    void getPosition(int PID, String action);
}
