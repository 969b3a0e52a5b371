package com.dorvotro.iotms;

import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dorvotro.iotms.login.LoginParams;
import com.dorvotro.iotms.protocol.response.RspLogin;
import com.dorvotro.iotms.service.AppBizService;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (see README; not a test, surefire runs it only when named): the backend
 * stand-in, then CustomApplication and MainActivity under Robolectric pointed at it. It writes a
 * PNG of the screen and prints the shown texts. -Dlogin=user:password starts logged in;
 * -Dscreen=file names the PNG (default target/screen.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        // The empty default means no login.
        String login = System.getProperty("login", "");
        if (!login.isEmpty()) {
            // The limit of 2 splits at the first colon only, so a password may contain colons.
            logIn(login.split(":", 2));
        }
        launch();
        View screen = activity.getWindow().getDecorView();
        // Sized from the decor view as launch() left it laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("screen", "target/screen.png"));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Backend stand-in: " + backend.getBaseUrl());
        System.out.println("Page: " + activity.getTopFragment().getClass().getSimpleName());
        System.out.println("Screen: " + file.getAbsolutePath());
        for (String text : texts(screen)) {
            System.out.println("  " + text.replace('\n', ' '));
        }
    }

    /** Logs in as the user and keeps the token, as a finished login does */
    private void logIn(String[] userAndPassword) {
        LoginParams params = new LoginParams();
        params.setUsername(userAndPassword[0]);
        // Without a colon the password is empty.
        params.setPassword(userAndPassword.length > 1 ? userAndPassword[1] : "");
        params.setPush_token("");
        RspLogin[] reply = new RspLogin[1];
        AppBizService.get().requestLogin(params, result -> reply[0] = result.getData());
        waitFor("login", () -> reply[0] != null);
        // A reply with no data is a refused login; the message carries the backend's error text.
        assertNotNull("login refused: " + reply[0].getErr_msg(), reply[0].getData());
        // Later requests made by the app carry this token.
        AppBizService.get().setToken(reply[0].getData().getToken());
    }
}
