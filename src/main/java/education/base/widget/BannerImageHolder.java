/*
 * Shows one banner page. createView makes a center-cropped ImageView, and UpdateUI reuses that
 * field, so createView must run first. UpdateUI sets the placeholder, then downloads and decodes
 * the URL on a new thread and posts the bitmap back to the view. Any exception, or a stream that
 * decodes to no bitmap, leaves the placeholder in place.
 */
package education.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.renvenia.module_main.R;

import java.io.InputStream;
import java.net.URL;

/**
 * A banner page: the placeholder until the image at the banner's URL has been fetched.
 */
public class BannerImageHolder implements Holder<String> {
    public ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, final String data) {
        // The placeholder is set before the thread starts, so the page is never blank while the
        // download runs.
        imageView.setImageResource(R.drawable.banner_placeholder);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream input = new URL(data).openStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(input);
                    input.close();
                    // decodeStream gives null when the bytes are not an image, and then the
                    // placeholder is kept.
                    if (bitmap != null) {
                        // The decode runs off the main thread, so post hands the bitmap to the
                        // view's own thread to be set.
                        imageView.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    // The placeholder stays.
                }
            }
        }).start();
    }
}
