/*
 * Extension on HomeFragment that only delegates to its hideProgressBar.
 */
package biz.mellavo.bnetwork.fragments

 private fun HomeFragment.hideProgressBarOnHandleState() {
     hideProgressBar()
 }
