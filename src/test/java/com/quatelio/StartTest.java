/*
 * Checks the first launch with no saved session: the app starts and lands on the login screen,
 * whose phone, password and country fields must exist. It then draws the whole window into a
 * bitmap and writes it as a PNG to the path named by the startPicture system property.
 */
package com.quatelio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertNotNull;

/** The app's start: with no saved session the splash screen leads to the login screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTest {

    @Test
    public void noSessionOpensLoginAndLeavesItsPicture() throws Exception {
        LoginScreenActivity login = startApp(LoginScreenActivity.class);
        assertNotNull(login.findViewById(R.id.et_phone));
        assertNotNull(login.findViewById(R.id.et_password));
        assertNotNull((CountryCodePicker) login.findViewById(R.id.countryPicker));

        View screen = login.getWindow().getDecorView();
        // At xhdpi one dp is two pixels, so the 360 by 640 dp screen configured above gives a 720
        // by 1280 picture when the window fills it.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("startPicture"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
