/*
 * Exercises AuthenticationManager's callbacks against the AccessEnabler, with StubServer started
 * once for the class. fresh() builds a new manager initialised with the Robolectric application,
 * so no test inherits callbacks through the singleton. A provider set on one manager is expected
 * to leave later managers signed in. Answers arrive asynchronously, so tests poll with
 * AppHost.waitFor. Some then wait a fixed time to leave room for any further or failing answer.
 */
package com.quarevia.ifcapp.managers.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adobe.adobepass.accessenabler.models.Mvpd;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.AppHost;
import stubserver.StubServer;

/** The AccessEnabler's answers as AuthenticationManager hands them on (against the stand-in and the stub server). */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationManagerTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the whole class, not before each test.
        StubServer.start();
    }

    /** A manager as on a fresh install: no screen has registered a callback with it yet. */
    private static AuthenticationManager fresh() {
        // Constructed directly rather than through getInstance(), so no callback registered
        // elsewhere is attached.
        AuthenticationManager manager = new AuthenticationManager();
        manager.initialise(RuntimeEnvironment.getApplication());
        return manager;
    }

    /**
     * Appends each onAuthenticated answer to the given list and ignores onLoggedOut.
     */
    private static AuthenticationManager.AuthenticationCallback recording(final List<Boolean> answers) {
        return new AuthenticationManager.AuthenticationCallback() {
            @Override
            public void onAuthenticated(boolean isAuthenticated) {
                answers.add(isAuthenticated);
            }

            @Override
            public void onLoggedOut() {
            }
        };
    }

    @Test
    public void signedInIsReportedOnce() {
        AuthenticationManager manager = fresh();
        manager.setProvider(new Mvpd("northwire", "Northwire Cable", null, null));
        List<Boolean> answers = new ArrayList<>();
        manager.isAuthenticated(recording(answers));
        assertTrue(AppHost.waitFor(() -> !answers.isEmpty(), 10000));
        // The result is ignored; idling 500 ms more gives a second answer time to arrive and fail
        // the equality below.
        AppHost.waitFor(() -> false, 500);
        assertEquals(Arrays.asList(true), answers);
    }

    @Test
    public void providerAnswersGoToTheProviderCallbackOnlyWhenOneIsSet() throws Exception {
        // the user id answers a provider request although no screen asked isAuthenticated
        AuthenticationManager signedIn = fresh();
        signedIn.setProvider(new Mvpd("northwire", "Northwire Cable", null, null));
        String[] userId = new String[1];
        // The lambda can only write into an array element, so the id is stored in a one-element
        // array that the test then polls.
        signedIn.getSelectedProvider((id, provider) -> userId[0] = id);
        assertTrue(AppHost.waitFor(() -> userId[0] != null, 10000));

        // answers that arrive while no provider callback is set are dropped
        AuthenticationManager manager = fresh();
        // A callback is set for isAuthenticated but none for provider answers, which is the case
        // under test.
        manager.isAuthenticated(recording(new ArrayList<>()));
        manager.requestUserMetadata();
        // The delegate field is private, so reflection is used to feed it a selectedProvider(null)
        // answer directly.
        Field delegate = AuthenticationManager.class.getDeclaredField("mAccessEnablerDelegate");
        delegate.setAccessible(true);
        ((AccessEnablerDelegate) delegate.get(manager)).selectedProvider(null);
        AppHost.waitFor(() -> false, 2000); // both answers arrive and neither throws
    }

    @Test
    public void signOutBeforeTheProviderIsKnownLogsOut() {
        AuthenticationManager signedIn = fresh();
        signedIn.setProvider(new Mvpd("northwire", "Northwire Cable", null, null));
        AuthenticationManager manager = fresh(); // signed in, but no provider fetched yet
        // A one-element array lets the anonymous callback set a flag that the test can poll.
        boolean[] loggedOut = new boolean[1];
        manager.signOut(new AuthenticationManager.AuthenticationCallback() {
            @Override
            public void onAuthenticated(boolean isAuthenticated) {
            }

            @Override
            public void onLoggedOut() {
                loggedOut[0] = true;
            }
        });
        assertTrue(AppHost.waitFor(() -> loggedOut[0], 10000));
    }

    @Test
    public void theLoginPagesReturnIsKnownByItsStart() {
        AuthenticationManager manager = AuthenticationManager.getInstance();
        // Any URL that starts with ADOBEPASS_URL is recognised, whatever follows it.
        assertTrue(manager.isUrlAdobePass(AuthenticationManager.ADOBEPASS_URL + "/?authn=ok"));
        // A URL on the local server's adobe-pass path is not recognised, since only the start of
        // the address is matched.
        assertFalse(manager.isUrlAdobePass("http://localhost:18089/adobe-pass/authenticate/saml?mvpd=northwire"));
    }
}
