/*
 * Screen that decodes an image file whose path arrives in the "pos" extra and shows it in a single
 * ImageView.
 */
package app.location;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ralrivex.calldetails.R;

public class ImageSnapActivity extends Activity {

    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, which is why this comes
        // ahead of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        setContentView(R.layout.view_image_snap);
        imageView = findViewById(R.id.imageView);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // decodeFile yields null for a missing or unreadable path, which leaves the view
            // blank; with no extras at all, the image is never set.
            Bitmap bmp = BitmapFactory.decodeFile(bundle.getString("pos"));
            imageView.setImageBitmap(bmp);
        }
    }
}
