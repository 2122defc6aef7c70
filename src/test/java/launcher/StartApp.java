package launcher;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.telvero.logistic.yaantrafe.Splash;

/**
 * The start command (see README): starts the backend stand-in, grants the permissions, launches
 * Splash, runs the app until it waits for the user, prints the screen and its texts and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * NATIVE graphics mode makes drawing produce real pixels; the qualifiers give 360×640 dp at
     * xhdpi (2×), a 720×1280 picture once the window fills the screen.
     */
    @Test
    public void start() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            Activity activity = runner.launch(Splash.class);
            // The dialog is reported separately, because screen() shows the dialog instead of the
            // activity.
            System.out.println("Screen: " + (activity == null ? "none" : activity.getClass().getSimpleName())
                    + (AppRunner.dialog() != null ? " (with a dialog)" : ""));
            for (String text : AppRunner.texts(runner.screen())) {
                System.out.println("  " + text);
            }
            AppRunner.writePng(runner.screen(), "target/screen.png");
            System.out.println("Picture: target/screen.png");
        } finally {
            // Stopping in finally releases the backend even when the app throws.
            runner.stop();
        }
    }
}
