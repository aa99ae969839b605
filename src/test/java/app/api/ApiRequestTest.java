/*
 * Runs real requests through ApiService against an ApiServerStub and checks both what the server
 * recorded and what reached the listener. The first test checks an explore request's reply and the
 * headers the client adds. The second uploads a tiny PNG, polls the job status until it reports
 * done, and downloads the result to check one pixel. server.last(path) gives the latest request
 * received on that path, with its data, headers and files.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.content.Context;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import multipart.ContentType;
import multipart.MultipartPart;
import multipart.RequestBodyFactory;
import network.ApiClient;
import request.FileRequestBody;
import server.ApiServerStub;

/** Requests made through the app's ApiService reach the server stand-in and come back to onSuccess. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiRequestTest {
    private ApiServerStub server;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        server = new ApiServerStub().start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        api = ApiClient.getApiService(context);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    /**
     * Wraps the payload as a JSON string under data, so an empty payload is sent as "{}", which
     * the first test then checks on the server side.
     */
    private static JsonObject envelope(JsonObject inner) {
        JsonObject body = new JsonObject();
        body.addProperty("data", inner.toString());
        return body;
    }

    @Test
    public void jsonRequestReachesServerAndReplyReachesOnSuccess() throws Exception {
        ApiTestSupport listener = new ApiTestSupport();
        api.getExplore(envelope(new JsonObject())).enqueue(new JsonRequestCallback(listener, 0));
        listener.await();

        assertNotNull(listener.success);
        assertTrue(listener.success.getBoolean("status"));
        JSONObject first = listener.success.getJSONArray("categories").getJSONObject(0);
        String preview = first.getJSONArray("items").getJSONObject(0).getString("image");
        // Preview URLs must point back at this server's /files/, so the images are served from the
        // same port.
        assertTrue(preview.startsWith(server.baseUrl() + "/files/"));

        ApiServerStub.Received got = server.last("effects/getExplore");
        assertNotNull(got);
        assertEquals("{}", got.data.toString());
        // The client adds these headers itself; the test reads them from the request the server
        // recorded.
        assertEquals("8.1", got.headers.get("version-name"));
        assertEquals("Android", got.headers.get("platform"));
        assertEquals("com.wellevex.ai.avatar.maker.ai.art.generator", got.headers.get("package-name"));
    }

    @Test
    public void uploadStartsJobAndPollingEndsWithTransformedResult() throws Exception {
        File upload = File.createTempFile("upload", ".png");
        BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0x102030);
        // PNG is lossless, so the one pixel set here reaches the server unchanged.
        ImageIO.write(image, "png", upload);

        JsonObject settings = new JsonObject();
        settings.addProperty("effect_id", "e101");
        settings.addProperty("img_ratio", "1:1");
        ApiTestSupport started = new ApiTestSupport();
        // The settings go as a text/plain part and the image as the part named file, which the
        // server's record is then checked for.
        api.submitGenImage(RequestBodyFactory.create(settings.toString(), ContentType.get("text/plain")),
                MultipartPart.createFormData("file", upload.getName(), new FileRequestBody(ContentType.get("multipart/form-data"), upload, 1)))
                .enqueue(new ErrorToastCallback(started, 1));
        started.await();
        String jobId = started.success.getString("job_id");
        assertEquals("e101", server.last("loadBalance/gen_i").data.get("effect_id").getAsString());
        assertTrue(server.last("loadBalance/gen_i").files.containsKey("file"));

        JsonObject poll = new JsonObject();
        poll.addProperty("process_id", jobId);
        ApiTestSupport first = new ApiTestSupport();
        api.getProcessStatus(envelope(poll)).enqueue(new ErrorToastCallback(first, 1));
        // The first poll reports processing and only the second reports done, so the job takes two
        // status calls.
        assertEquals("processing", first.await().success.getString("process_status"));
        ApiTestSupport second = new ApiTestSupport();
        api.getProcessStatus(envelope(poll)).enqueue(new ErrorToastCallback(second, 1));
        JSONObject done = second.await().success;
        assertEquals("done", done.getString("process_status"));

        BufferedImage result;
        try (InputStream in = new URL(done.getString("url")).openStream()) {
            result = ImageIO.read(in);
        }
        // The upload inverted, each channel half and half with the style's colour.
        assertEquals(((~0x102030 & 0xFEFEFE) >> 1) + ((ApiServerStub.styleColour("e101") & 0xFEFEFE) >> 1), result.getRGB(0, 0) & 0xFFFFFF);
    }
}
