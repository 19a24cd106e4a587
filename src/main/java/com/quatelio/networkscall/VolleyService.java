package com.quatelio.networkscall;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quatelio.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the app's requests to the server named by the string resource server_url: the scheme, host
 * and port of the URL given are replaced by it, the path and query are kept. The raw answer, or the
 * VolleyError, goes to the IResult given at construction.
 */
public class VolleyService {

    // One queue for the whole app, so each request does not start its own dispatcher threads.
    private static RequestQueue requestQueue;
    private static Context queueContext;

    private IResult mResultCallback;
    private Context mContext;

    public VolleyService(IResult resultCallback, Context context) {
        mResultCallback = resultCallback;
        mContext = context;
    }

    /** Sends params as a form (application/x-www-form-urlencoded). */
    public void postStringRequest(Context context, String requestType, String url, Map<String, String> params, String token) {
        send(Request.Method.POST, requestType, serverUrl(context, url), params, token);
    }

    /** Appends params to the URL's query. */
    public void getStringRequest(Context context, String requestType, String url, Map<String, String> params, String token) {
        Uri.Builder builder = Uri.parse(serverUrl(context, url)).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        send(Request.Method.GET, requestType, builder.build().toString(), null, token);
    }

    public static String serverUrl(Context context, String url) {
        return url.replaceFirst("^[A-Za-z]+://[^/?#]+", context.getString(R.string.server_url));
    }

    private void send(int method, final String requestType, String url, final Map<String, String> params, final String token) {
        StringRequest request = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mResultCallback.notifySuccess(requestType, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mResultCallback.notifyError(requestType, error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                if (!TextUtils.isEmpty(token)) {
                    headers.put("Authorization", "Bearer " + token);
                }
                return headers;
            }
        };
        // No retry: a timed-out POST resent by Volley could place an order or a payment twice.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (requestQueue == null || queueContext != mContext.getApplicationContext()) {
            queueContext = mContext.getApplicationContext();
            requestQueue = Volley.newRequestQueue(queueContext);
        }
        requestQueue.add(request);
    }
}
