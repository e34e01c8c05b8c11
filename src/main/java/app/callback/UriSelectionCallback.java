/*
 * Takes a list of URIs and a list of name strings, both annotated non-null.
 */
package app.callback;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;

public interface UriSelectionCallback {
    void onUrisSelected(@NonNull List<Uri> uris, @NonNull List<String> names);
}
