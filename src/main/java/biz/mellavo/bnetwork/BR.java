/*
 * Data-binding variable ids; 0 (_all) stands for every variable, each other number for one.
 */
package biz.mellavo.bnetwork;

public class BR {
  public static final int Item = 1;

  public static final int _all = 0;

  public static final int gridItem = 2;

  public static final int listItem = 3;

  public static final int statementDetail = 4;
}
