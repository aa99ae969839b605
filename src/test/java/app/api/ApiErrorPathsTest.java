/*
 * Checks, against an ApiServerStub on a free local port, that ErrorToastCallback routes a server
 * error status to onError and a connection failure to onFailure. Each is expected exactly once,
 * and onSuccess is never reached. setUp points ApiClient at the server through a system property
 * before building the service; tearDown stops the server and clears the property.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import network.ApiClient;
import server.ApiServerStub;

/** An error status reaches onError; a server that can't be reached reaches onFailure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiErrorPathsTest {
    private ApiServerStub server;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        server = new ApiServerStub().start(0);
        // Setting the property first makes the service built on the next line target this server.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        api = ApiClient.getApiService(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    private static JsonObject effect(String id) {
        JsonObject inner = new JsonObject();
        inner.addProperty("effect_id", id);
        JsonObject body = new JsonObject();
        // The inner object is sent as a JSON string under data, not as a nested object.
        body.addProperty("data", inner.toString());
        return body;
    }

    @Test
    public void errorStatusReachesOnError() throws Exception {
        ApiTestSupport listener = new ApiTestSupport();
        api.viewEffect(effect("no-such-effect")).enqueue(new ErrorToastCallback(listener, 1));
        listener.await();
        assertNull(listener.success);
        assertEquals(1, listener.errors);
        assertEquals(0, listener.failures);
    }

    @Test
    public void unreachableServerReachesOnFailure() throws Exception {
        // Stopping the server before the call leaves nothing listening, so the request fails
        // before any status arrives.
        server.stop();
        ApiTestSupport listener = new ApiTestSupport();
        api.downloadEffect(effect("e101")).enqueue(new ErrorToastCallback(listener, 1));
        listener.await();
        assertNull(listener.success);
        assertEquals(1, listener.failures);
        assertEquals(0, listener.errors);
    }
}
