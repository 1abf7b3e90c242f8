/*
 * Plain holder of three public string fields, n, bt and pt.
 */
package com.belderix.library.bean.local;

public class StepDataTotal {

    public String n;
    public String bt;
    public String pt;
}
