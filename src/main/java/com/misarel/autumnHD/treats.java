/*
 * Pairs a badly value with a long, with no behavior of its own.
 */
package com.misarel.autumnHD;

public class treats {
    public badly emirates;
    public long hmmm;
}
