// Stand-in for the com.denzcoskun image slider library, written for this project.
package com.denzcoskun.imageslider.interfaces;

/** Told which slide was tapped. */
public interface ItemClickListener {
    void onItemSelected(int position);
}
