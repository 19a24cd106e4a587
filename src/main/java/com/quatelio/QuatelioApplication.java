package com.quatelio;

import android.app.Application;
import android.net.Uri;

import com.quatelio.networkscall.VolleyService;
import com.squareup.picasso.Picasso;

/**
 * Set up before any screen: Picasso loads the app's pictures from the server that server_url names,
 * as VolleyService sends its requests there (scheme, host and port replaced, path kept).
 */
public class QuatelioApplication extends Application {

    // Picasso keeps one instance per process, which may see the app start more than once.
    private static boolean picassoSet;

    @Override
    public void onCreate() {
        super.onCreate();
        if (!picassoSet) {
            Picasso.setSingletonInstance(new Picasso.Builder(this).requestTransformer(request -> request.uri == null ? request
                    : request.buildUpon().setUri(Uri.parse(VolleyService.serverUrl(this, request.uri.toString()))).build()).build());
            picassoSet = true;
        }
    }
}
