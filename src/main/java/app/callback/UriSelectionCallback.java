package app.callback;

import android.net.Uri;

import b.b.h0;

import java.util.List;

/**
 * A lambda can implement this, since it declares one abstract method.
 */
public interface UriSelectionCallback {
    void onUrisSelected(@h0 List<Uri> uris, @h0 List<String> names);
}
