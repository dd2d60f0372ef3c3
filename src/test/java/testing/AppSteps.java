package testing;

import com.galririo.jysdingh.R;
import com.work.game.home.ui.activity.AccountLoginActivity;
import com.work.game.home.ui.activity.SplashActivity;

import org.robolectric.Robolectric;

/**
 * Steps a user's start takes, so that the settings hold what the app itself stores from the
 * backend stand-in's replies.
 */
public final class AppSteps {

    private AppSteps() {
    }

    /** Logs in through the account login screen. */
    public static void accountLogin() {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        login.mEmailView.setText("player1");
        login.mPasswordView.setText("secret1");
        login.findViewById(R.id.tv_login).performClick();
        done(Idle.until(login::isFinishing));
    }

    /** Starts the launcher screen with a login stored, which fetches config/info and stores it. */
    public static void fetchConfig() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        done(Idle.until(() -> splash.loadingDialog == null));
    }

    private static void done(boolean done) {
        if (!done) {
            throw new AssertionError("the step did not finish");
        }
    }
}
