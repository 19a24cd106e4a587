package com.quatelio.utility;

/** A fragment that handles Back itself. */
public interface IOnBackPressed {

    boolean onBackPressed();
}
