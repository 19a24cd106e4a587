package com.quatelio.networkscall;

import com.android.volley.VolleyError;

/**
 * Answer of a VolleyService request. The first argument is the method the caller passed ("POST" or
 * "GET").
 */
public interface IResult {

    void notifySuccess(String requestType, String response);

    void notifyError(String requestType, VolleyError error);
}
