/*
 * Returns (slope * x + adj) * eval in int arithmetic; e.g. 2, 3, 1, 4 gives 28.
 */
package com.zoho.desk.platform.proto;

public final class LinearMath {

    public static int multiplyAddScale(int slope, int x, int adj, int eval) {
        return (slope * x + adj) * eval;
    }
}
