/*
 * Tests TV-provider sign-in and sign-out against the stub server. Robolectric does not launch the
 * activities that a screen starts. So follow builds each started screen from its intent, and
 * receiveResult carries results back by hand, from the main screen to the provider picker and the
 * login WebView and back again. Other tests cover the sign-out question, a tap while rows await
 * layout, a failed provider list, leaving the picker right after a tap and a recreated login page.
 * The helpers read drawer rows by position and tap list rows with real touch events.
 */
package com.quarevia.ifcapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.managers.MVPDManager;
import com.quarevia.ifcapp.managers.auth.AuthenticationManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.AppHost;
import stubserver.StubServer;

/** Sign in with a TV provider and sign out, from the main screen against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-mdpi")
public class SignInTest {

    /** Before the Application starts: the AccessEnabler reads its providers from the server then. */
    @BeforeClass
    public static void startServer() {
        // The server starts once for the whole class. The failed-list test stops it and then
        // restarts it in a finally, so later tests still have it.
        StubServer.start();
    }

    @Test
    public void signInWithAProviderShowsItsLogoWhichOpensItsSite() {
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shown.get();
        View signIn = main.findViewById(R.id.signInButton);
        // Drawer position 6 is the sign-in entry. It reads "Sign In" while signed out and "Sign
        // Out" once signed in.
        assertTrue(AppHost.waitFor(() -> drawerItem(main, 6).equals("Sign In"), 10000));
        assertTrue(signIn.isShown());
        assertEquals("Sign In", ((TextView) signIn).getText().toString());

        signIn.performClick();
        // The main screen is paused and stopped, as it would be once the picker comes to the
        // front. It is restarted after the results come back.
        shown.pause().stop();
        Activity picker = follow(main, SignInProviderActivity.class);
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.providersRecyclerView);
        // the popular providers as logos (a header row, then one logo a provider)
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3, 10000));
        // Child 2 is the second logo. Waiting for its drawable means the logos have loaded before
        // any tap.
        assertTrue(AppHost.waitFor(() -> ((ImageView) list.getChildAt(2).findViewById(R.id.logoImageView)).getDrawable() != null, 10000));

        View more = picker.findViewById(R.id.moreProvidersButton);
        assertEquals("More Providers", ((TextView) more).getText().toString());
        // More Providers swaps in the full list, recognised by one provider's name. The button
        // then offers to go back to the popular list.
        more.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("Cedar Valley Fiber"), 5000));
        assertEquals("Show Most Popular only", ((TextView) more).getText().toString());

        // A touch-event pair rather than performClick, so the list's own touch handling picks the
        // row.
        tap(list.getChildAt(2)); // Bluepeak TV
        Activity web = follow(picker, SignInWebViewActivity.class);
        WebView page = (WebView) web.findViewById(R.id.signin_webview);
        // The login page's address is the stub server's SAML endpoint, with the chosen provider's
        // id and the requestor.
        assertEquals("http://localhost:18089/adobe-pass/authenticate/saml?mvpd=bluepeak&requestor=IFC",
                shadowOf(page).getLastLoadedUrl());
        // the login page's redirect back to the AccessEnabler, as the WebView's client sees it
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, AuthenticationManager.ADOBEPASS_URL));
        assertTrue(AppHost.waitFor(web::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());

        // The web screen's result goes back to the picker, which then finishes OK itself. The
        // picker's result then goes to the main screen.
        shadowOf(picker).receiveResult(web.getIntent(), Activity.RESULT_OK, new Intent());
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(main).receiveResult(picker.getIntent(), Activity.RESULT_OK, new Intent());
        // Bringing the main screen back to the front lets it show the signed-in state.
        shown.restart().resume();

        ImageView logo = (ImageView) main.findViewById(R.id.logoProvider);
        // Once signed in, the provider logo shows with its image loaded, the sign-in button hides
        // and drawer entry 6 turns to "Sign Out".
        assertTrue(AppHost.waitFor(() -> logo.isShown() && logo.getDrawable() != null, 10000));
        assertFalse(signIn.isShown());
        assertEquals("Sign Out", drawerItem(main, 6));

        // A made-up browser that handles http views is registered, so the logo's view intent has
        // an activity to resolve to.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter pages = new IntentFilter(Intent.ACTION_VIEW);
        pages.addCategory(Intent.CATEGORY_DEFAULT);
        pages.addDataScheme("http");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, pages);
        logo.performClick();
        Intent site = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://localhost:18089/providers/bluepeak", site.getDataString());
    }

    @Test
    public void drawerSixAsksBeforeSigningOut() {
        // signed in as the provider picker does it (its login page is signInWithAProviderShowsItsLogoWhichOpensItsSite's part)
        AuthenticationManager.getInstance().setCallback(loginUrl -> { });
        AuthenticationManager.getInstance().setProvider(new Mvpd("northwire", "Northwire Cable", null, null));
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shown.get();
        View signIn = main.findViewById(R.id.signInButton);
        View logo = main.findViewById(R.id.logoProvider);
        assertTrue(AppHost.waitFor(() -> logo.isShown() && "Sign Out".equals(drawerItem(main, 6)), 10000));

        // Entry 6 asks before signing out. The negative button must leave the logo and the
        // signed-in state as they were.
        selectDrawerItem(main, 6);
        AlertDialog question = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you would like to sign out?", shadowOf(question).getMessage().toString());
        question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // A three-second pause, so a sign-out started in spite of the answer would have time to
        // show.
        AppHost.waitFor(() -> false, 3000);
        assertTrue(logo.isShown());
        assertTrue(AuthenticationManager.getInstance().isSignedIn());

        // The positive button does sign out: the sign-in button and its label come back, the logo
        // hides and the manager reports signed out.
        selectDrawerItem(main, 6);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> signIn.isShown() && "Sign In".equals(drawerItem(main, 6)), 5000));
        assertFalse(logo.isShown());
        assertFalse(AuthenticationManager.getInstance().isSignedIn());
        shown.pause().resume(); // the AccessEnabler too answers signed out
        AppHost.waitFor(() -> false, 1000);
        // After the resume and a further second, the screen still shows the sign-in button.
        assertTrue(signIn.isShown());
    }

    @Test
    public void aTapWhileTheRowsAwaitTheirNewPlacesPicksNoProvider() {
        // The picker is opened directly through createIntent, with no main screen behind it.
        Activity picker = Robolectric.buildActivity(SignInProviderActivity.class,
                SignInProviderActivity.createIntent(RuntimeEnvironment.getApplication(), "Shows")).setup().get();
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.providersRecyclerView);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3, 10000));
        list.getAdapter().notifyDataSetChanged(); // until the next layout a row's position is NO_POSITION
        // Row 1 is the first logo. Tapped before the next layout, it has no adapter position and
        // must start nothing.
        tap(list.getChildAt(1));
        AppHost.waitFor(() -> false, 1000);
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void aFailedProviderListLeavesNoSpinnerAndMoreProvidersAsksAgain() {
        MVPDManager.getInstance().setMvpdProviders(null); // no list kept from another test
        // start().stop() leaves the server down, so the picker's provider request fails. The
        // finally brings it back even if the wait below fails.
        StubServer.start().stop();
        Activity picker;
        try {
            picker = Robolectric.buildActivity(SignInProviderActivity.class,
                    SignInProviderActivity.createIntent(RuntimeEnvironment.getApplication(), "Shows")).setup().get();
            View spinner = picker.findViewById(R.id.progress_bar);
            // After the failure, the progress bar must be hidden within ten seconds.
            assertTrue(AppHost.waitFor(() -> !spinner.isShown(), 10000));
        } finally {
            StubServer.start();
        }
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.providersRecyclerView);
        // With the server back, More Providers must ask for the list again and show the full list.
        picker.findViewById(R.id.moreProvidersButton).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("Cedar Valley Fiber"), 10000));
    }

    @Test
    public void leavingThePickerRightAfterATapIsSafe() {
        ActivityController<SignInProviderActivity> shown = Robolectric.buildActivity(SignInProviderActivity.class,
                SignInProviderActivity.createIntent(RuntimeEnvironment.getApplication(), "Shows")).setup();
        RecyclerView list = (RecyclerView) shown.get().findViewById(R.id.providersRecyclerView);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3, 10000));
        // Tapping a provider starts the request for its login page.
        tap(list.getChildAt(2));
        shown.pause().stop().destroy(); // Back before the provider's login page is known
        try {
            AppHost.waitFor(() -> false, 1000); // the login page arrives with no picker to open it
        } finally {
            // Clearing the provider afterwards means the next tests don't begin with this provider
            // chosen. The second pause lets that settle.
            AuthenticationManager.getInstance().setProvider(null);
            AppHost.waitFor(() -> false, 1000);
        }
    }

    @Test
    public void aRecreatedLoginPageKeepsItsOneWebView() {
        // The login screen takes its page address from the SIGNIN_WEBVIEW_URI_KEY extra.
        Intent login = new Intent(RuntimeEnvironment.getApplication(), SignInWebViewActivity.class)
                .putExtra("SIGNIN_WEBVIEW_URI_KEY", "http://localhost:18089/adobe-pass/authenticate/saml?mvpd=bluepeak&requestor=IFC");
        ActivityController<SignInWebViewActivity> web = Robolectric.buildActivity(SignInWebViewActivity.class, login).setup();
        web.recreate(); // as on a rotation
        WebView page = (WebView) web.get().findViewById(R.id.signin_webview);
        // The page is finished by hand on the recreated activity. Its container must then hold one
        // WebView, not an old one and a new one, and the progress bar must be gone.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        AppHost.waitFor(() -> false, 500);
        assertEquals(1, ((ViewGroup) web.get().findViewById(R.id.container)).getChildCount());
        assertEquals(View.GONE, web.get().findViewById(R.id.progress_bar).getVisibility());
    }

    /**
     * performItemClick needs a row view. getView with no convert view builds one for that position
     * from the drawer's adapter.
     */
    private static void selectDrawerItem(MainActivity main, int position) {
        ListView drawer = (ListView) main.findViewById(R.id.navigation_drawer_list);
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
    }

    /**
     * A drawer row's label is the first text in the row view its adapter builds, read through
     * AppHost.texts.
     */
    private static String drawerItem(MainActivity main, int position) {
        ListView drawer = (ListView) main.findViewById(R.id.navigation_drawer_list);
        return AppHost.texts(drawer.getAdapter().getView(position, null, drawer)).get(0);
    }

    /** Builds the activity the given one started, as Android would. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // The start can follow an asynchronous answer, so this waits for it first. peek leaves the
        // intent queued for the next line to pop.
        AppHost.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The target screen is built from the very intent that was started, so its result can
        // later be sent back with getIntent.
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        return controller.get();
    }

    /** A finger's tap on the centre of a list row. */
    private static void tap(View row) {
        // The coordinates come from the row's place inside its RecyclerView parent, the frame in
        // which the list receives touch events.
        RecyclerView list = (RecyclerView) row.getParent();
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and, 50 ms later, an up at the same point make a tap rather than a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
