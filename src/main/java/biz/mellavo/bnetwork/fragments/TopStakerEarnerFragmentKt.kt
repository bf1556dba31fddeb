/*
 * Declares two private string constants that only this file can see.
 */
package biz.mellavo.bnetwork.fragments

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
