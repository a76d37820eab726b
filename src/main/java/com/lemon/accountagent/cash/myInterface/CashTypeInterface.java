/*
 * Callback contract that reports a chosen position and a boolean flag.
 */
package com.lemon.accountagent.cash.myInterface;

public interface CashTypeInterface {
    void getPosition(int position,boolean is);
}
