/*
 * Carries one public, mutable list of strings and nothing else.
 */
package com.lemon.invoice.beans;

import java.util.ArrayList;

public class DeleteInvoice {

    public ArrayList<String> data;
}
