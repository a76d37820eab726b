/*
 * Callback contract that reports a chosen position, a type value and a flag.
 */
package com.lemon.accountagent.cash.myInterface;

public interface CashTypeDetailInterface {
    void getPosition(int position,int type,boolean is);
}
